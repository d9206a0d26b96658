/*
 * Builds the app's Koin definitions from one function object whose integer kind decides what gets
 * built. invoke handles kinds 0–2 through createViewModel. It builds the Room database, its three
 * DAOs and the Retrofit translation service itself, and passes every other kind to createSingle.
 * Dependencies are resolved from the Scope, so each type a branch asks for must be registered in
 * the same Koin graph: Context, Database, the DAOs, language sources, preferences and the
 * translation types. The parameters argument is never read.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.chat.ChatLanguages
import chat.ChatMessageDao
import storage.LocalChatRepository
import app.chat.repository.ConversationRepository
import history.HistoryDao
import app.history.HistoryLanguages
import app.history.HistoryRecorder
import app.history.repository.HistoryRepository
import app.language.InMemoryLanguageSource
import app.language.LanguageSource
import app.language.LanguageSelection
import language.RecentLanguageDao
import app.language.RoomLanguageRepository
import app.language.LanguageSourceImpl
import app.preferences.AppPreferences
import app.speech.SpeechInput
import app.translate.TranslateEndpoint
import app.translate.TranslateJson
import app.translate.TranslateService
import app.translate.Translator
import app.translation.TranslationRepository
import app.translation.TranslationUseCase
import androidx.lifecycle.ViewModel
import app.ui.main.MainViewModel
import history.HistoryViewModel
import app.ui.translator.TranslatorViewModel
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlin.jvm.internal.Lambda
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ua.selleria.features.Database

/**
 * Koin definitions sharing one function object; [kind] selects the definition that is built.
 */
class DefinitionFactory(@JvmField val kind: Int) : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {

    /**
     * Reached only from invoke's else branch. For example, kind 10 goes invoke → else → here →
     * HistoryRepository. Any kind not listed here, such as 17 or -1, falls to the
     * TranslationRepository branch.
     */
    fun createSingle(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            // Kinds 5, 9 and 13 all resolve the InMemoryLanguageSource definition that kind 12
            // creates, so that definition must be registered before these are requested.
            5 -> ChatLanguages(scope.get<InMemoryLanguageSource>())

            6 -> LocalChatRepository(
                scope.get<ChatMessageDao>(),
                scope.get<ChatLanguages>()
            )

            7 -> ConversationRepository(
                scope.get<ChatMessageDao>(),
                scope.get<ChatLanguages>(),
                scope.get<AppPreferences>()
            )

            9 -> HistoryLanguages(scope.get<InMemoryLanguageSource>())

            10 -> HistoryRepository(
                scope.get<HistoryDao>(),
                scope.get<HistoryLanguages>()
            )

            // The only branch here that needs nothing from the scope.
            12 -> InMemoryLanguageSource()

            13 -> LanguageSourceImpl(scope.get<InMemoryLanguageSource>())

            // Takes the LanguageSource type rather than InMemoryLanguageSource, so it gets
            // whichever definition is bound to that interface.
            14 -> RoomLanguageRepository(
                scope.get<Context>(),
                scope.get<RecentLanguageDao>(),
                scope.get<LanguageSource>()
            )

            // Consumes the TranslateService proxy that kind 15 builds with Retrofit.
            16 -> Translator(scope.get<TranslateService>())

            else -> TranslationRepository(
                scope.get<Translator>(),
                scope.get<HistoryRecorder>(),
                scope.get<LanguageSource>()
            )
        }
    }

    /**
     * Reached only for kinds 0, 1 and 2. Kind 2 has no explicit branch and lands on the
     * MainViewModel else case.
     */
    fun createViewModel(scope: Scope, parameters: ParametersHolder): ViewModel {
        return when (kind) {
            0 -> TranslatorViewModel(
                scope.get<SpeechInput>(),
                scope.get<TranslationUseCase>(),
                scope.get<LanguageSelection>()
            )

            1 -> HistoryViewModel(scope.get<HistoryRepository>())

            else -> MainViewModel(scope.get<AppPreferences>())
        }
    }

    /**
     * Kinds matched here are built directly. Every other kind goes to createSingle, so a kind
     * listed both here and there would only ever reach the branch here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            0, 1, 2 -> createViewModel(scope, parameters)

            // build() opens a new database object on each call, so this definition is only
            // meaningful as a single. "database" is the file name Room uses.
            3 -> Room.databaseBuilder(
                scope.get<Context>(),
                Database::class.java, "database"
            ).build()

            // Kinds 4, 8 and 11 take their DAO from the Database built by kind 3.
            4 -> scope.get<Database>().chatMessageDao()

            8 -> scope.get<Database>().historyDao()

            11 -> scope.get<Database>().recentLanguageDao()

            // Retrofit decodes JSON responses with TranslateJson's serializer and turns the
            // TranslateService interface into a callable proxy rooted at
            // TranslateEndpoint.baseUrl.
            15 -> Retrofit.Builder()
                .baseUrl(TranslateEndpoint.baseUrl)
                .addConverterFactory(
                    TranslateJson.json.asConverterFactory("application/json".toMediaType())
                )
                .build()
                .create(TranslateService::class.java)

            else -> createSingle(scope, parameters)
        }
    }

    /**
     * Prebuilt instances for kinds 3, 4, 8, 11 and 15, which are exactly the non-view-model kinds
     * that invoke handles directly.
     */
    companion object {
        @JvmField
        val databaseDefinition = DefinitionFactory(3)

        @JvmField
        val chatMessageDaoDefinition = DefinitionFactory(4)

        @JvmField
        val historyDaoDefinition = DefinitionFactory(8)

        @JvmField
        val recentLanguageDaoDefinition = DefinitionFactory(11)

        @JvmField
        val translateServiceDefinition = DefinitionFactory(15)
    }
}
