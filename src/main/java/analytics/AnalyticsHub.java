// Copy of Firebase Crashlytics and other libraries' internals; no job reaches it, so the build leaves it out (app/pom.xml).
package analytics;

import breadcrumbs.BreadcrumbListener;
import breadcrumbs.DefaultBreadcrumbListener;

import components.LateProviderImpl;

import deferred.LateProvider;

import events.EventStorage;

import java.util.ArrayList;

import platform.BasicEventStorage;

public final class AnalyticsHub
{
    public volatile BreadcrumbListener listener;
    public final ArrayList pendingEvents;
    public volatile EventStorage storage;

    /**
     * Defaults are assigned before the handler is registered, so a handler that runs at once
     * already finds listener, pendingEvents and storage set.
     */
    public AnalyticsHub(LateProvider provider)
    {
        DefaultBreadcrumbListener defaultListener = new DefaultBreadcrumbListener();
        BasicEventStorage defaultStorage = new BasicEventStorage();
        listener = defaultListener;
        pendingEvents = new ArrayList();
        storage = defaultStorage;
        ((LateProviderImpl) provider).addHandler(new AnalyticsHubHandler(this));
    }
}
