package app.translate

import api.TranslateApi
import app.translate.TranslateService as TranslateClient
import kotlinx.serialization.json.JsonNull as JsonNullValue
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Translator(val client: TranslateClient) : TranslationSource {

    /**
     * The source is sent as "auto", so the detected language comes from the response.
     */
    override suspend fun translateAuto(
        text: String,
        targetLang: String
    ): TranslationResult {
        // Under 1000 characters uses the short request; 1000 or more uses the long one.
        val response = if (text.length < 1000) {
            TranslateApi.requestShort(client, "auto", targetLang, text)
        } else {
            TranslateApi.requestLong(client, "auto", targetLang, text)
        }

        return TranslationResult(response.source, joinTranslations(response))
    }

    suspend fun translateLong(
        text: String,
        sourceLang: String,
        targetLang: String
    ): String {
        val response = if (text.length < 1000) {
            TranslateApi.requestShort(client, sourceLang, targetLang, text)
        } else {
            TranslateApi.requestLong(client, sourceLang, targetLang, text)
        }

        return joinTranslations(response)
    }

    companion object {
        // concatenates the "trans" value of every sentence, skipping missing and null values
        @JvmStatic
        fun joinTranslations(response: TranslationResponse): String {
            // No sentences yield an empty string.
            val sb = buildString {
                response.sentences.forEach { element ->
                    val obj = element.jsonObject
                    val str = obj.get("trans")?.let {
                        val p = it.jsonPrimitive
                        if (p is JsonNullValue) null else p.content
                    }
                    if (str != null) {
                        append(str)
                    }
                }
            }

            return sb
        }
    }
}
