package api

import app.translate.TranslateService
import app.translate.TranslationResponse

/** Short texts go in the query of a GET, long ones in a form POST body. */
object TranslateApi {
    @JvmStatic
    suspend fun requestShort(client: TranslateService, sl: String, tl: String, text: String): TranslationResponse =
        client.translate(sl, tl, text)

    @JvmStatic
    suspend fun requestLong(client: TranslateService, sl: String, tl: String, text: String): TranslationResponse =
        client.translateLong(sl, tl, text)
}
