package app.ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import translator.voice.language.translate.speak.databinding.DialogFullscreenBinding as ClosableTextBinding
import translator.voice.language.translate.speak.databinding.DialogConfirmationBinding as ConfirmationBinding
import androidx.viewbinding.ViewBinding as Binding
import com.google.android.material.button.MaterialButton
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.chat.coroutines.RecordSecondAdFrequency as ConversationEvents
import app.chat.coroutines.RecordFirstAdFrequency as ConversationState
import app.chat.coroutines.ChatViewModel as ConversationViewModel
import app.languages.tasks.LanguagesViewModel as CameraViewModel
import app.flow.ModuleDefinitions as AppDefinition
import home.LaunchCounter as FavoritesState
import billing.BillingHost as Gateway
import app.purchase.Purchase as HistoryState
import history.HistoryViewModel
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import kotlinx.serialization.json.JsonBuilder as JsonSettingsBuilder
import keys.DefinitionKeys
import kotlin.jvm.internal.Lambda
import app.camera.tasks.CameraViewModel as LanguagesViewModel
import app.device.DeviceInfo as LocalSource
import app.device.DeviceInfo as LocalSourceImpl
import app.translation.SpeakAdFrequency as MainController
import app.translation.ShareAdFrequency as MainEvents
import app.translation.TranslateAdFrequency as MainNavigator
import app.translation.CopyAdFrequency as MainState
import app.translation.VoiceInputAdFrequency as MainTracker
import app.translation.TranslatorViewModel as MainViewModel
import org.koin.core.module.Module as DiModule
import app.ui.main.MainViewModel as OnboardingViewModel
import app.detail.DetailViewModel as PhrasebookViewModel
import app.language.InMemoryLanguageSource as PhraseCache
import app.language.LanguageRepository as PhraseInteractor
import app.language.LanguageSource as PhraseRepository
import language.RecentLanguageDao as PhraseSource
import app.language.RoomLanguageRepository as PhraseInteractorImpl
import app.language.LanguageSourceImpl as PhraseRepositoryImpl
import app.di.DefinitionFactory as ProviderDefinition
import app.storage.LocalStorage as RemoteSource
import app.storage.LocalStorage as RemoteSourceImpl
import org.koin.core.registry.ScopeRegistry
import app.monetization.AdHost as Connector
import app.monetization.AdManager as ConnectorImpl
import app.monetization.PremiumBillingManager as GatewayImpl
import app.translate.TranslationSource as SettingsRepository
import app.translate.Translator as SettingsRepositoryImpl
import app.translate.TranslateService as SettingsSource
import app.ui.translator.TranslatorViewModel as SettingsViewModel
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import translate.error.ErrorMapperSource as Storage
import translate.error.ErrorMapper as StorageImpl
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.Job as TaskJob
import app.chat.ChatLanguages as TextCache
import app.chat.repository.ConversationRepository as TextInteractor
import chat.ChatRepository as TextRepository
import chat.ChatMessageDao as TextSource
import app.chat.repository.ConversationRepository as TextInteractorImpl
import storage.LocalChatRepository as TextRepositoryImpl
import app.resources.ResourceProvider as Tracker
import translator.voice.language.translate.speak.R
import ua.selleria.features.Database
import app.translation.TranslationEngine as AccountRepository
import app.translation.TranslationRepository as AccountRepositoryImpl
import views.ViewLookup
import app.history.HistoryLanguages as VoiceCache
import storage.HistoryStore as VoiceRepository
import history.HistoryDao as VoiceSource
import app.history.repository.HistoryRepository as VoiceRepositoryImpl
import kotlin.reflect.KClass
import app.billing.OfferViewModel
import app.analytics.AnalyticsLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import ui.premium.purchase.PremiumViewModel
import ua.selleria.ui.screen.crop.PhotoCropViewModel
import app.history.HistoryRecorder
import app.tts.TtsController
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier

