/*
 * Holds the translator screen's shared state: the input and output results, a loading flag and
 * three one-shot event streams for copy, share and speak.
 */
package app.translation;

import app.language.LanguageRepository;
import app.translation.TranslationEngine;
import app.translation.TranslationResult;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TranslatorViewModel extends koin.KoinViewModel {
    public final LanguageRepository repository;
    /**
     * Both result flows start at null, so new collectors first see null until a result is set.
     */
    public final MutableStateFlow<TranslationResult> inputText;
    public final MutableStateFlow<TranslationResult> outputText;
    /**
     * No replay and no buffer: an emit suspends until every current subscriber has taken the
     * event, and an event emitted with no subscriber is lost.
     */
    public final MutableSharedFlow<CopyTextData> copyEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<ShareTextData> shareEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<TranslationRequest> speakEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final TranslationEngine translationEngine;

    public TranslatorViewModel(LanguageRepository languageRepository, TranslationEngine translationEngine) {
        this.repository = languageRepository;
        this.translationEngine = translationEngine;
        this.inputText = StateFlowKt.MutableStateFlow(null);
        this.outputText = StateFlowKt.MutableStateFlow(null);
    }
}
