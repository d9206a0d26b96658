/*
 * Builds the state that collectors share: a paged stream of ChatItem read from a local repository,
 * and five event flows that pass values to collectors. The paged stream is created once in the
 * constructor and shared in the view model scope, so every subscriber sees the same pages, while
 * the event flows keep nothing for late subscribers.
 */
package app.chat.coroutines;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.flow.SourceFactory;
import app.language.LanguageRepository;
import app.translation.TranslationEngine;
import chat.ChatItem;
import chat.ChatRepository;
import koin.KoinViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import storage.LocalChatRepository;

public final class ChatViewModel extends KoinViewModel {
    public final SharedFlow<PagingData<ChatItem>> messages;
    public int speakingMember;
    public final ChatRepository repository;
    public final LanguageRepository languageCatalog;
    public final TranslationEngine translationEngine;
    public final MutableSharedFlow<Object> recognizeEvents;
    public final MutableSharedFlow<Object> deleteEvents;
    public final MutableSharedFlow<Object> clearEvents;
    public final MutableSharedFlow<Object> copyEvents;
    public final MutableSharedFlow<Object> speakEvents;

    public ChatViewModel(ChatRepository repository, TranslationEngine translationEngine,
                         LanguageRepository languageCatalog) {
        this.repository = repository;
        this.translationEngine = translationEngine;
        this.languageCatalog = languageCatalog;
        // Throws ClassCastException unless the injected repository is a LocalChatRepository, since
        // the source factory is given the cast value.
        LocalChatRepository localRepository = (LocalChatRepository) repository;
        // Pages hold 20 items; cachedIn keeps loaded pages across collectors, and shareIn with
        // Lazily starts on the first subscriber, runs until the scope ends and replays the latest
        // PagingData to later ones.
        this.messages = FlowKt.shareIn(
                CachedPagingDataKt.cachedIn(
                        new Pager<Integer, ChatItem>(
                                new PagingConfig(20),
                                null, new SourceFactory(localRepository, 17)).getFlow(),
                        ViewModelKt.getViewModelScope(this)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(), 1);
        // Replay 0 and no extra buffer: emit suspends until each current subscriber takes the
        // value, and a value emitted with no subscriber is dropped. The four flows below behave
        // the same.
        this.recognizeEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.deleteEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.clearEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.copyEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.speakEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.speakingMember = 1;
    }
}
