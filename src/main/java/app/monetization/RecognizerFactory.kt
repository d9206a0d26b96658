/*
 * Each instance is a zero-argument function keyed by a variant number. The companion constants fix
 * which numbers are used, and createRecognizer maps the number to recognizer options.
 */
package app.monetization

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.jvm.internal.Lambda

/**
 * Variants 1 to 5 build an ML Kit text recognizer for one script (createRecognizer); invoked, the
 * variants 0, 6 and 7 do nothing, which makes NO_ACTION a callback that does nothing.
 */
class RecognizerFactory(val variant: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Variant 5 and every unlisted number fall to the default Latin options, including 0, 6 and 7
     * when this is called directly.
     */
    fun createRecognizer(): TextRecognizer = when (variant) {
        1 -> TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        2 -> TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
        3 -> TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
        4 -> TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
        else -> TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    /**
     * Returns Any, so callers of variants 1 to 5 must cast the result to TextRecognizer; each call
     * asks TextRecognition for a client again.
     */
    override operator fun invoke(): Any = when (variant) {
        0 -> Unit
        1 -> createRecognizer()
        2 -> createRecognizer()
        3 -> createRecognizer()
        4 -> createRecognizer()
        5 -> createRecognizer()
        6 -> Unit
        7 -> Unit
        else -> Unit
    }

    /**
     * Shared instances, one for each variant from 0 to 7; an instance holds only its number, so
     * sharing keeps no recognizer alive.
     */
    companion object {
        val NO_ACTION: RecognizerFactory = RecognizerFactory(0)
        val CHINESE: RecognizerFactory = RecognizerFactory(1)
        val DEVANAGARI: RecognizerFactory = RecognizerFactory(2)
        val JAPANESE: RecognizerFactory = RecognizerFactory(3)
        val KOREAN: RecognizerFactory = RecognizerFactory(4)
        val LATIN: RecognizerFactory = RecognizerFactory(5)
        val NO_ACTION_VARIANT_6: RecognizerFactory = RecognizerFactory(6)
        val NO_ACTION_VARIANT_7: RecognizerFactory = RecognizerFactory(7)
    }
}
