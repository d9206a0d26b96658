/*
 * Checks the user-facing message that ErrorMapper, built on the Robolectric application, gives
 * each kind of failure. ConnectException and UnknownHostException share one message. A
 * RecognitionException with a message passes that message through, and one with null gets its own
 * text. An exception of any other kind gets a general message.
 */
package translate.error

import org.robolectric.RuntimeEnvironment
import app.translation.NoTextException
import app.translation.TranslationException
import java.net.ConnectException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.koin.core.context.stopKoin
import recognition.RecognitionException

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {
    /**
     * Stops the global Koin context after each test so none carries into the next.
     */
    @After
    fun stop() = stopKoin()

    private val mapper = ErrorMapper(RuntimeEnvironment.getApplication())

    private fun message(e: Exception) = mapper.toTranslatorError(e).message

    @Test
    fun eachFailureGetsItsMessage() {
        assertEquals("Enter a text to translate", message(NoTextException()))
        assertEquals("No connection to the translation service", message(ConnectException()))
        assertEquals("No connection to the translation service", message(UnknownHostException()))
        assertEquals("The language of the text is not known", message(TranslationException()))
        assertEquals("blurred", message(RecognitionException("blurred")))
        assertEquals("No text was recognized", message(RecognitionException(null)))
        assertEquals("Something went wrong", message(IllegalStateException()))
    }
}
