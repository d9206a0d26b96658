/*
 * Starts system speech recognition for each emitted Language by building a RECOGNIZE_SPEECH intent
 * with the free-form model and the language's tag and launching it through the fragment's
 * recognizer launcher. Any exception inside the try shows a no-recognizer message instead, and
 * Unit is returned either way.
 */
package app.chat.coroutines;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.language.Language;
import messages.FragmentMessages;
import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StartVoiceRecognitionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatFragment fragment;

    public StartVoiceRecognitionLambda(Continuation completion, ChatFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StartVoiceRecognitionLambda lambda = new StartVoiceRecognitionLambda(completion, fragment);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        StartVoiceRecognitionLambda lambda = (StartVoiceRecognitionLambda) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast and the fragment check below sit outside the try, so a wrong type or null
        // fragment throws instead of showing the message.
        Language language = (Language) value;
        ChatFragment fragment = this.fragment;
        fragment.getClass();
        try {
            ActivityResultLauncher recognizerLauncher = fragment.recognizerLauncher;
            // A null language fails here, inside the try, so it ends in the no-recognizer message.
            Intrinsics.checkNotNullParameter(language, "lang");
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            // Locale lowercases the language code, so a code "EN" is sent as the tag "en".
            intent.putExtra("android.speech.extra.LANGUAGE", new Locale(language.code).toLanguageTag());
            // If no activity handles the intent, launch throws ActivityNotFoundException, which
            // the catch turns into the message.
            recognizerLauncher.launch(intent);
        } catch (Exception e) {
            FragmentMessages.showMessage(fragment, R.string.error_no_voice_recognizer);
        }
        return Unit.INSTANCE;
    }
}
