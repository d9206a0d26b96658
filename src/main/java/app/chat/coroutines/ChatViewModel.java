package app.chat.coroutines;

import pages.PageSettings;
import pages.ShareMode;

import app.flow.SourceFactory;
import base.BaseViewModel;
import caching.FlowCache;
import chat.ChatRepository;
import events.EventFlows;
import flows.DataFlow;
import flows.EventFlow;
import flows.HotFlow;
import language.LanguageRepository;
import pager.PagedStream;
import scopes.ViewModelScopes;
import settings.Preferences;
import storage.LocalChatRepository;
import util.KotlinUtils;

public final class ChatViewModel extends BaseViewModel {
    public final HotFlow messages;
    public int status;
    public final ChatRepository repository;
    public final LanguageRepository languageCatalog;
    public final Preferences prefs;
    public final EventFlow copyEvents;
    public final EventFlow deleteEvents;
    public final EventFlow clearEvents;
    public final EventFlow voiceEvents;
    public final EventFlow speakEvents;

    public ChatViewModel(ChatRepository repository, Preferences prefs,
                         LanguageRepository languageCatalog) {
        this.repository = repository;
        this.prefs = prefs;
        this.languageCatalog = languageCatalog;
        // The repository must be a LocalChatRepository. Any other implementation throws
        // ClassCastException here.
        LocalChatRepository localRepository = (LocalChatRepository) repository;
        // The paged message flow is cached, then shared. Both steps use this view model's scope.
        this.messages = KotlinUtils.shareFlow(
                FlowCache.cacheIn(
                        (DataFlow) new PagedStream(
                                new PageSettings(1, 0, 48),
                                new SourceFactory(localRepository, 17)).flow,
                        ViewModelScopes.scopeOf(this)),
                ViewModelScopes.scopeOf(this),
                ShareMode.DEFAULT);
        // All five event flows are built with the same arguments. Each is a separate instance, so
        // their events never mix.
        this.copyEvents = EventFlows.create(0, null, 7);
        this.deleteEvents = EventFlows.create(0, null, 7);
        this.clearEvents = EventFlows.create(0, null, 7);
        this.voiceEvents = EventFlows.create(0, null, 7);
        this.speakEvents = EventFlows.create(0, null, 7);
        // Status is set last, only after every flow exists.
        this.status = 1;
    }
}
