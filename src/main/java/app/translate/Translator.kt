/*
 * Translates text through TranslateApi, choosing a short or long request by text length, then
 * joins the response's sentences into one string. translateAuto sends "auto" as the source
 * language and returns the response's source with the text, while translate takes an explicit
 * source and returns only the text.
 */
package app.translate

import api.TranslateApi
import app.translate.TranslateService
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Translator(val client: TranslateService) : TranslationSource {

    override suspend fun translateAuto(
        text: String,
        targetLang: String
    ): TranslationResult {
        // The cutoff is strict: a 999-character text uses requestShort, and a 1000-character one
        // uses requestLong.
        val response = if (text.length < 1000) {
            TranslateApi.requestShort(client, "auto", targetLang, text)
        } else {
            TranslateApi.requestLong(client, "auto", targetLang, text)
        }

        return TranslationResult(response.source, joinTranslations(response))
    }

    suspend fun translate(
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
            val joined = buildString {
                // jsonObject throws if any sentence element is not a JSON object, so one malformed
                // sentence fails the whole call.
                response.sentences.forEach { element ->
                    val obj = element.jsonObject
                    val trans = obj.get("trans")?.let {
                        val primitive = it.jsonPrimitive
                        // A JSON null becomes Kotlin null here, so the literal text "null" is
                        // never appended.
                        if (primitive is JsonNull) null else primitive.content
                    }
                    if (trans != null) {
                        append(trans)
                    }
                }
            }

            return joined
        }
    }
}
