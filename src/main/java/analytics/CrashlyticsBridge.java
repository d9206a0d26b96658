// Copy of Firebase Crashlytics and other libraries' internals; no job reaches it, so the build leaves it out (app/pom.xml).
package analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.b1_2;
import androidx.appcompat.app.j0_2;
import androidx.appcompat.app.k0_2;
import androidx.appcompat.app.x_2;
import androidx.appcompat.view.menu.d0_2;
import androidx.appcompat.view.menu.p_2;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import appevents.AppEvent;
import appevents.DeviceIds;
import appevents.EventBatch;
import appevents.EventQueue;
import appevents.QueueKey;

import breadcrumbs.BreadcrumbListener;

import kotlin.jvm.internal.Intrinsics;

import core.BreadcrumbWrite;
import core.Collector;
import core.EventReceiver;
import core.LazyValue;

import defaults.Defaults;

import events.EventLogger;

import extensions.Extension;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import migration.Migration;

import model.Payload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.IdentifierLoader;
import platform.Identifiers;

import prefs.SharedPrefsFactory;

import safety.CallGuard;

import scheduling.Scheduler;

import sdk.SdkEnvironment;

import text.TextViewWrapper;

/**
 * One Object field, delegate, is read as a different type by each group of methods: an
 * EventReceiver for breadcrumbs, a k0_2 or b1_2 for menu and animation callbacks, a HashMap of
 * QueueKey to EventQueue for event queues, a Bundle for notification parameters, and a Map of
 * TreeMaps for migrations. Each method casts delegate itself, so the constructor used decides
 * which methods can run without a ClassCastException.
 */
