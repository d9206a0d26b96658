/*
 * One click listener class serves two output-panel buttons, told apart by the action id given at
 * construction. Id 0 empties the view model's output flow and stops any speech in progress. Any
 * other id builds a footer string from a resource and the store page address. It then launches a
 * coroutine in the view model's scope that passes the view model and that string on.
 */
package app.translation;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.translator.TextOutputFragment;

public final class TextActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 selects the clear action, and every other value selects the second
     * branch.
     */
    public final int actionId;
    public final TextOutputFragment fragment;

    public TextActionClickListener(TextOutputFragment textOutputFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = textOutputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        TextOutputFragment textOutputFragment = this.fragment;
        // 0 clears the output and stops speech; any other id shares it.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(textOutputFragment, "this$0");
                // Setting null notifies the output collectors, and stop() halts any text-to-speech
                // that is playing.
                textOutputFragment.getTranslatorViewModel().outputText.setValue(null);
                textOutputFragment.ttsController.textToSpeech.getValue().stop();
                return;
            default:
                Intrinsics.checkNotNullParameter(textOutputFragment, "this$0");
                TranslatorViewModel translatorViewModel = textOutputFragment.getTranslatorViewModel();
                String string = textOutputFragment.getString(R.string.text_share_footer, "https://play.google.com/store/apps/details?id=translator.voice.language.translate.speak");
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_share_footer, STORE_URL)");
                translatorViewModel.getClass();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(translatorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, continuation) -> TranscriptAppendCoroutineKt.TranscriptAppendCoroutine(translatorViewModel, string, (kotlin.coroutines.Continuation) continuation));
                return;
        }
    }
}
