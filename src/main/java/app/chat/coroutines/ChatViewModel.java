package app.chat.coroutines;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.flow.SourceFactory;
import app.language.LanguageRepository;
import app.translation.TranslationEngine;
import chat.ChatEvent;
import chat.ChatRepository;
import koin.KoinViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import storage.LocalChatRepository;

public final class ChatViewModel extends KoinViewModel {
    public final SharedFlow<PagingData<ChatEvent>> messages;
    public int status;
    public final ChatRepository repository;
    public final LanguageRepository languageCatalog;
    public final TranslationEngine prefs;
    public final MutableSharedFlow<Object> copyEvents;
    public final MutableSharedFlow<Object> deleteEvents;
    public final MutableSharedFlow<Object> clearEvents;
    public final MutableSharedFlow<Object> voiceEvents;
    public final MutableSharedFlow<Object> speakEvents;

    public ChatViewModel(ChatRepository repository, TranslationEngine prefs,
                         LanguageRepository languageCatalog) {
        this.repository = repository;
        this.prefs = prefs;
        this.languageCatalog = languageCatalog;
        // The repository must be a LocalChatRepository. Any other implementation throws
        // ClassCastException here.
        LocalChatRepository localRepository = (LocalChatRepository) repository;
        // The paged message flow is cached, then shared. Both steps use this view model's scope.
        this.messages = FlowKt.shareIn(
                CachedPagingDataKt.cachedIn(
                        (Flow<PagingData<ChatEvent>>) new Pager<Integer, ChatEvent>(
                                new PagingConfig(20),
                                null, new SourceFactory(localRepository, 17)).getFlow(),
                        ViewModelKt.getViewModelScope(this)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(), 1);
        // All five event flows are built with the same arguments. Each is a separate instance, so
        // their events never mix.
        this.copyEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.deleteEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.clearEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.voiceEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.speakEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Status is set last, only after every flow exists.
        this.status = 1;
    }
}
