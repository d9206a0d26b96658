package api

import app.translate.TranslateService
import app.translate.TranslationResponse

/** Short texts go in the query of a GET, long ones in a form POST body. */
object TranslateApi {
    @JvmStatic
    suspend fun requestShort(client: TranslateService, sourceLang: String, targetLang: String, text: String): TranslationResponse =
        client.translate(sourceLang, targetLang, text)

    @JvmStatic
    suspend fun requestLong(client: TranslateService, sourceLang: String, targetLang: String, text: String): TranslationResponse =
        client.translateLong(sourceLang, targetLang, text)
}
