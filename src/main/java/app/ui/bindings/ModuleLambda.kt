package app.ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import archive.ArchiveEntry
import archive.Archives
import binding.ClosableTextBinding
import binding.ConfirmationBinding
import bindings.Binding
import com.android.billingclient.api.a_2
import com.google.android.material.button.MaterialButton
import contexts.ContextElement
import conversation.ConversationEvents
import conversation.ConversationState
import conversation.ConversationViewModel
import app.camera.tasks.CameraViewModel
import definition.Definition
import definitions.AppDefinition
import descriptors.DescriptorBuilder
import favorites.FavoritesState
import gateway.Gateway
import history.HistoryState
import history.HistoryViewModel
import holders.ObjectHolder
import instance.FactoryInstanceProvider
import json.DeferredDescriptor
import json.JsonSettingsBuilder
import json.JsonValue
import jsontext.Quoting
import keys.DefinitionKeys
import kotlin.jvm.internal.Lambda
import app.languages.tasks.LanguagesViewModel
import local.LocalSource
import local.LocalSourceImpl
import main.MainController
import main.MainEvents
import main.MainNavigator
import main.MainState
import main.MainTracker
import main.MainViewModel
import modules.DiModule
import naming.TypeNames
import onboarding.OnboardingViewModel
import paths.PathChecks
import phrasebook.PhrasebookViewModel
import phrases.PhraseCache
import phrases.PhraseInteractor
import phrases.PhraseRepository
import phrases.PhraseSource
import phrasesimpl.PhraseInteractorImpl
import phrasesimpl.PhraseRepositoryImpl
import providers.ProviderDefinition
import remote.RemoteSource
import remote.RemoteSourceImpl
import app.koin.scope.ScopeRegistry
import services.Connector
import services.ConnectorImpl
import services.GatewayImpl
import settings.SettingsRepository
import settings.SettingsRepositoryImpl
import settings.SettingsSource
import settingsscreen.SettingsViewModel
import shared.SharedLambda
import statesaving.SavedStateOwner
import storage.Storage
import storage.StorageImpl
import tasks.TaskDispatcher
import tasks.TaskJob
import texts.TextCache
import texts.TextInteractor
import texts.TextRepository
import texts.TextSource
import textsimpl.TextInteractorImpl
import textsimpl.TextRepositoryImpl
import tracking.Tracker
import translator.voice.language.translate.speak.R
import types.TypeRef
import ua.selleria.features.Database
import account.AccountRepository
import account.AccountRepositoryImpl
import views.ViewLookup
import voices.VoiceCache
import voices.VoiceRepository
import voices.VoiceSource
import voicesimpl.VoiceRepositoryImpl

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
                                    return ConfirmationBinding(body, noButton, yesButton, divider, title)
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
                        return ClosableTextBinding(closeButton, textField)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Variant 10 adds nothing and leaves the descriptor empty. Every other variant adds the same
     * five named elements, each wrapped in a DeferredDescriptor around a SharedLambda constant.
     */
    fun buildDescriptor(builder: DescriptorBuilder) {
        when (variant) {
            10 -> return
            else -> {
                DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(SharedLambda.JSON_PRIMITIVE))
                DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(SharedLambda.JSON_NULL))
                DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(SharedLambda.JSON_LITERAL))
                DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(SharedLambda.JSON_OBJECT))
                DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(SharedLambda.JSON_ARRAY))
                return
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
                val mainState = a_2.q(Definition(rootQualifier, MainState::class, AppDefinition(10), 1), module)
                val eagerInstances = module.eagerInstances
                // The flag is read once and reused for every definition in this branch. A
                // definition goes on the eager list only when the module itself is created at
                // start.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(mainState)
                }
                val mainEvents = a_2.q(Definition(rootQualifier, MainEvents::class, AppDefinition(11), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainEvents)
                }
                val mainNavigator = a_2.q(Definition(rootQualifier, MainNavigator::class, AppDefinition(12), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainNavigator)
                }
                val mainController = a_2.q(Definition(rootQualifier, MainController::class, AppDefinition(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainController)
                }
                val mainTracker = a_2.q(Definition(rootQualifier, MainTracker::class, AppDefinition(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(mainTracker)
                }
                val conversationState = a_2.q(Definition(rootQualifier, ConversationState::class, AppDefinition(15), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(conversationState)
                }
                val conversationEvents = a_2.q(Definition(rootQualifier, ConversationEvents::class, AppDefinition(16), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(conversationEvents)
                }
                val historyState = a_2.q(Definition(rootQualifier, HistoryState::class, AppDefinition(17), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(historyState)
                }
                val favoritesState = a_2.q(Definition(rootQualifier, FavoritesState::class, AppDefinition(18), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(favoritesState)
                }
                return
            }
            16 -> {
                val gatewayProvider = a_2.q(Definition(rootQualifier, GatewayImpl::class, AppDefinition(19), 1), module)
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

                val connectorProvider = a_2.q(Definition(rootQualifier, ConnectorImpl::class, AppDefinition(20), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(connectorProvider)
                }
                val connectorType = Connector::class
                connectorProvider.definition.secondaryTypes = connectorProvider.definition.secondaryTypes + connectorType
                module.saveMapping(DefinitionKeys.indexKey(connectorType, connectorProvider.definition.qualifier, connectorProvider.definition.scopeQualifier), connectorProvider)

                val storageProvider = a_2.q(Definition(rootQualifier, StorageImpl::class, AppDefinition(21), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(storageProvider)
                }
                val storageType = Storage::class
                storageProvider.definition.secondaryTypes = storageProvider.definition.secondaryTypes + storageType
                module.saveMapping(DefinitionKeys.indexKey(storageType, storageProvider.definition.qualifier, storageProvider.definition.scopeQualifier), storageProvider)

                val remoteProvider = a_2.q(Definition(rootQualifier, RemoteSourceImpl::class, AppDefinition(22), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(remoteProvider)
                }
                val remoteType = RemoteSource::class
                remoteProvider.definition.secondaryTypes = remoteProvider.definition.secondaryTypes + remoteType
                module.saveMapping(DefinitionKeys.indexKey(remoteType, remoteProvider.definition.qualifier, remoteProvider.definition.scopeQualifier), remoteProvider)

                val localProvider = a_2.q(Definition(rootQualifier, LocalSourceImpl::class, AppDefinition(23), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(localProvider)
                }
                val localType = LocalSource::class
                localProvider.definition.secondaryTypes = localProvider.definition.secondaryTypes + localType
                module.saveMapping(DefinitionKeys.indexKey(localType, localProvider.definition.qualifier, localProvider.definition.scopeQualifier), localProvider)

                // Tracker gets no secondary type or extra mapping, so it resolves only by its own
                // class.
                val tracker = a_2.q(Definition(rootQualifier, Tracker::class, AppDefinition(24), 1), module)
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
                return
            }
            21 -> {
                val database = a_2.q(Definition(rootQualifier, Database::class, ProviderDefinition.DATABASE, 1), module)
                // Always created eagerly, whatever the module's own flag says.
                module.eagerInstances.add(database)
                return
            }
            22 -> {
                val textSource = a_2.q(Definition(rootQualifier, TextSource::class, ProviderDefinition.TEXT_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The source goes on the eager list unconditionally. The cache, repository and
                // interactor that follow do so only when createdAtStart is set.
                eagerInstances.add(textSource)
                val textCache = a_2.q(Definition(rootQualifier, TextCache::class, ProviderDefinition(5), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(textCache)
                }
                val repositoryProvider = a_2.q(Definition(rootQualifier, TextRepositoryImpl::class, ProviderDefinition(6), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = TextRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                // Maps TextRepository to the TextRepositoryImpl provider, so a lookup by the
                // interface and one by the implementation return the same definition.
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                val interactorProvider = a_2.q(Definition(rootQualifier, TextInteractorImpl::class, ProviderDefinition(7), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = TextInteractor::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            23 -> {
                val voiceSource = a_2.q(Definition(rootQualifier, VoiceSource::class, ProviderDefinition.VOICE_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // Same rule as the text branch: the voice source is always eager, and the rest
                // follow the module flag.
                eagerInstances.add(voiceSource)
                val voiceCache = a_2.q(Definition(rootQualifier, VoiceCache::class, ProviderDefinition(9), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(voiceCache)
                }
                val repositoryProvider = a_2.q(Definition(rootQualifier, VoiceRepositoryImpl::class, ProviderDefinition(10), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = VoiceRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
            24 -> {
                val phraseSource = a_2.q(Definition(rootQualifier, PhraseSource::class, ProviderDefinition.PHRASE_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The phrase source is always eager. The cache, repository and interactor depend
                // on createdAtStart.
                eagerInstances.add(phraseSource)
                val phraseCache = a_2.q(Definition(rootQualifier, PhraseCache::class, ProviderDefinition(12), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(phraseCache)
                }
                val repositoryProvider = a_2.q(Definition(rootQualifier, PhraseRepositoryImpl::class, ProviderDefinition(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = PhraseRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                val interactorProvider = a_2.q(Definition(rootQualifier, PhraseInteractorImpl::class, ProviderDefinition(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = PhraseInteractor::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            25 -> {
                val settingsSource = a_2.q(Definition(rootQualifier, SettingsSource::class, ProviderDefinition.SETTINGS_SOURCE, 1), module)
                val eagerInstances = module.eagerInstances
                // The settings source is always eager, whereas the repository depends on the
                // module flag.
                eagerInstances.add(settingsSource)
                val repositoryProvider = a_2.q(Definition(rootQualifier, SettingsRepositoryImpl::class, ProviderDefinition(16), 1), module)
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
                val repositoryProvider = a_2.q(Definition(rootQualifier, AccountRepositoryImpl::class, ProviderDefinition(17), 1), module)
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
            0 -> (input as ObjectHolder).value()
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
            // Variants 10 and 11 share buildDescriptor. Only 10 takes the early return there, so
            // 11 gets the five elements.
            10 -> {
                buildDescriptor(input as DescriptorBuilder)
                Unit
            }
            11 -> {
                buildDescriptor(input as DescriptorBuilder)
                Unit
            }
            12 -> {
                // Formats one map entry as key:value. The key goes through Quoting.appendQuoted,
                // and the value through its toString. A null value appends the text null, and a
                // non-String key throws ClassCastException.
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue?
                val builder = StringBuilder()
                Quoting.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            13 -> {
                val entry = input as ArchiveEntry
                val root = Archives.root
                PathChecks.resolve(entry.path)
            }
            14 -> TypeNames.fullName(input as TypeRef)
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
        @JvmField val EMPTY_DESCRIPTOR = ModuleLambda(10)
        @JvmField val JSON_ELEMENT_DESCRIPTOR = ModuleLambda(11)
        @JvmField val ENTRY_TO_STRING = ModuleLambda(12)
        @JvmField val ENTRY_PATH = ModuleLambda(13)
        @JvmField val TYPE_FULL_NAME = ModuleLambda(14)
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
    }
}
