/*
 * Copies the text of each emitted CopyTextData to the system clipboard as a plain-text clip with
 * an empty label, then shows a text-copied message on the fragment; create stores the value in a
 * new instance and invoke runs the body at once.
 */
package app.chat.coroutines;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import messages.FragmentMessages;
import translator.voice.language.translate.speak.R;

import app.translation.CopyTextData;
import ua.selleria.ui.screen.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatFragment fragment;

    public CopyTextLambda(Continuation completion, ChatFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CopyTextLambda lambda = new CopyTextLambda(completion, fragment);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CopyTextLambda lambda = (CopyTextLambda) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value that is not CopyTextData throws ClassCastException before the clipboard is
        // touched.
        String text = ((CopyTextData) value).text;
        ChatFragment fragment = this.fragment;
        ClipboardManager clipboardManager = fragment.clipboardManager;
        // clipboardManager is set elsewhere on the fragment; while it is still null the copy fails
        // with UninitializedPropertyAccessException and no message is shown.
        if (clipboardManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
            throw null;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
        // Shown only after setPrimaryClip returns without throwing.
        FragmentMessages.showMessage(fragment, R.string.text_copied);
        return Unit.INSTANCE;
    }
}
