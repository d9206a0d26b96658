package app.translation;

import app.languages.LanguageRepository;
import app.translate2.TranslatorSettings;

/**
 * inputText and outputText start as null and stay nullable. Their consumers check for null before
 * use. isLoading starts false.
 */
public final class TranslatorViewModel extends xa.d_2 {
    public final LanguageRepository repository;
    public final k8.z0 inputText;
    public final k8.z0 outputText;
    public final k8.q0_2 inputEvents = s3.e_2.i(0, null, 7);
    public final k8.q0_2 outputEvents = s3.e_2.i(0, null, 7);
    public final k8.q0_2 speakEvents = s3.e_2.i(0, null, 7);
    public final k8.z0 isLoading = t3.i_2.a(Boolean.FALSE);
    public final TranslatorSettings settings;

    public TranslatorViewModel(LanguageRepository languageRepository, TranslatorSettings translatorSettings) {
        this.repository = languageRepository;
        this.settings = translatorSettings;
        // Null means no result yet. SwapLanguagesCoroutine and the updaters skip work on null.
        this.inputText = t3.i_2.a(null);
        this.outputText = t3.i_2.a(null);
    }
}
