/*
 * Implements one two-argument function type that serves both as small fold and comparison helpers
 * and as Koin definition factories, choosing the behavior from caseIndex on every call. invoke
 * answers cases 4 to 7 itself, passes 10 to 24 to createSingle and all other indices to
 * createViewModel, and casts its arguments to Scope and ParametersHolder first. Each factory call
 * builds a new instance. Its constructor arguments come either from KoinModuleCalls.get, which
 * receives the parameters, or from the private Scope.resolve, which passes none. The companion
 * holds shared instances for the helper cases.
 */
package app.flow

import android.content.Context
import androidx.lifecycle.ViewModel
import billing.BillingHost
import app.camera.tasks.CameraViewModel
import app.chat.coroutines.RecordFirstAdFrequency
import app.chat.coroutines.ChatViewModel
import app.chat.coroutines.RecordSecondAdFrequency
import chat.ChatRepository
import app.translation.TranslationEngine
import app.detail.DetailRepository
import app.detail.DetailViewModel
import app.device.DeviceInfo
import app.languages.tasks.LanguagesViewModel
import home.LaunchCounter
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import app.purchase.Purchase
import app.language.LanguageRepository
import app.language.LanguageSource
import app.resources.ResourceProvider
import app.storage.LocalStorage
import app.translation.CopyAdFrequency
import app.translation.VoiceInputAdFrequency
import app.translation.SpeakAdFrequency
import app.translation.TranslateAdFrequency
import app.translation.ShareAdFrequency
import app.translation.TranslatorViewModel
import app.ui.bindings.KoinModuleCalls
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import translate.error.ErrorMapper

/**
 * Each instance selects one behavior by caseIndex. The companion names cases 4 to 7, while 10 and
 * above act as factories for singles and view models.
 */
