package app.monetization

import androidx.appcompat.app.x_2
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import l6.b_2

class RecognizerFactory(val variant: Int) : Lambda<Any>(0), () -> Any {

    fun createRecognizer(): TextRecognizerImpl = when (variant) {
        1 -> b_2.k(n6.a_2())
        2 -> b_2.k(o6.a_2())
        3 -> b_2.k(q6.a_2(x_2(14).m as Executor?))
        4 -> b_2.k(r6.a_2())
        else -> b_2.k(s6.a_2.c)
    }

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

    companion object {
        val FIRST: RecognizerFactory = RecognizerFactory(0)
        val SECOND: RecognizerFactory = RecognizerFactory(1)
        val THIRD: RecognizerFactory = RecognizerFactory(2)
        val FOURTH: RecognizerFactory = RecognizerFactory(3)
        val FIFTH: RecognizerFactory = RecognizerFactory(4)
        val SIXTH: RecognizerFactory = RecognizerFactory(5)
        val SEVENTH: RecognizerFactory = RecognizerFactory(6)
        val EIGHTH: RecognizerFactory = RecognizerFactory(7)
    }
}
