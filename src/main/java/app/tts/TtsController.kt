/*
 * Each speak call switches the shared engine's locale to the given tag before speaking.
 */
package app.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale
import speech.SpeechInitListener

/** Speaks texts aloud through Android's TextToSpeech, made on first use. */
class TtsController(context: Context) {
    @JvmField
    val textToSpeech: Lazy<TextToSpeech> = lazy { TextToSpeech(context, SpeechInitListener(context)) }

    fun speak(text: String, langCode: String) {
        val tts = textToSpeech.value
        tts.language = Locale.forLanguageTag(langCode)
        // QUEUE_FLUSH cuts off anything still being spoken, and the text itself serves as the
        // utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }
}