class ModuleDefinitions(val caseIndex: Int) :
    (Any?, Any?) -> Any? {
    companion object {
        /**
         * Returns value cast to Boolean and ignores element, so a null or non-Boolean value
         * throws.
         */
        val booleanKeeper = ModuleDefinitions(4)
        /**
         * Uses ==, which calls equals and treats two nulls as equal.
         */
        val equality = ModuleDefinitions(5)
        /**
         * Ignores element and counts one more: an accumulator of 5L gives 6, and 3.7 gives 4
         * because toInt truncates.
         */
        val elementCounter = ModuleDefinitions(6)
        /**
         * Returns the accumulator unchanged, so a fold with it keeps its initial value.
         */
        val accumulatorKeeper = ModuleDefinitions(7)
    }

    /**
     * value is normally the accumulator and element the one added to it.
     */
    override fun invoke(value: Any?, element: Any?): Any? = when (caseIndex) {
        4 -> value as Boolean
        5 -> value == element
        6 -> incrementCount(value as Number)
        7 -> value
        // createSingle switches on caseIndex again, so both when blocks must list the same cases;
        // a case routed to the other factory gets that factory's default instead.
        10 -> createSingle(value as Scope, element as ParametersHolder)
        11 -> createSingle(value as Scope, element as ParametersHolder)
        12 -> createSingle(value as Scope, element as ParametersHolder)
        13 -> createSingle(value as Scope, element as ParametersHolder)
        14 -> createSingle(value as Scope, element as ParametersHolder)
        15 -> createSingle(value as Scope, element as ParametersHolder)
        16 -> createSingle(value as Scope, element as ParametersHolder)
        17 -> createSingle(value as Scope, element as ParametersHolder)
        18 -> createSingle(value as Scope, element as ParametersHolder)
        19 -> createSingle(value as Scope, element as ParametersHolder)
        20 -> createSingle(value as Scope, element as ParametersHolder)
        21 -> createSingle(value as Scope, element as ParametersHolder)
        22 -> createSingle(value as Scope, element as ParametersHolder)
        23 -> createSingle(value as Scope, element as ParametersHolder)
        24 -> createSingle(value as Scope, element as ParametersHolder)
        // For 25 and above, including 29 and any larger index, createViewModel decides; only 25 to
        // 28 have their own branch.
        25 -> createViewModel(value as Scope, element as ParametersHolder)
        26 -> createViewModel(value as Scope, element as ParametersHolder)
        27 -> createViewModel(value as Scope, element as ParametersHolder)
        28 -> createViewModel(value as Scope, element as ParametersHolder)
        else -> createViewModel(value as Scope, element as ParametersHolder)
    }

    fun createSingle(scope: Scope, params: ParametersHolder): Any = when (caseIndex) {
        // Cases 10 to 17 ignore scope and params and call constructors without arguments.
        10 -> CopyAdFrequency()
        11 -> ShareAdFrequency()
        12 -> TranslateAdFrequency()
        13 -> SpeakAdFrequency()
        14 -> VoiceInputAdFrequency()
        15 -> RecordFirstAdFrequency()
        16 -> RecordSecondAdFrequency()
        17 -> Purchase()
        18 -> {
            // A null or non-Context result from KoinModuleCalls.get fails this cast.
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            LaunchCounter(context)
        }
        19 -> {
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            PremiumBillingManager(context)
        }
        20 -> {
            val resolved = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null)
            // Context is resolved before BillingHost, and both must resolve to non-null values
            // of the cast types.
            val billingHost = scope.resolve(null, BillingHost::class, null) as BillingHost
            // The BillingHost cast runs before this Context cast, so a BillingHost failure
            // surfaces first even when the Context lookup returned the wrong type.
            val context = resolved as Context
            AdManager(context, billingHost)
        }
        21 -> {
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            ErrorMapper(context)
        }
        22 -> {
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            LocalStorage(context)
        }
        23 -> {
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            DeviceInfo(context)
        }
        else -> {
            // Case 24, and any index outside 10 to 23 that reaches createSingle, builds a
            // ResourceProvider.
            val context = KoinModuleCalls.get(scope, "\$this\$single", params, "it",
                Context::class.java, null, null) as Context
            ResourceProvider(context)
        }
    }

    /**
     * Any caseIndex other than 25 to 28 returns a new CameraViewModel, which takes no
     * dependencies.
     */
    fun createViewModel(scope: Scope, params: ParametersHolder): ViewModel = when (caseIndex) {
        25 -> {
            val resolved = KoinModuleCalls.get(scope, "\$this\$viewModel", params, "it",
                LanguageRepository::class.java, null, null)
            // One repository comes from KoinModuleCalls.get and the other from scope.resolve. A
            // null from either fails its cast.
            val translationEngine = scope.resolve(null, TranslationEngine::class, null) as TranslationEngine
            val languageRepository = resolved as LanguageRepository
            TranslatorViewModel(languageRepository, translationEngine)
        }
        26 -> {
            // Here the lookup that receives params supplies LanguageSource, while
            // LanguageRepository comes from scope.resolve without params; case 25 takes
            // LanguageRepository the other way round.
            val resolved = KoinModuleCalls.get(scope, "\$this\$viewModel", params, "it",
                LanguageSource::class.java, null, null)
            val languageRepository = scope.resolve(null, LanguageRepository::class, null) as LanguageRepository
            val languageSource = resolved as LanguageSource
            LanguagesViewModel(languageSource, languageRepository)
        }
        27 -> {
            // This is the only dependency, and the only view model case whose lookups all go
            // through KoinModuleCalls.get.
            val detailRepository = KoinModuleCalls.get(scope, "\$this\$viewModel", params, "it",
                DetailRepository::class.java, null, null) as DetailRepository
            DetailViewModel(detailRepository)
        }
        28 -> {
            val resolved = KoinModuleCalls.get(scope, "\$this\$viewModel", params, "it",
                ChatRepository::class.java, null, null)
            // All three lookups run before any cast, in the order ChatRepository,
            // TranslationEngine, LanguageRepository. The LanguageRepository cast is then checked
            // first, then the engine and the chat repository.
            val resolvedEngine = scope.resolve(null, TranslationEngine::class, null)
            val languageRepository = scope.resolve(null, LanguageRepository::class, null) as LanguageRepository
            val translationEngine = resolvedEngine as TranslationEngine
            val chatRepository = resolved as ChatRepository
            ChatViewModel(chatRepository, translationEngine, languageRepository)
        }
        else -> CameraViewModel()
    }

    /**
     * Always returns Int whatever Number comes in, so a Long or Double accumulator turns into Int
     * after one step.
     */
    private fun incrementCount(count: Number): Int {
        return count.toInt() + 1
    }
}

/** Scope.get with the qualifier first. */
private fun Scope.resolve(qualifier: Qualifier?, type: KClass<*>, parameters: (() -> ParametersHolder)?): Any? =
    get(type, qualifier, parameters)
