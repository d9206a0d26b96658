package app.flow

import android.content.Context
import app.ads.AdPreferences
import app.base.BaseViewModel
import app.camera.tasks.CameraViewModel
import app.chat.coroutines.ChatErrorState
import app.chat.coroutines.ChatViewModel
import app.chat.coroutines.ChatWarningState
import app.conversation.ConversationRepository
import app.data.TranslationRepository
import app.detail.DetailRepository
import app.detail.DetailViewModel
import app.device.DeviceInfo
import app.languages.tasks.LanguagesViewModel
import home.LaunchCounter
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import app.purchase.Purchase
import app.repository.LanguageRepository
import app.repository.LanguageStorage
import app.resources.ResourceProvider
import app.storage.LocalStorage
import app.translation.FlowLambda
import app.translation.InputLambda
import app.translation.OutputCountryLambda
import app.translation.PulseLambda
import app.translation.ShareLambda
import app.translation.TranslatorViewModel
import java.util.concurrent.CancellationException
import translate.error.ErrorMapper

/**
 * Each instance selects one behavior by caseIndex. The companion names cases 0 to 9, while 10 and
 * above act as factories for singles and view models.
 */
class ModuleDefinitions(val caseIndex: Int) :
    (Any?, Any?) -> Any? {
    companion object {
        val errorHandler = ModuleDefinitions(0)
        val joinAccumulator = ModuleDefinitions(1)
        val contextCombiner = ModuleDefinitions(2)
        val contextPlus = ModuleDefinitions(3)
        val booleanKeeper = ModuleDefinitions(4)
        val equality = ModuleDefinitions(5)
        val elementCounter = ModuleDefinitions(6)
        val accumulatorKeeper = ModuleDefinitions(7)
        val nullFinder = ModuleDefinitions(8)
        val stateKeeper = ModuleDefinitions(9)
    }

    /**
     * value is normally the accumulator and _arg the element. Cases 2 and 3 swap them into
     * combineContext(element, accumulated context).
     */
    override fun invoke(value: Any?, _arg: Any?): Any? = when (caseIndex) {
        0 -> cancelPendingUpdate(value as g1.p_2<*>, _arg as Throwable?)
        1 -> joinElement(value as String, _arg as p7.g_2)
        // Cases 2 and 3 make the same call because combineContext branches on caseIndex itself.
        // Case 2 reorders the interceptor, and case 3 only calls counter.s.
        2 -> combineContext(_arg as p7.g_2, value as p7.i_2)
        3 -> combineContext(_arg as p7.g_2, value as p7.i_2)
        4 -> value as Boolean
        5 -> value == _arg
        // Counting step: 4 gives 5, and a Double 2.9 truncates to 2 and gives 3.
        6 -> incrementCount(value as Number)
        7 -> value
        8 -> {
            // Case 8 always yields null after passing value to a1.a_2.s.
            a1.a_2.s(value)
            null
        }
        9 -> value as m8.x_2
        // Cases 10 to 24 build single instances, and 25 and above build view models. createSingle
        // and createViewModel dispatch on caseIndex again, so the two ranges must stay aligned.
        10 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        11 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        12 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        13 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        14 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        15 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        16 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        17 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        18 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        19 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        20 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        21 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        22 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        23 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        24 -> createSingle(value as aa.b_2, _arg as x9.a_2)
        25 -> createViewModel(value as aa.b_2, _arg as x9.a_2)
        26 -> createViewModel(value as aa.b_2, _arg as x9.a_2)
        27 -> createViewModel(value as aa.b_2, _arg as x9.a_2)
        28 -> createViewModel(value as aa.b_2, _arg as x9.a_2)
        else -> createViewModel(value as aa.b_2, _arg as x9.a_2)
    }

    /**
     * Any caseIndex not listed, including those below 10, yields ResourceProvider.
     */
    fun createSingle(scope: aa.b_2, params: x9.a_2): Any = when (caseIndex) {
        10 -> FlowLambda()
        11 -> ShareLambda()
        12 -> PulseLambda()
        13 -> OutputCountryLambda()
        14 -> InputLambda()
        15 -> ChatErrorState()
        16 -> ChatWarningState()
        17 -> Purchase()
        18 -> {
            // A null or non-Context result from a_2.i fails this cast.
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            LaunchCounter(context)
        }
        19 -> {
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            PremiumBillingManager(context)
        }
        20 -> {
            val resolved = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null)
            // Context is resolved before AdPreferences, and both must resolve to non-null values
            // of the cast types.
            val adPreferences = scope.a(null, AdPreferences::class, null) as AdPreferences
            val context = resolved as Context
            AdManager(context, adPreferences)
        }
        21 -> {
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            ErrorMapper(context)
        }
        22 -> {
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            LocalStorage(context)
        }
        23 -> {
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            DeviceInfo(context)
        }
        else -> {
            val context = com.android.billingclient.api.a_2.i(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            ResourceProvider(context)
        }
    }

    /**
     * Indices other than 25 to 28 give CameraViewModel, which needs nothing from scope.
     */
    fun createViewModel(scope: aa.b_2, params: x9.a_2): BaseViewModel = when (caseIndex) {
        25 -> {
            val resolved = com.android.billingclient.api.a_2.i(scope, "\$this\$viewModel", params, "it",
                LanguageRepository::class.java, null, null)
            // One repository comes from a_2.i and the other from scope.a. A null from either fails
            // its cast.
            val translationRepository = scope.a(null, TranslationRepository::class, null) as TranslationRepository
            val languageRepository = resolved as LanguageRepository
            TranslatorViewModel(languageRepository, translationRepository)
        }
        26 -> {
            val resolved = com.android.billingclient.api.a_2.i(scope, "\$this\$viewModel", params, "it",
                LanguageStorage::class.java, null, null)
            val languageRepository = scope.a(null, LanguageRepository::class, null) as LanguageRepository
            val languageStorage = resolved as LanguageStorage
            LanguagesViewModel(languageStorage, languageRepository)
        }
        27 -> {
            val detailRepository = com.android.billingclient.api.a_2.i(scope, "\$this\$viewModel", params, "it",
                DetailRepository::class.java, null, null) as DetailRepository
            DetailViewModel(detailRepository)
        }
        28 -> {
            val resolved = com.android.billingclient.api.a_2.i(scope, "\$this\$viewModel", params, "it",
                ConversationRepository::class.java, null, null)
            val resolvedTranslation = scope.a(null, TranslationRepository::class, null)
            // All three repositories are resolved before construction and passed in the order
            // conversation, translation, language.
            val languageRepository = scope.a(null, LanguageRepository::class, null) as LanguageRepository
            val translationRepository = resolvedTranslation as TranslationRepository
            val conversationRepository = resolved as ConversationRepository
            ChatViewModel(conversationRepository, translationRepository, languageRepository)
        }
        else -> CameraViewModel()
    }

    private fun incrementCount(caretPos: Number): Int {
        return caretPos.toInt() + 1
    }

    fun combineContext(element: p7.g_2, counter: p7.i_2): p7.i_2 {
        var acc: p7.i_2 = element
        when (caseIndex) {
            2 -> {
                // removed is the accumulated context without element's key, so element replaces
                // any earlier element with that key.
                val removed = counter.R(element.key)
                val empty = p7.j_2.m
                // An empty remainder leaves element alone as the result.
                if (removed !== empty) {
                    // the continuation interceptor is kept in the outermost position
                    val interceptor = removed.n(c4.a_2.u) as p7.f_2?
                    if (interceptor == null) {
                        acc = p7.d_2(element, removed)
                    } else {
                        val left = removed.R(c4.a_2.u)
                        acc = if (left === empty) {
                            p7.d_2(interceptor, element)
                        } else {
                            p7.d_2(interceptor, p7.d_2(element, left))
                        }
                    }
                }
                return acc
            }
            else -> return counter.s(element)
        }
    }

    private fun joinElement(prefix: String, element: p7.g_2): String {
        // An empty prefix adds no separator: "" and X give "X", then "X" and Y give "X, Y".
        if (prefix.length == 0) {
            return element.toString()
        }
        return prefix + ", " + element
    }

    private fun cancelPendingUpdate(
        accumulator: g1.p_2<*>,
        error: Throwable?,
    ) {
        // Only g1.o_2 messages carry an acknowledgment, so other message types are ignored.
        if (accumulator is g1.o_2<*>) {
            // A null error still completes the acknowledgment, with a CancellationException as the
            // cause.
            val cause = error
                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            val ack = accumulator.b as h8.o_2<*>
            ack.P(h8.r_2(false, cause))
        }
    }
}