// One function object whose behaviour is chosen by [variant].
class ModuleLambda(@JvmField val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a view binding from the fragment's view. requireView() throws if the fragment has no
     * view yet. Variant 28 needs body, btn_no, btn_yes, divider and title under a CardView root.
     * Every other variant needs btn_close and text_field under a ConstraintLayout root.
     */
    fun bind(fragment: Fragment): Binding {
        when (variant) {
            28 -> {
                val view = fragment.requireView()
                // missingId always holds the ID looked up last, so the exception below names the
                // first required view that was not found. Reordering the lookups changes which ID
                // gets reported.
                var missingId = R.id.body
                val body = ViewLookup.findChild(R.id.body, view) as TextView?
                if (body != null) {
                    missingId = R.id.btn_no
                    val noButton = ViewLookup.findChild(R.id.btn_no, view) as MaterialButton?
                    if (noButton != null) {
                        missingId = R.id.btn_yes
                        val yesButton = ViewLookup.findChild(R.id.btn_yes, view) as MaterialButton?
                        if (yesButton != null) {
                            missingId = R.id.divider
                            val divider = ViewLookup.findChild(R.id.divider, view)
                            if (divider != null) {
                                missingId = R.id.title
                                val title = ViewLookup.findChild(R.id.title, view) as TextView?
                                if (title != null) {
                                    // The cast result is unused. It only requires the root view to
                                    // be a CardView, and throws ClassCastException otherwise,
                                    // before any binding is built.
                                    view as CardView
                                    return ConfirmationBinding.bind(view)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = fragment.requireView()
                var missingId = R.id.btn_close
                val closeButton = ViewLookup.findChild(R.id.btn_close, view) as ImageView?
                if (closeButton != null) {
                    missingId = R.id.text_field
                    val textField = ViewLookup.findChild(R.id.text_field, view) as TextView?
                    if (textField != null) {
                        // Only checks the root type, as in the CardView branch above. A different
                        // root type throws ClassCastException.
                        view as ConstraintLayout
                        return ClosableTextBinding.bind(view)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Registers this variant's definitions in the module. Every definition uses the root
     * qualifier. Any variant not matched below falls through to the account definitions.
     */
    fun declare(module: DiModule) {
        val rootQualifier = ScopeRegistry.rootQualifier
        when (variant) {
            15 -> {
                val mainState = KoinModuleCalls.single(Definition(rootQualifier, MainState::class, AppDefinition(10), 1), module)
                val eagerInstances = module.eagerInstances
                // The flag is read once and reused for every definition in this branch. A
                // definition goes on the eager list only when the module itself is created at
                // start.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(mainState)
                }
                val mainEvents = KoinModuleCalls.single(Definition(rootQualifier, MainEvents::class, AppDefinition(11), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainEvents)
                }
                val mainNavigator = KoinModuleCalls.single(Definition(rootQualifier, MainNavigator::class, AppDefinition(12), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainNavigator)
                }
                val mainController = KoinModuleCalls.single(Definition(rootQualifier, MainController::class, AppDefinition(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainController)
                }
                val mainTracker = KoinModuleCalls.single(Definition(rootQualifier, MainTracker::class, AppDefinition(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainTracker)
                }
                val conversationState = KoinModuleCalls.single(Definition(rootQualifier, ConversationState::class, AppDefinition(15), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(conversationState)
                }
                val conversationEvents = KoinModuleCalls.single(Definition(rootQualifier, ConversationEvents::class, AppDefinition(16), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(conversationEvents)
                }
                val historyState = KoinModuleCalls.single(Definition(rootQualifier, HistoryState::class, AppDefinition(17), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(historyState)
                }
                val favoritesState = KoinModuleCalls.single(Definition(rootQualifier, FavoritesState::class, AppDefinition(18), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(favoritesState)
                }
                return
            }
            16 -> {
                val gatewayProvider = KoinModuleCalls.single(Definition(rootQualifier, GatewayImpl::class, AppDefinition(19), 1), module)
                val eagerInstances = module.eagerInstances
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(gatewayProvider)
                }
                val gatewayType = Gateway::class
                // Adding the interface to secondaryTypes and saving a mapping under its index key
                // lets a lookup by Gateway resolve to this same provider. The key uses the
                // qualifier and scopeQualifier of the same definition, so the two stay consistent.
                gatewayProvider.definition.secondaryTypes = gatewayProvider.definition.secondaryTypes + gatewayType
                module.saveMapping(DefinitionKeys.indexKey(gatewayType, gatewayProvider.definition.qualifier, gatewayProvider.definition.scopeQualifier), gatewayProvider)

                val connectorProvider = KoinModuleCalls.single(Definition(rootQualifier, ConnectorImpl::class, AppDefinition(20), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(connectorProvider)
                }
                val connectorType = Connector::class
                connectorProvider.definition.secondaryTypes = connectorProvider.definition.secondaryTypes + connectorType
                module.saveMapping(DefinitionKeys.indexKey(connectorType, connectorProvider.definition.qualifier, connectorProvider.definition.scopeQualifier), connectorProvider)

                val storageProvider = KoinModuleCalls.single(Definition(rootQualifier, StorageImpl::class, AppDefinition(21), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(storageProvider)
                }
                val storageType = Storage::class
                storageProvider.definition.secondaryTypes = storageProvider.definition.secondaryTypes + storageType
                module.saveMapping(DefinitionKeys.indexKey(storageType, storageProvider.definition.qualifier, storageProvider.definition.scopeQualifier), storageProvider)

                val remoteProvider = KoinModuleCalls.single(Definition(rootQualifier, RemoteSourceImpl::class, AppDefinition(22), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(remoteProvider)
                }
                val remoteType = RemoteSource::class
                remoteProvider.definition.secondaryTypes = remoteProvider.definition.secondaryTypes + remoteType
                module.saveMapping(DefinitionKeys.indexKey(remoteType, remoteProvider.definition.qualifier, remoteProvider.definition.scopeQualifier), remoteProvider)

                val localProvider = KoinModuleCalls.single(Definition(rootQualifier, LocalSourceImpl::class, AppDefinition(23), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(localProvider)
                }
                val localType = LocalSource::class
                localProvider.definition.secondaryTypes = localProvider.definition.secondaryTypes + localType
                module.saveMapping(DefinitionKeys.indexKey(localType, localProvider.definition.qualifier, localProvider.definition.scopeQualifier), localProvider)

                // Tracker gets no secondary type or extra mapping, so it resolves only by its own
                // class.
                val tracker = KoinModuleCalls.single(Definition(rootQualifier, Tracker::class, AppDefinition(24), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(tracker)
                }
                return
            }
            17 -> {
                // Unlike the other branches, these go through registerFactory with kind 2. None of
                // them is added to the eager list, whatever createdAtStart says.
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, MainViewModel::class, AppDefinition(25), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, CameraViewModel::class, AppDefinition(26), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, PhrasebookViewModel::class, AppDefinition(27), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, ConversationViewModel::class, AppDefinition(28), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, LanguagesViewModel::class, AppDefinition(29), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, SettingsViewModel::class, ProviderDefinition(0), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, HistoryViewModel::class, ProviderDefinition(1), 2)))
                module.registerFactory(FactoryInstanceProvider(Definition(rootQualifier, OnboardingViewModel::class, ProviderDefinition(2), 2)))
                // The premium screen's and the offer dialog's view models, which their screens ask for.
                module.viewModel { PremiumViewModel(get()) }
                module.viewModel { OfferViewModel(get()) }
                // The paywall's analytics (its purchase event).
                module.single { AnalyticsLogger(get()) }
                module.viewModel { PhotoCropViewModel(get(), get()) }
                return
            }
            21 -> {
                val database = KoinModuleCalls.single(Definition(rootQualifier, Database::class, ProviderDefinition.DATABASE, 1), module)
                // Always created eagerly, whatever the module's own flag says.
                module.eagerInstances.add(database)
                return
            }
            22 -> {
                val textSource = KoinModuleCalls.single(Definition(rootQualifier, TextSource::class, ProviderDefinition.TEXT_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The source goes on the eager list unconditionally. The cache, repository and
                // interactor that follow do so only when createdAtStart is set.
                eagerInstances.add(textSource)
                val textCache = KoinModuleCalls.single(Definition(rootQualifier, TextCache::class, ProviderDefinition(5), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(textCache)
                }
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, TextRepositoryImpl::class, ProviderDefinition(6), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = TextRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                // Maps TextRepository to the TextRepositoryImpl provider, so a lookup by the
                // interface and one by the implementation return the same definition.
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                val interactorProvider = KoinModuleCalls.single(Definition(rootQualifier, TextInteractorImpl::class, ProviderDefinition(7), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = TextInteractor::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            23 -> {
                val voiceSource = KoinModuleCalls.single(Definition(rootQualifier, VoiceSource::class, ProviderDefinition.VOICE_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // Same rule as the text branch: the voice source is always eager, and the rest
                // follow the module flag.
                eagerInstances.add(voiceSource)
                val voiceCache = KoinModuleCalls.single(Definition(rootQualifier, VoiceCache::class, ProviderDefinition(9), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(voiceCache)
                }
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, VoiceRepositoryImpl::class, ProviderDefinition(10), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                // The recorder that the translation repository hands each translation to.
                module.single { HistoryRecorder(get()) }
                // The text-to-speech that the translator's output pane and the chat speak with.
                module.single { TtsController(get()) }
                val repositoryType = VoiceRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
            24 -> {
                val phraseSource = KoinModuleCalls.single(Definition(rootQualifier, PhraseSource::class, ProviderDefinition.PHRASE_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The phrase source is always eager. The cache, repository and interactor depend
                // on createdAtStart.
                eagerInstances.add(phraseSource)
                val phraseCache = KoinModuleCalls.single(Definition(rootQualifier, PhraseCache::class, ProviderDefinition(12), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(phraseCache)
                }
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, PhraseRepositoryImpl::class, ProviderDefinition(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = PhraseRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                val interactorProvider = KoinModuleCalls.single(Definition(rootQualifier, PhraseInteractorImpl::class, ProviderDefinition(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = PhraseInteractor::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            25 -> {
                val settingsSource = KoinModuleCalls.single(Definition(rootQualifier, SettingsSource::class, ProviderDefinition.SETTINGS_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The settings source is always eager, whereas the repository depends on the
                // module flag.
                eagerInstances.add(settingsSource)
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, SettingsRepositoryImpl::class, ProviderDefinition(16), 1), module)
                if (module.createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = SettingsRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
            else -> {
                // Any variant not matched above ends here, including 27 (ACCOUNT_MODULE). A new
                // module variant must get its own branch, or it silently registers the account
                // repository.
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, AccountRepositoryImpl::class, ProviderDefinition(17), 1), module)
                if (module.createdAtStart) {
                    module.eagerInstances.add(repositoryProvider)
                }
                val repositoryType = AccountRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
        }
    }

    /**
     * Each variant casts input to the type it expects. The wrong type throws ClassCastException,
     * and null passed to a non-null cast throws NullPointerException.
     */
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            1 -> {
                // The root view's parent is a ViewParent that is not a View, so walking up stops
                // there with null.
                val parent = (input as View).parent
                if (parent is View) parent else null
            }
            2 -> {
                // Returns null when no tag is set under that ID or when the tag is of another
                // type.
                val tag = (input as View).getTag(R.id.view_tree_saved_state_registry_owner)
                if (tag is SavedStateOwner) tag else null
            }
            3 -> {
                // The cast only checks the type. The binding itself is discarded.
                input as Binding
                Unit
            }
            // Returns true only for null, and false for any other value, including false itself.
            4 -> if (input != null) false else true
            5 -> input as String
            6 -> {
                // The nullable cast lets null through. The safe cast then returns null when the
                // element is not a TaskDispatcher.
                val element = input as ContextElement?
                element as? TaskDispatcher
            }
            7 -> {
                val element = input as ContextElement?
                element as? TaskJob
            }
            8 -> input
            9 -> {
                // Always yields null, both for a Throwable and for null input.
                input as Throwable?
                null
            }
            15 -> {
                declare(input as DiModule)
                Unit
            }
            16 -> {
                declare(input as DiModule)
                Unit
            }
            17 -> {
                declare(input as DiModule)
                Unit
            }
            18 -> {
                // Checks the type and drops the value. Variants 19 and 20 below do the same.
                input as Boolean
                Unit
            }
            19 -> {
                input as Boolean
                Unit
            }
            20 -> {
                input as Boolean
                Unit
            }
            21 -> {
                declare(input as DiModule)
                Unit
            }
            22 -> {
                declare(input as DiModule)
                Unit
            }
            23 -> {
                declare(input as DiModule)
                Unit
            }
            24 -> {
                declare(input as DiModule)
                Unit
            }
            25 -> {
                declare(input as DiModule)
                Unit
            }
            26 -> {
                val settings = input as JsonSettingsBuilder
                // Unknown keys in the input are skipped instead of failing decoding. No other
                // setting is changed here.
                settings.ignoreUnknownKeys = true
                Unit
            }
            27 -> {
                declare(input as DiModule)
                Unit
            }
            // Variant 28 builds the confirmation binding. Every variant that reaches the final
            // else builds the closable text binding.
            28 -> bind(input as Fragment)
            else -> bind(input as Fragment)
        }
    }

    /**
     * Shared instances keyed by variant. Each number must match its branch in invoke, so
     * renumbering a branch changes what the field does.
     */
    companion object {
        @JvmField val IGNORE_BINDING = ModuleLambda(3)
        @JvmField val IS_NULL = ModuleLambda(4)
        @JvmField val LINE_IDENTITY = ModuleLambda(5)
        @JvmField val AS_TASK_DISPATCHER = ModuleLambda(6)
        @JvmField val AS_TASK_JOB = ModuleLambda(7)
        @JvmField val IDENTITY = ModuleLambda(8)
        @JvmField val SINGLETONS_MODULE = ModuleLambda(15)
        @JvmField val SERVICES_MODULE = ModuleLambda(16)
        @JvmField val FACTORIES_MODULE = ModuleLambda(17)
        @JvmField val IGNORE_FLAG = ModuleLambda(18)
        @JvmField val IGNORE_FLAG_SECOND = ModuleLambda(19)
        @JvmField val IGNORE_FLAG_THIRD = ModuleLambda(20)
        @JvmField val DATABASE_MODULE = ModuleLambda(21)
        @JvmField val TEXTS_MODULE = ModuleLambda(22)
        @JvmField val VOICES_MODULE = ModuleLambda(23)
        @JvmField val PHRASES_MODULE = ModuleLambda(24)
        @JvmField val SETTINGS_MODULE = ModuleLambda(25)
        @JvmField val JSON_CONFIG = ModuleLambda(26)
        @JvmField val ACCOUNT_MODULE = ModuleLambda(27)

        // The names the module holders read: one declare variant each, all nine used once.
        @JvmField val ModuleNetwork = SINGLETONS_MODULE
        @JvmField val ModuleSerializers = VOICES_MODULE
        @JvmField val CORE = DATABASE_MODULE
        @JvmField val SERIAL = FACTORIES_MODULE
        @JvmField val REPOSITORIES = ACCOUNT_MODULE
    }
}

/** A Koin definition of [type] in [scopeQualifier]; kind 1 is a single, 2 a factory. */
@Suppress("UNCHECKED_CAST")
private fun Definition(scopeQualifier: Qualifier, type: KClass<*>, definition: Any, kind: Int) =
    BeanDefinition(scopeQualifier, type, null, definition as org.koin.core.definition.Definition<Any?>, if (kind == 1) Kind.Singleton else Kind.Factory)

// Koin publishes these Module members for its inline DSL only; KoinModuleCalls reaches them from Java.
private val DiModule.eagerInstances get() = KoinModuleCalls.eagerInstances(this)
private val DiModule.createdAtStart get() = KoinModuleCalls.createdAtStart(this)
private fun DiModule.saveMapping(key: String, factory: InstanceFactory<*>) = KoinModuleCalls.saveMapping(this, key, factory)
private fun DiModule.registerFactory(factory: InstanceFactory<*>) = KoinModuleCalls.index(this, factory)
private val InstanceFactory<*>.definition get() = beanDefinition

// Koin's root scope qualifier (internal in ScopeRegistry)
private val ScopeRegistry.Companion.rootQualifier get() = org.koin.core.qualifier._q("_root_")
