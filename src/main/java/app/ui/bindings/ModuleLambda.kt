/*
 * Turns one integer variant into one of several unrelated one-argument functions: view-tree steps,
 * coroutine context element casts, Koin module declarations, a JSON builder setting, and checked
 * view binding of a fragment's dialog layout. Every call enters through invoke, which hands Module
 * inputs to declare and Fragment inputs to bind. Each declare branch builds BeanDefinitions with
 * the private Definition helper, all under the root qualifier, and registers them through
 * KoinModuleCalls. For singletons it adds the returned factory to the module's eager set when
 * createdAtStart is set, and for many it appends an interface to secondaryTypes and saves an index
 * mapping, so a lookup by that interface reaches the same factory. The companion constants give
 * the variant numbers callers share.
 */
package app.ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import translator.voice.language.translate.speak.databinding.DialogFullscreenBinding
import translator.voice.language.translate.speak.databinding.DialogConfirmationBinding
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.chat.coroutines.RecordSecondAdFrequency
import app.chat.coroutines.RecordFirstAdFrequency
import app.chat.coroutines.ChatViewModel
import app.languages.tasks.LanguagesViewModel
import app.flow.ModuleDefinitions
import home.LaunchCounter
import billing.BillingHost
import app.purchase.Purchase
import history.HistoryViewModel
import org.koin.core.instance.FactoryInstanceFactory
import kotlinx.serialization.json.JsonBuilder
import keys.DefinitionKeys
import kotlin.jvm.internal.Lambda
import app.camera.tasks.CameraViewModel
import app.device.DeviceInfo
import app.translation.SpeakAdFrequency
import app.translation.ShareAdFrequency
import app.translation.TranslateAdFrequency
import app.translation.CopyAdFrequency
import app.translation.VoiceInputAdFrequency
import app.translation.TranslatorViewModel
import org.koin.core.module.Module
import app.ui.main.MainViewModel
import app.detail.DetailViewModel
import app.language.InMemoryLanguageSource
import app.language.LanguageRepository
import app.language.LanguageSource
import language.RecentLanguageDao
import app.language.RoomLanguageRepository
import app.language.LanguageSourceImpl
import app.di.DefinitionFactory
import app.storage.LocalStorage
import org.koin.core.registry.ScopeRegistry
import app.monetization.AdHost
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import app.translate.TranslationSource
import app.translate.Translator
import app.translate.TranslateService
import app.ui.translator.TranslatorViewModel as UiTranslatorViewModel
import androidx.savedstate.SavedStateRegistryOwner
import translate.error.ErrorMapperSource
import translate.error.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.chat.ChatLanguages
import app.chat.repository.ConversationRepository
import chat.ChatRepository
import chat.ChatMessageDao
import storage.LocalChatRepository
import app.resources.ResourceProvider
import translator.voice.language.translate.speak.R
import ua.selleria.features.Database
import app.translation.TranslationEngine
import app.translation.TranslationRepository
import views.ViewLookup
import app.history.HistoryLanguages
import storage.HistoryStore
import history.HistoryDao
import app.history.repository.HistoryRepository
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
     * Checks that the fragment's view holds every child a dialog binding needs before binding it,
     * so a broken layout fails with the missing ID's name. missingId is set before each lookup, so
     * it names the first child not found. For example, if body and btn_no exist but btn_yes does
     * not, the chain stops with missingId equal to R.id.btn_yes. requireView throws if the
     * fragment has no view yet, so callers must run this after the view exists.
     */
    fun bind(fragment: Fragment): ViewBinding {
        when (variant) {
            // Confirmation dialog layout: the children are checked in the order body, btn_no,
            // btn_yes, divider, title, and the root must be a CardView.
            28 -> {
                val view = fragment.requireView()
                // This starts at the first ID checked. Each later assignment moves it forward just
                // before that child's lookup.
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
                            // The divider is only checked for presence, so any View type passes,
                            // unlike the typed casts around it.
                            val divider = ViewLookup.findChild(R.id.divider, view)
                            if (divider != null) {
                                missingId = R.id.title
                                val title = ViewLookup.findChild(R.id.title, view) as TextView?
                                if (title != null) {
                                    // This cast throws ClassCastException if the layout root is
                                    // not a CardView, before any binding happens.
                                    view as CardView
                                    return DialogConfirmationBinding.bind(view)
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null. getResourceName gives the
                // package-qualified id name, which makes the message identify the exact view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Every variant other than 28 that reaches bind uses the fullscreen dialog layout,
                // which needs only a close button and a text field under a ConstraintLayout root.
                val view = fragment.requireView()
                var missingId = R.id.btn_close
                // The close button must be an ImageView. A View of another type found under this
                // ID makes the cast throw rather than counting as missing.
                val closeButton = ViewLookup.findChild(R.id.btn_close, view) as ImageView?
                if (closeButton != null) {
                    missingId = R.id.text_field
                    val textField = ViewLookup.findChild(R.id.text_field, view) as TextView?
                    if (textField != null) {
                        // Like the CardView cast above, this throws ClassCastException when the
                        // root is a different layout type.
                        view as ConstraintLayout
                        return DialogFullscreenBinding.bind(view)
                    }
                }
                // Names btn_close if the first lookup failed and text_field if only the second
                // did.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Registers this variant's definitions in the module. Every definition uses the root
     * qualifier. Any variant not matched below falls through to the translation repository definitions.
     */
    fun declare(module: Module) {
        // The root qualifier is rebuilt on each call from the fixed name. Every Definition below
        // receives it as its scope qualifier, so all these definitions live in the root scope.
        val rootQualifier = ScopeRegistry.rootQualifier
        when (variant) {
            // Nine singletons of kind 1, backed by ModuleDefinitions 10 through 18 in order. None
            // gets a secondary type, so each resolves only by its own class.
            15 -> {
                val flowLambda = KoinModuleCalls.single(Definition(rootQualifier, CopyAdFrequency::class, ModuleDefinitions(10), 1), module)
                // The eager set and the createdAtStart flag are read once here and reused for each
                // registration in this branch.
                val eagerInstances = module.eagerInstances
                val createdAtStart = module.createdAtStart
                // With createdAtStart false, nothing in this branch goes into the eager set, and
                // each singleton is built on first lookup.
                if (createdAtStart) {
                    eagerInstances.add(flowLambda)
                }
                val shareLambda = KoinModuleCalls.single(Definition(rootQualifier, ShareAdFrequency::class, ModuleDefinitions(11), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(shareLambda)
                }
                val pulseLambda = KoinModuleCalls.single(Definition(rootQualifier, TranslateAdFrequency::class, ModuleDefinitions(12), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(pulseLambda)
                }
                val outputCountryLambda = KoinModuleCalls.single(Definition(rootQualifier, SpeakAdFrequency::class, ModuleDefinitions(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(outputCountryLambda)
                }
                val inputLambda = KoinModuleCalls.single(Definition(rootQualifier, VoiceInputAdFrequency::class, ModuleDefinitions(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(inputLambda)
                }
                val chatErrorState = KoinModuleCalls.single(Definition(rootQualifier, RecordFirstAdFrequency::class, ModuleDefinitions(15), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(chatErrorState)
                }
                val chatWarningState = KoinModuleCalls.single(Definition(rootQualifier, RecordSecondAdFrequency::class, ModuleDefinitions(16), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(chatWarningState)
                }
                // Purchase and LaunchCounter are registered in the same branch as the frequency
                // singletons and follow the same eager rule.
                val purchase = KoinModuleCalls.single(Definition(rootQualifier, Purchase::class, ModuleDefinitions(17), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(purchase)
                }
                val launchCounter = KoinModuleCalls.single(Definition(rootQualifier, LaunchCounter::class, ModuleDefinitions(18), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(launchCounter)
                }
                return
            }
            16 -> {
                // Six singletons backed by ModuleDefinitions 19 through 24. The billing, ad and
                // error mapper providers each also answer to an interface type through the mapping
                // pattern below.
                val billingManagerProvider = KoinModuleCalls.single(Definition(rootQualifier, PremiumBillingManager::class, ModuleDefinitions(19), 1), module)
                val eagerInstances = module.eagerInstances
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(billingManagerProvider)
                }
                val billingHostType = BillingHost::class
                // Adding the interface to secondaryTypes and saving a mapping under its index key
                // lets a lookup by BillingHost resolve to this same provider. The key uses the
                // qualifier and scopeQualifier of the same definition, so the two stay consistent.
                billingManagerProvider.definition.secondaryTypes = billingManagerProvider.definition.secondaryTypes + billingHostType
                module.saveMapping(DefinitionKeys.indexKey(billingHostType, billingManagerProvider.definition.qualifier, billingManagerProvider.definition.scopeQualifier), billingManagerProvider)

                // Same pattern as the billing manager: the singleton is made eager only when the
                // module flag is set, then it is also indexed under AdHost.
                val adManagerProvider = KoinModuleCalls.single(Definition(rootQualifier, AdManager::class, ModuleDefinitions(20), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(adManagerProvider)
                }
                val adHostType = AdHost::class
                adManagerProvider.definition.secondaryTypes = adManagerProvider.definition.secondaryTypes + adHostType
                module.saveMapping(DefinitionKeys.indexKey(adHostType, adManagerProvider.definition.qualifier, adManagerProvider.definition.scopeQualifier), adManagerProvider)

                // After this mapping, a lookup for ErrorMapperSource and one for ErrorMapper
                // resolve to the same singleton provider.
                val errorMapperProvider = KoinModuleCalls.single(Definition(rootQualifier, ErrorMapper::class, ModuleDefinitions(21), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(errorMapperProvider)
                }
                val errorMapperSourceType = ErrorMapperSource::class
                errorMapperProvider.definition.secondaryTypes = errorMapperProvider.definition.secondaryTypes + errorMapperSourceType
                module.saveMapping(DefinitionKeys.indexKey(errorMapperSourceType, errorMapperProvider.definition.qualifier, errorMapperProvider.definition.scopeQualifier), errorMapperProvider)

                val localStorageProvider = KoinModuleCalls.single(Definition(rootQualifier, LocalStorage::class, ModuleDefinitions(22), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(localStorageProvider)
                }
                val localStorageType = LocalStorage::class
                localStorageProvider.definition.secondaryTypes = localStorageProvider.definition.secondaryTypes + localStorageType
                module.saveMapping(DefinitionKeys.indexKey(localStorageType, localStorageProvider.definition.qualifier, localStorageProvider.definition.scopeQualifier), localStorageProvider)

                val deviceInfoProvider = KoinModuleCalls.single(Definition(rootQualifier, DeviceInfo::class, ModuleDefinitions(23), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(deviceInfoProvider)
                }
                val deviceInfoType = DeviceInfo::class
                deviceInfoProvider.definition.secondaryTypes = deviceInfoProvider.definition.secondaryTypes + deviceInfoType
                module.saveMapping(DefinitionKeys.indexKey(deviceInfoType, deviceInfoProvider.definition.qualifier, deviceInfoProvider.definition.scopeQualifier), deviceInfoProvider)

                // ResourceProvider gets no secondary type or extra mapping, so it resolves only by its own
                // class.
                val resourceProvider = KoinModuleCalls.single(Definition(rootQualifier, ResourceProvider::class, ModuleDefinitions(24), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(resourceProvider)
                }
                return
            }
            17 -> {
                // Factories of kind 2 go through registerFactory, which indexes them directly.
                // They are never added to the eager set, so a new instance is made on each
                // request.
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, TranslatorViewModel::class, ModuleDefinitions(25), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, LanguagesViewModel::class, ModuleDefinitions(26), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, DetailViewModel::class, ModuleDefinitions(27), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, ChatViewModel::class, ModuleDefinitions(28), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, CameraViewModel::class, ModuleDefinitions(29), 2)))
                // These three use DefinitionFactory 0 to 2, while the five above use
                // ModuleDefinitions 25 to 29. Both are passed as the definition object and cast by
                // the Definition helper.
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, UiTranslatorViewModel::class, DefinitionFactory(0), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, HistoryViewModel::class, DefinitionFactory(1), 2)))
                module.registerFactory(FactoryInstanceFactory(Definition(rootQualifier, MainViewModel::class, DefinitionFactory(2), 2)))
                // The premium screen's and the offer dialog's view models, which their screens ask for.
                module.viewModel { PremiumViewModel(get()) }
                module.viewModel { OfferViewModel(get()) }
                // The paywall's analytics (its purchase event).
                module.single { AnalyticsLogger(get()) }
                // Both constructor arguments are resolved by their parameter types, so each must
                // have a definition somewhere in the loaded modules.
                module.viewModel { PhotoCropViewModel(get(), get()) }
                return
            }
            21 -> {
                // The Database singleton uses the named databaseDefinition instead of a numbered
                // factory.
                val database = KoinModuleCalls.single(Definition(rootQualifier, Database::class, DefinitionFactory.databaseDefinition, 1), module)
                // Always created eagerly, whatever the module's own flag says.
                module.eagerInstances.add(database)
                return
            }
            22 -> {
                // Only the DAO is added to the eager set unconditionally. Chat languages and the
                // two repositories follow the createdAtStart flag read just below.
                val chatMessageDao = KoinModuleCalls.single(Definition(rootQualifier, ChatMessageDao::class, DefinitionFactory.chatMessageDaoDefinition, 1), module)
                val eagerInstances = module.eagerInstances
                eagerInstances.add(chatMessageDao)
                // ChatLanguages gets no secondary type, so only a request for ChatLanguages itself
                // finds it.
                val chatLanguages = KoinModuleCalls.single(Definition(rootQualifier, ChatLanguages::class, DefinitionFactory(5), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(chatLanguages)
                }
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, LocalChatRepository::class, DefinitionFactory(6), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = ChatRepository::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                // Maps ChatRepository to the LocalChatRepository provider, so a lookup by the
                // interface and one by the implementation return the same definition.
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                val interactorProvider = KoinModuleCalls.single(Definition(rootQualifier, ConversationRepository::class, DefinitionFactory(7), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = ConversationRepository::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            23 -> {
                // The history DAO comes from the named historyDaoDefinition, like the other DAOs
                // in this method.
                val historyDao = KoinModuleCalls.single(Definition(rootQualifier, HistoryDao::class, DefinitionFactory.historyDaoDefinition, 1), module)
                val eagerInstances = module.eagerInstances
                // Same rule as the chat branch: the history DAO is always eager, and the rest
                // follow the module flag.
                eagerInstances.add(historyDao)
                val historyLanguages = KoinModuleCalls.single(Definition(rootQualifier, HistoryLanguages::class, DefinitionFactory(9), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(historyLanguages)
                }
                // HistoryRepository is registered under its own class here and indexed under
                // HistoryStore below, after the two DSL singles.
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, HistoryRepository::class, DefinitionFactory(10), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                // The recorder that the translation repository hands each translation to.
                module.single { HistoryRecorder(get()) }
                // The text-to-speech that the translator's output pane and the chat speak with.
                module.single { TtsController(get()) }
                // This makes a request for HistoryStore return the HistoryRepository singleton.
                val repositoryType = HistoryStore::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
            24 -> {
                // Four definitions: the DAO, an in-memory source, and two implementations each
                // indexed under an interface.
                val recentLanguageDao = KoinModuleCalls.single(Definition(rootQualifier, RecentLanguageDao::class, DefinitionFactory.recentLanguageDaoDefinition, 1), module)
                val eagerInstances = module.eagerInstances
                // The language DAO is always eager. The cache, source and repository depend
                // on createdAtStart.
                eagerInstances.add(recentLanguageDao)
                val languageCache = KoinModuleCalls.single(Definition(rootQualifier, InMemoryLanguageSource::class, DefinitionFactory(12), 1), module)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(languageCache)
                }
                // LanguageSourceImpl is found by both its own class and LanguageSource once the
                // mapping below is saved.
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, LanguageSourceImpl::class, DefinitionFactory(13), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                val repositoryType = LanguageSource::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)

                // RoomLanguageRepository is likewise reachable through LanguageRepository.
                val interactorProvider = KoinModuleCalls.single(Definition(rootQualifier, RoomLanguageRepository::class, DefinitionFactory(14), 1), module)
                if (createdAtStart) {
                    eagerInstances.add(interactorProvider)
                }
                val interactorType = LanguageRepository::class
                interactorProvider.definition.secondaryTypes = interactorProvider.definition.secondaryTypes + interactorType
                module.saveMapping(DefinitionKeys.indexKey(interactorType, interactorProvider.definition.qualifier, interactorProvider.definition.scopeQualifier), interactorProvider)
                return
            }
            25 -> {
                // TranslateService uses the named translateServiceDefinition, and Translator uses
                // DefinitionFactory 16.
                val translateService = KoinModuleCalls.single(Definition(rootQualifier, TranslateService::class, DefinitionFactory.translateServiceDefinition, 1), module)
                val eagerInstances = module.eagerInstances
                // The translate service is always eager, whereas the translator depends on the
                // module flag.
                eagerInstances.add(translateService)
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, Translator::class, DefinitionFactory(16), 1), module)
                // This branch reads the flag in place instead of caching it, since it has only one
                // conditional registration.
                if (module.createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }
                // A request for TranslationSource resolves to the Translator singleton.
                val repositoryType = TranslationSource::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
            else -> {
                // Any variant not matched above ends here, including 27 (TRANSLATION_REPOSITORY_MODULE). A new
                // module variant must get its own branch, or it silently registers the translation
                // repository.
                val repositoryProvider = KoinModuleCalls.single(Definition(rootQualifier, TranslationRepository::class, DefinitionFactory(17), 1), module)
                // The eager set is fetched only when the flag is set, since this is the branch's
                // only conditional add.
                if (module.createdAtStart) {
                    module.eagerInstances.add(repositoryProvider)
                }
                // After this, TranslationEngine requests resolve to the TranslationRepository
                // singleton.
                val repositoryType = TranslationEngine::class
                repositoryProvider.definition.secondaryTypes = repositoryProvider.definition.secondaryTypes + repositoryType
                module.saveMapping(DefinitionKeys.indexKey(repositoryType, repositoryProvider.definition.qualifier, repositoryProvider.definition.scopeQualifier), repositoryProvider)
                return
            }
        }
    }

    /**
     * Dispatches on variant. Module, flag and JSON variants return Unit, so only variants 1, 2, 4
     * to 9 and the binding variants give a meaningful result. Any variant with no case of its own
     * falls to the else branch and treats the input as a Fragment, so a wrong input type fails
     * with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            1 -> {
                // Gives the parent only when it is itself a View. At the top of a view tree the
                // parent is a ViewParent that is not a View, so the result is null there, which
                // can end a walk up the tree.
                val parent = (input as View).parent
                if (parent is View) parent else null
            }
            2 -> {
                // Reads the SavedStateRegistryOwner that androidx stores as a view tag under this
                // key. A view with no such tag, or a tag of another type, yields null.
                val tag = (input as View).getTag(R.id.view_tree_saved_state_registry_owner)
                if (tag is SavedStateRegistryOwner) tag else null
            }
            3 -> {
                // The cast is the only effect: a non-ViewBinding input throws, and anything else
                // returns Unit.
                input as ViewBinding
                Unit
            }
            // Null test: null gives true, and any other value, for example the string "a", gives
            // false.
            4 -> if (input != null) false else true
            // Returns the input unchanged as a String. A null or non-String input makes the cast
            // throw.
            5 -> input as String
            6 -> {
                // The nullable cast lets null through. The safe cast then returns null when the
                // element is not a CoroutineDispatcher.
                val element = input as ContextElement?
                element as? CoroutineDispatcher
            }
            7 -> {
                // Same shape as variant 6: null passes through the nullable cast, and any element
                // that is not a Job becomes null.
                val element = input as ContextElement?
                element as? Job
            }
            // Returns its input unchanged, whatever its type, including null.
            8 -> input
            9 -> {
                // Accepts null or a Throwable and always returns null. Any other type makes the
                // cast throw.
                input as Throwable?
                null
            }
            // Each module variant passes the Module to declare with the same variant number, so
            // that variant's branch there runs.
            15 -> {
                declare(input as Module)
                Unit
            }
            16 -> {
                declare(input as Module)
                Unit
            }
            17 -> {
                declare(input as Module)
                Unit
            }
            18 -> {
                // Variants 18, 19 and 20 only check that the input is a Boolean and then discard
                // it.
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
                declare(input as Module)
                Unit
            }
            22 -> {
                declare(input as Module)
                Unit
            }
            23 -> {
                declare(input as Module)
                Unit
            }
            24 -> {
                declare(input as Module)
                Unit
            }
            25 -> {
                declare(input as Module)
                Unit
            }
            26 -> {
                // With ignoreUnknownKeys set, decoding skips JSON fields that the target class
                // lacks instead of failing on them.
                val settings = input as JsonBuilder
                settings.ignoreUnknownKeys = true
                Unit
            }
            27 -> {
                // Variant 27 has no branch of its own in declare, so it runs the else branch there
                // and registers the translation repository.
                declare(input as Module)
                Unit
            }
            // Variant 28 binds the confirmation dialog. Every other variant reaching here binds
            // the fullscreen dialog.
            28 -> bind(input as Fragment)
            else -> bind(input as Fragment)
        }
    }

    /**
     * Shared named instances for the variants callers use by name. Variants 1, 2, 9 and 28 have no
     * constant here and are made through the constructor.
     */
    companion object {
        /**
         * Discards a ViewBinding, returning Unit, and fails only when the input is not a
         * ViewBinding.
         */
        @JvmField val IGNORE_BINDING = ModuleLambda(3)
        @JvmField val IS_NULL = ModuleLambda(4)
        @JvmField val LINE_IDENTITY = ModuleLambda(5)
        /**
         * Picks the CoroutineDispatcher out of a coroutine context element, or null for any other
         * element.
         */
        @JvmField val AS_TASK_DISPATCHER = ModuleLambda(6)
        @JvmField val AS_TASK_JOB = ModuleLambda(7)
        /**
         * Returns its input unchanged, unlike LINE_IDENTITY, which also requires a String.
         */
        @JvmField val IDENTITY = ModuleLambda(8)
        /**
         * Each module constant is meant to be invoked with a Koin Module, and its declarations are
         * added to that module.
         */
        @JvmField val SINGLETONS_MODULE = ModuleLambda(15)
        @JvmField val SERVICES_MODULE = ModuleLambda(16)
        @JvmField val VIEW_MODELS_MODULE = ModuleLambda(17)
        @JvmField val IGNORE_FLAG = ModuleLambda(18)
        @JvmField val IGNORE_FLAG_SECOND = ModuleLambda(19)
        @JvmField val IGNORE_FLAG_THIRD = ModuleLambda(20)
        @JvmField val DATABASE_MODULE = ModuleLambda(21)
        @JvmField val CHAT_MODULE = ModuleLambda(22)
        @JvmField val HISTORY_MODULE = ModuleLambda(23)
        @JvmField val LANGUAGES_MODULE = ModuleLambda(24)
        @JvmField val TRANSLATE_SERVICE_MODULE = ModuleLambda(25)
        /**
         * Invoked with a JsonBuilder to turn on ignoreUnknownKeys.
         */
        @JvmField val JSON_CONFIG = ModuleLambda(26)
        @JvmField val TRANSLATION_REPOSITORY_MODULE = ModuleLambda(27)
    }
}

/** A Koin definition of [type] in [scopeQualifier]; kind 1 is a single, 2 a factory. */
@Suppress("UNCHECKED_CAST")
private fun Definition(scopeQualifier: Qualifier, type: KClass<*>, definition: Any, kind: Int) =
    BeanDefinition(scopeQualifier, type, null, definition as org.koin.core.definition.Definition<Any?>, if (kind == 1) Kind.Singleton else Kind.Factory)

// Koin publishes these Module members for its inline DSL only; KoinModuleCalls reaches them from Java.
private val Module.eagerInstances get() = KoinModuleCalls.eagerInstances(this)
/**
 * The module's createdAtStart flag, which each declare branch checks before adding a singleton to
 * the eager set.
 */
private val Module.createdAtStart get() = KoinModuleCalls.createdAtStart(this)
/**
 * Saves the factory under an index key, so a later lookup with that key reaches the same factory.
 */
private fun Module.saveMapping(key: String, factory: InstanceFactory<*>) = KoinModuleCalls.saveMapping(this, key, factory)
/**
 * Indexes a factory in the module without adding it to the eager set, as used for the kind 2 view
 * model definitions.
 */
private fun Module.registerFactory(factory: InstanceFactory<*>) = KoinModuleCalls.index(this, factory)
/**
 * Gives the factory's BeanDefinition, whose secondaryTypes and qualifiers declare reads and
 * updates.
 */
private val InstanceFactory<*>.definition get() = beanDefinition

// Koin's root scope qualifier (internal in ScopeRegistry)
private val ScopeRegistry.Companion.rootQualifier get() = org.koin.core.qualifier._q("_root_")
