package speech

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log

/** Logs a text-to-speech engine that failed to start. */
class SpeechInitListener(private val context: Context) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) Log.w("SpeechInitListener", "TextToSpeech failed to start in ${context.packageName}")
    }
}
