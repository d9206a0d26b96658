/*
 * Puts the text carried by a copy event on the system clipboard, then shows a "copied" message
 * from the output fragment. The value must be a CopyTextData. create stores it on a fresh
 * instance, and invoke runs the body once with Unit.
 */
package app.translation;

import android.content.ClipData;
import android.content.ClipboardManager;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class CopyTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextOutputFragment fragment;
    public Object value;

    public CopyTextCoroutine(kotlin.coroutines.Continuation continuation, TextOutputFragment textOutputFragment) {
        super(2, continuation);
        this.fragment = textOutputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CopyTextCoroutine copyTextCoroutine = new CopyTextCoroutine(continuation, this.fragment);
        copyTextCoroutine.value = value;
        return copyTextCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CopyTextCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The cast fails with ClassCastException if the value is anything other than CopyTextData.
        String text = ((CopyTextData) this.value).text;
        TextOutputFragment textOutputFragment = this.fragment;
        ClipboardManager clipboardManager = textOutputFragment.clipboardManager;
        // The clipboard manager is a late-set field of the fragment. Reading it before it is set
        // raises the uninitialized-property error rather than a NullPointerException.
        if (clipboardManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
            throw null;
        }
        // The clip gets an empty label and the text as its only item. The message is shown only
        // after the clip has been set.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
        messages.FragmentMessages.showMessage(textOutputFragment, R.string.text_copied);
        return kotlin.Unit.INSTANCE;
    }
}
