/*
 * Opens the system share chooser for the text of a share event. It builds an ACTION_SEND intent of
 * type text/plain, with the text as EXTRA_TEXT. It then wraps the intent in a chooser titled from
 * a string resource and starts it from the fragment.
 */
package app.translation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class ShareTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextOutputFragment fragment;
    public Object value;

    public ShareTextCoroutine(kotlin.coroutines.Continuation continuation, TextOutputFragment textOutputFragment) {
        super(2, continuation);
        this.fragment = textOutputFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ShareTextCoroutine shareTextCoroutine = new ShareTextCoroutine(continuation, this.fragment);
        shareTextCoroutine.value = value;
        return shareTextCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShareTextCoroutine) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value must be a ShareTextData; any other type fails the cast.
        String text = ((ShareTextData) this.value).text;
        Fragment fragment = this.fragment;
        fragment.getClass();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        // createChooser shows the picker every time, even if a default app is set for sending
        // text. Fragment.startActivity throws if the fragment is not attached to an activity.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.text_share_title)));
        return kotlin.Unit.INSTANCE;
    }
}
