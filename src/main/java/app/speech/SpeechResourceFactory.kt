/*
 * Each invoke builds an object from context, chosen by kind; kinds 0 and 1 both call e_2.d.
 */
package app.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import app.image.e_2
import speech.SpeechInitListener

class SpeechResourceFactory(
    private val context: Context,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> e_2.d(context)
        1 -> e_2.d(context)
        // Any kind other than 0, 1 or 2 creates a new TextToSpeech.
        2 -> context.getSharedPreferences("recent", Context.MODE_PRIVATE)
        else -> TextToSpeech(context, SpeechInitListener(context))
    }
}
