/*
 * Declares a Retrofit interface to a web translation endpoint, with its response type and a
 * hand-written deserializer. Both calls use the same path and pass the source and target languages
 * as query parameters. The short call puts the text in the query string, while the long call sends
 * it as a form field in a POST body. TranslationResponse's companion reads the raw JSON object and
 * keeps the sentences untyped; serializing one is unsupported. The base URL comes from a system
 * property, with a fixed default.
 */
package app.translate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The web translation endpoint (dj=1: a JSON object with "src" and "sentences"). */
interface TranslateService {
    @GET("translate_a/single?client=gtx&dt=t&dj=1")
    suspend fun translate(@Query("sl") sourceLang: String, @Query("tl") targetLang: String, @Query("q") text: String): TranslationResponse

    @FormUrlEncoded
    @POST("translate_a/single?client=gtx&dt=t&dj=1")
    suspend fun translateLong(@Query("sl") sourceLang: String, @Query("tl") targetLang: String, @Field("q") text: String): TranslationResponse
}

interface TranslationSource {
    suspend fun translateAuto(text: String, targetLang: String): TranslationResult
}

data class TranslationResult(val source: String, val text: String)

/** Decoded with the serializer below: no serialization compiler plugin builds it. */
class TranslationResponse(val source: String, val sentences: List<JsonElement>) {
    companion object : KSerializer<TranslationResponse> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
        fun serializer(): KSerializer<TranslationResponse> = this
        override fun deserialize(decoder: Decoder): TranslationResponse {
            // The cast only succeeds under a JSON format; any other decoder throws a
            // ClassCastException, as does a payload that is not a JSON object.
            val obj = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // A missing "src" gives an empty source and a missing "sentences" gives an empty list.
            // If either key is present with the wrong JSON shape, jsonPrimitive or jsonArray
            // throws instead.
            return TranslationResponse(obj["src"]?.jsonPrimitive?.content ?: "", obj["sentences"]?.jsonArray ?: emptyList())
        }
        override fun serialize(encoder: Encoder, value: TranslationResponse) = throw UnsupportedOperationException()
    }
}

object TranslateJson {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }
}

/** Where the translation service is: the system property translate.base.url, else translate.google.com. */
object TranslateEndpoint {
    @JvmStatic
    val baseUrl: String get() = System.getProperty("translate.base.url", "https://translate.google.com/")
}
