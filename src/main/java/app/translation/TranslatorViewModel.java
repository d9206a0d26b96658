package app.translation;

import app.language.LanguageRepository;
import app.translate2.TranslationEngine;
import app.translate2.TranslationResult;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * inputText and outputText start as null and stay nullable. Their consumers check for null before
 * use. isLoading starts false.
 */
public final class TranslatorViewModel extends koin.KoinViewModel {
    public final LanguageRepository repository;
    public final MutableStateFlow<TranslationResult> inputText;
    public final MutableStateFlow<TranslationResult> outputText;
    public final MutableSharedFlow<CopyTextData> copyEvents = s3.e_2.i(0, null, 7);
    public final MutableSharedFlow<ShareTextData> shareEvents = s3.e_2.i(0, null, 7);
    public final MutableSharedFlow<TranslationRequest> speakEvents = s3.e_2.i(0, null, 7);
    public final MutableStateFlow<Boolean> isLoading = t3.i_2.a(Boolean.FALSE);
    public final TranslationEngine settings;

    public TranslatorViewModel(LanguageRepository languageRepository, TranslationEngine translatorSettings) {
        this.repository = languageRepository;
        this.settings = translatorSettings;
        // Null means no result yet. SwapLanguagesCoroutine and the updaters skip work on null.
        this.inputText = t3.i_2.a(null);
        this.outputText = t3.i_2.a(null);
    }
}