public final class CrashlyticsBridge
    implements d0_2, ViewPropertyAnimatorUpdateListener, EventLogger, BreadcrumbListener
{

    /**
     * Leaves delegate null, so logBreadcrumb returns at once until setBridge supplies a receiver.
     */
    public CrashlyticsBridge()
    {
    }

	@Override
	public void logBreadcrumb(Bundle bundle, String eventName) {
        // Events logged before setBridge runs, or after it is given null, are dropped without any
        // log line.
        EventReceiver bridge = (EventReceiver)delegate;
        if (bridge == null)
        {
            return;
        }

        try
        {
            // An event named purchase with a bundle holding value=5 gives a message like
            // $A$:{"name":"purchase","parameters":{"value":5}}.
            String logMessage = "$A$:" + toJsonEvent(bundle, eventName);
            Collector collector = bridge.collector;
            // The timestamp is milliseconds since the collector's startTime, not wall-clock time.
            long timestamp = System.currentTimeMillis() - collector.startTime;
            LazyValue lazyValue = collector.breadcrumbLog;
            BreadcrumbWrite breadcrumb = new BreadcrumbWrite(lazyValue, timestamp, logMessage);
            // The write is handed to the log's worker, so this method returns without waiting for
            // it.
            lazyValue.worker.submit(breadcrumb);
        }
        catch (JSONException e)
        {
            // Only JSONException is caught, for example when the bundle holds a double NaN that
            // JSONObject.put rejects; the event is then skipped.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
		
	}

    @Override
    public void setBridge(EventReceiver bridge)
    {
        // Replaces any earlier receiver.
        delegate = bridge;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
        {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    // Notifies the window callback when the root menu opens.
    @Override
    public boolean p(p_2 subMenu) {
		// Only the root menu notifies the callback, and only while the host's R flag is set; a
		// submenu passes through without notifying, and true is returned in every case.
		if (subMenu == subMenu.getRootMenu() && ((k0_2)delegate).R) {
	        Window.Callback callback = ((k0_2)delegate).z();
	        if (callback != null && !((k0_2)delegate).c0) {
	        	callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, subMenu);
	        }
		}
        return true;
	}

    @Override
	public void onAnimationUpdate(View valueAnimator) {
		((View) ((b1_2)delegate).d.getParent()).invalidate();
    }

    @Override
    public void onCloseMenu(p_2 menu, boolean allMenusAreClosing) {
    	p_2 parentMenu = menu.getRootMenu();
        // A menu is a submenu when its root is some other menu.
        boolean isSubMenu = parentMenu != menu;
        k0_2 host = (k0_2) delegate;
        if (isSubMenu) {
        	// Panels hold root menus, so a submenu is looked up by its root.
        	menu = parentMenu;
        }
        // Find the panel that holds the menu.
        j0_2[] panels = host.X;
        // A null panel array counts as empty, so no panel is found and nothing is closed.
        int count = panels != null ? panels.length : 0;
        j0_2 panel = null;
        for (int i = 0; i < count; i++) {
            j0_2 candidate = panels[i];
            // Null slots are skipped and the first panel holding the menu wins.
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel == null)
        	return;

        // A closing submenu calls p with the panel's a, the panel and the root menu, then r with
        // true; a root menu passes allMenusAreClosing on to r unchanged.
        if (isSubMenu) {
        	((k0_2)delegate).p(panel.a, panel, parentMenu);
        	((k0_2)delegate).r(panel, true);
        } else {
            ((k0_2)delegate).r(panel, allMenusAreClosing);
        }
    }

	
	public boolean getBoolean(String key) {
	    String value = getValue(key);
	    // True for "1" or for "true" in any case; null and every other value give false.
	    return "1".equals(value) || Boolean.parseBoolean(value);
	}

	public static String toJsonEvent(Bundle params, String name) throws JSONException {
	    final JSONObject json;
	    json = new JSONObject();
	    final JSONObject parameters = new JSONObject();
	    // An empty bundle still yields "parameters":{}.
	    for (String key : params.keySet()) {
	      parameters.put(key, params.get(key));
	    }
	    json.put("name", name);
	    json.put("parameters", parameters);
	    return json.toString();
	  }
	
	public static String stripGcmPrefix(String key) {
        // The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys come back
        // unchanged.
        if (key.startsWith("gcm.n.")) {
            key = key.substring(6);
        }
        return key;
    }
	
	public static boolean isTruthyFlag(Bundle data) {
	    // True only when gcm.n.e or gcm.notification.e is exactly "1"; unlike getBoolean, "true"
	    // does not count.
	    return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	
	/**
	 * Holds this object's lock and each queue's lock in turn; a blocked queue, or one whose size
	 * read throws (the failure is reported), adds 0 to the total.
	 */
	public synchronized int getQueuedCount() {
        int count = 0;

        for (EventQueue store : ((HashMap<QueueKey, EventQueue>)delegate).values()) {
          int size = 0;
          synchronized (store) {
            if (!CallGuard.isBlocked(store)) {
              try {
                size = store.events.size();
              } catch (Throwable e) {
                CallGuard.report(store, e);
                size = 0;
              }
            }
          }
          count += size;
        }

        return count;
    }
	
	 /**
	   * Adds each event into the {@link EventQueue} for its key.
	   *
	   * @param events Input set of events
	   */
	 public synchronized void dispatchEvents(EventBatch events) {
		    Set entrySet;
		    if (!CallGuard.isBlocked(events)) {
		      try {
		        entrySet = events.eventsByKey.entrySet();
		        // A null entry set makes this check throw, and that is caught below and reported
		        // like any other failure.
		        Intrinsics.checkNotNullExpressionValue(entrySet, "events.entries");
		      } catch (Throwable th) {
		        CallGuard.report(events, th);
		        entrySet = null;
		      }
		    } else {
		      entrySet = null;
		    }
		    // A blocked batch, or one whose entries cannot be read, adds nothing.
		    if (entrySet == null) {
		      return;
		    }
		    for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
		      // A key whose queue cannot be created has its events dropped, while the other keys
		      // still go through.
		      EventQueue store = getOrCreateStore((QueueKey) entry.getKey());
		      if (store == null) {
		        continue;
		      }

		      for (AppEvent event : (List<AppEvent>) entry.getValue()) {
		        store.add(event);
		      }
		    }
		  }

	 
	 public String getValue(String key) {
	        // The fallback applies only when the exact key is absent and starts with gcm.n.; for
	        // example a missing gcm.n.title reads gcm.notification.title if that key is present,
	        // and otherwise the original key is read and gives null.
	        if (!((Bundle) this.delegate).containsKey(key) && key.startsWith("gcm.n.")) {
	            String alternativeKey;
	            String requestedKey = key;
	            if (requestedKey.startsWith("gcm.n.")) {
	                alternativeKey = requestedKey.replace("gcm.n.", "gcm.notification.");
	            } else {
	                alternativeKey = requestedKey;
	            }
	            if (((Bundle) this.delegate).containsKey(alternativeKey)) {
	                key = alternativeKey;
	            }
	        }
	        // Bundle.getString gives null for a missing key or a value that is not a String.
	        return ((Bundle) this.delegate).getString(key);
	    }
	 
	 /**
	  * Tries the literal value first, then the string resource named by key_loc_key, formatted
	  * with the arguments from key_loc_args when that array is present.
	  */
	 public String getLocalizedString(String pkgName, Resources res, String key) {
	        String str = getValue(key);
	        if (!TextUtils.isEmpty(str)) {
	            return str;
	        }
	        String locKey = getValue(key.concat("_loc_key"));
	        if (TextUtils.isEmpty(locKey)) {
	            return null;
	        }

	        // getIdentifier returns 0 when the package has no string resource of that name.
	        int resId = res.getIdentifier(locKey, "string", pkgName);
	        if (resId == 0) {
	            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
	            return null;
	        }

	        // An absent or malformed args array leaves formatArgs null, so the resource is
	        // returned unformatted.
	        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
	        String[] formatArgs = null;
	        if (jsonArray != null) {
	            int length = jsonArray.length();
	            formatArgs = new String[length];
	            for (int i = 0; i < length; i++) {
	                formatArgs[i] = jsonArray.optString(i);
	            }
	        }

	        String localizedString = null;

	        if (formatArgs == null) {
	            localizedString = res.getString(resId);
	        } else {
	            try {
	                // A resource such as "%1$s bought %2$s" given only one argument throws
	                // MissingFormatArgumentException, and null is then returned.
	                localizedString = res.getString(resId, (Object[]) formatArgs);
	            } catch (MissingFormatArgumentException e) {
	                Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
	            }
	        }
	        return localizedString;
	    }
	 
	 public synchronized Set<QueueKey> getStateKeys() {
	        Set<QueueKey> keys;
	        // HashMap.keySet is a live view, not a copy: later map changes show in it, removing
	        // from it removes entries, and it is used after the lock is released.
	        keys = ((HashMap<QueueKey, EventQueue>)delegate).keySet();
	        Intrinsics.checkNotNullExpressionValue(keys, "stateMap.keys");
	        return keys;
	    }
	 
	  public synchronized EventQueue getOrCreateStore(QueueKey state) {
	    // A queue is created only on the first request for its key and reused after that.
	    EventQueue store = ((HashMap<QueueKey, EventQueue>)delegate).get(state);
	    if (store == null) {
	      Context context = SdkEnvironment.getContext();
	      Identifiers companion = Identifiers.companion;
	      Identifiers identifiers = IdentifierLoader.load(context);
	      
	      // When identifiers cannot be loaded, no queue is created or cached, so the next call for
	      // that key tries again.
	      if (identifiers != null) {
	        store = new EventQueue(identifiers, DeviceIds.forContext(context));
	      }
	    }
	    if (store == null) {
	      return store;
	    }
	    ((HashMap<QueueKey, EventQueue>)delegate).put(state, store);
	    return store;
	  }
	 
	    public Integer getInteger(String key) {
	        String stringVal = getValue(key);
	        // A missing or empty value gives null without logging.
	        if (TextUtils.isEmpty(stringVal)) {
	            return null;
	        }

	        try {
	            // "42" gives 42, while "4.2" or "abc" logs a warning and gives null.
	            return Integer.parseInt(stringVal);
	        } catch (NumberFormatException e) {
	            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + stringVal + ") into an int");
	            return null;
	        }
	    }
	 
	    public JSONArray getJsonArray(String key) {
	        String jsonArrayStr = getValue(key);
	        if (TextUtils.isEmpty(jsonArrayStr)) {
	            return null;
	        }

	        try {
	            // Only array text parses; object text such as {"a":1} throws JSONException, which
	            // gives null.
	            return new JSONArray(jsonArrayStr);
	        } catch (JSONException e) {
	            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + jsonArrayStr + ", falling back to default");
	            return null;
	        }
	    }
	 
	 public Bundle filterBundle() {
	        // The mappings are copied so the delegate bundle keeps every key; the copy keeps only
	        // "from" and keys starting with google.c.a., so {from, google.c.a.e, gcm.n.title}
	        // becomes {from, google.c.a.e}.
	        Bundle filteredBundle = new Bundle((Bundle) this.delegate);
	        // Keys are read from the delegate while removals go to the copy, so the set being
	        // iterated is never changed.
	        for (String key : ((Bundle) this.delegate).keySet()) {
	            boolean whitelisted;
	            if (key.startsWith("google.c.a.") || key.equals("from")) {
	                whitelisted = true;
	            } else {
	                whitelisted = false;
	            }

	            if (!whitelisted) {
	                filteredBundle.remove(key);
	            }
	        }
	        return filteredBundle;
	    }
	 
	 /**
	  * Its type depends on the constructor; the kind constructor can give a LinkedHashMap, a
	  * HashMap, a SharedPrefsFactory or Defaults.instance.
	  */
	 public Object delegate;


	public void addMigrations(Migration... migrations) {
		Intrinsics.checkNotNullParameter(migrations, "migrations");
		// Migrations are kept as startVersion mapped to a TreeMap of endVersion to Migration; a
		// later migration with the same start and end replaces the earlier one after a warning.
		for (Migration migration : migrations) {
            int beginVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            Map<Integer, TreeMap<Integer, Migration>> map = ((Map<Integer, TreeMap<Integer, Migration>>)this.delegate);
            TreeMap migrationsSubMap = (TreeMap)map.get(beginVersion);
            if (migrationsSubMap == null) {
                migrationsSubMap = new TreeMap<>();
                map.put(beginVersion, migrationsSubMap);
            }
            TreeMap migrationsSubMap2 = migrationsSubMap;
            if (migrationsSubMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + migrationsSubMap2.get(endVersion) + " with " + migration);
            }
            migrationsSubMap2.put(endVersion, migration);
        }
    }
    
    private void initByKind(int kind) {
        Object value;
        // 10 gives a LinkedHashMap, 11 a HashMap, 17 a SharedPrefsFactory timed in minutes, and
        // any other kind the shared Defaults.instance.
        switch (kind) {
            case 10:
                value = new LinkedHashMap();
                break;
            case 11:
                value = new HashMap();
                break;
            case 17:
                initWithTimeUnit(TimeUnit.MINUTES);
                // Returns here so the delegate set by initWithTimeUnit is not overwritten below.
                return;
            default:
                value = Defaults.instance;
                break;
        }
        this.delegate = value;
    }

    public CrashlyticsBridge(int kind) {
        initByKind(kind);
    }
    
    private void initWithTimeUnit(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        this.delegate = new SharedPrefsFactory(Scheduler.shared, timeUnit);
    }

    public CrashlyticsBridge(Bundle bundle) {
        // The mappings are copied, so later changes to the caller's bundle are not seen here.
        this.delegate = new Bundle(bundle);
    }

    public CrashlyticsBridge(Object delegate) {
        this.delegate = delegate;
    }

    public CrashlyticsBridge(Payload payload) {
        this.delegate = payload;
    }

    public CrashlyticsBridge(byte[] bytes, int limit) {
        // wrap shares bytes rather than copying them. limit must lie within 0..bytes.length, or
        // Buffer.limit throws IllegalArgumentException.
        this.delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    public CrashlyticsBridge(TextView textView) {
        // A null view throws NullPointerException with this message.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.delegate = new TextViewWrapper(textView);
    }

    public CrashlyticsBridge(x_2 androidComponent) {
        Extension extension = (Extension) androidComponent.g(Extension.class);
        // The delegate stays null when the component supplies no Extension.
        this.delegate = extension == null ? null : extension.value;
    }

    public CrashlyticsBridge(TimeUnit timeUnit) {
        // Like kind 17, but with the caller's time unit.
        initWithTimeUnit(timeUnit);
    }

}
