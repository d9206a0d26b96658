package translate.standin

import org.junit.rules.ExternalResource

/**
 * For one test: the translation stand-in on this machine, and the setting (translate.base.url) that
 * points the app at it, set before the test makes the app, which builds its client at start.
 */
class TranslationStandInRule : ExternalResource() {
    lateinit var server: TranslateStandInServer

    override fun before() {
        server = TranslateStandInServer(0).start()
        System.setProperty("translate.base.url", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("translate.base.url")
    }
}
