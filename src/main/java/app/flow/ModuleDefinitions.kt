package app.flow

import android.content.Context
import androidx.lifecycle.ViewModel as BaseViewModel
import billing.BillingHost as AdPreferences
import app.camera.tasks.CameraViewModel
import app.chat.coroutines.RecordFirstAdFrequency
import app.chat.coroutines.ChatViewModel
import app.chat.coroutines.RecordSecondAdFrequency
import chat.ChatRepository as ConversationRepository
import app.translate2.TranslationEngine as TranslationRepository
import app.detail.DetailRepository
import app.detail.DetailViewModel
import app.device.DeviceInfo
import app.languages.tasks.LanguagesViewModel
import home.LaunchCounter
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import app.purchase.Purchase
import app.language.LanguageRepository
import app.language.LanguageSource as LanguageStorage
import app.resources.ResourceProvider
import app.storage.LocalStorage
import app.translation.FlowLambda
import app.translation.InputLambda
import app.translation.OutputCountryLambda
import app.translation.PulseLambda
import app.translation.ShareLambda
import app.translation.TranslatorViewModel
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import translate.error.ErrorMapper

/**
 * Each instance selects one behavior by caseIndex. The companion names cases 4 to 7, while 10 and
 * above act as factories for singles and view models.
 */
class ModuleDefinitions(val caseIndex: Int) :
    (Any?, Any?) -> Any? {
    companion object {
        val booleanKeeper = ModuleDefinitions(4)
        val equality = ModuleDefinitions(5)
        val elementCounter = ModuleDefinitions(6)
        val accumulatorKeeper = ModuleDefinitions(7)
    }

    /**
     * value is normally the accumulator and _arg the element.
     */
    override fun invoke(value: Any?, _arg: Any?): Any? = when (caseIndex) {
        4 -> value as Boolean
        5 -> value == _arg
        // Counting step: 4 gives 5, and a Double 2.9 truncates to 2 and gives 3.
        6 -> incrementCount(value as Number)
        7 -> value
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
        15 -> RecordFirstAdFrequency()
        16 -> RecordSecondAdFrequency()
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
}

/** Scope.get with the qualifier first, as the compiled definitions call it. */
private fun aa.b_2.a(qualifier: Qualifier?, type: KClass<*>, parameters: (() -> x9.a_2)?): Any? =
    get(type, qualifier, parameters)
