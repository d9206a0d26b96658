// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import a2.u1_2;
import a2.y2_2;
import a2.z2_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.v0_2;
import androidx.appcompat.widget.w1_2;
import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions;

import ca.z_2;

import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.tasks.Task;

import app.flow.x_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o.b2_2;
import o.l1_2;

/**
 * Shared implementation of several small callbacks; what {@code delegate} holds depends on the
 * constructor that was used.
 */
public class MixedDelegate
        implements w1_2,
        androidx.appcompat.view.menu.n_2,
        z.d_2,
        y0.j_2,
        androidx.cardview.widget.d_2,
        androidx.emoji2.text.l_2,
        l5.a_2,
        zzu,
        e7.b_2,
        ca.f_2 {

    /**
     * Each method casts this field to the type it needs, so a method called on an instance built
     * for a different role fails with ClassCastException.
     */
    public Object delegate;

    @Override
    public final Object zza(Object obj) {
        // Requires delegate to hold a Matrix; the returned block is built from the result and that
        // same matrix.
        Matrix matrix = (Matrix) this.delegate;
        zzse result = (zzse) obj;
        result.zzb();
        result.zza();
        return new mlkit.text.TextBlock(result, matrix);
    }

    @Override
    public final Object l(z_2 completer) {
        // The future is bound to the completer, and a listener built from this and the future is
        // registered on the completer before the future is returned.
        ca.i_2 future = new ca.i_2(completer);
        ca.h_2 listener = new ca.h_2(1, this, future);
        completer.d(listener);
        return future;
    }

    public final void handleUncaughtException(b3.g_2 provider, Thread thread, Throwable th) {
        c5.l_2 controller = (c5.l_2) this.delegate;
        // Locking on the controller makes uncaught exceptions from several threads get handled one
        // after another.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The time is taken before the task is submitted, so the handling task gets the moment
            // the exception was seen, not the moment it runs.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.e.s(new c5.i_2(controller, currentTimeMillis, th, thread, provider));
            try {
                // keeps the TimeoutException handler below valid for the compiler
                if (false) {
                    throw (TimeoutException) null;
                }
                // Any exception from this call is logged and not rethrown; a timeout gets its own
                // message.
                c5.x_2.a(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final Type j() {
        // Only valid when delegate was given a Type through the Object constructor.
        return (Type) this.delegate;
    }

    /**
     * Intentionally empty.
     */
    @Override
    public final void o(androidx.cardview.widget.c_2 card) {
    }

    @Override
    public final float a(androidx.cardview.widget.c_2 card) {
        return unwrap(card).h;
    }

    @Override
    public final String b(y0.i_2 completer) {
        // A second call fails with IllegalStateException, because the completer may be stored in
        // field n only once.
        Preconditions.checkState(((z.e_2) this.delegate).n == null, "The result can only set once!");
        Object obj = this.delegate;
        ((z.e_2) obj).n = completer;
        // The tag uses the delegate's own toString.
        return "FutureChain[" + obj + "]";
    }

    @Override
    public final ColorStateList c(androidx.cardview.widget.c_2 card) {
        return unwrap(card).k;
    }

    @Override
    public final void d(androidx.cardview.widget.c_2 card, float radius) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        // Negative radii are rejected before anything changes.
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounds half up to a whole number: 3.4 becomes 3.0 and 3.5 becomes 4.0.
        float rounded = (int) (radius + 0.5f);
        // Only a changed value sets flag l and invalidates the drawable; the minimum size and
        // padding are still recomputed either way.
        if (drawable.f != rounded) {
            drawable.f = rounded;
            drawable.l = true;
            drawable.invalidateSelf();
        }
        g(card);
    }

    @Override
    public final float e(androidx.cardview.widget.c_2 card) {
        return unwrap(card).j;
    }

    @Override
    public final void f(Throwable th) {
        b2_2 session = (b2_2) this.delegate;
        // Steps run in order: the session's own o(), then the tracker's a(session), then removal
        // from tracker.e while holding tracker.b.
        session.o();
        l1_2 tracker = session.b;
        tracker.a(session);
        synchronized (tracker.b) {
            tracker.e.remove(session);
        }
    }

    @Override
    public final void g(androidx.cardview.widget.c_2 card) {
        // Padding comes from the drawable, and the minimum size is rounded up from m and k; both
        // are pushed to the card holder.
        Rect rect = new Rect();
        unwrap(card).getPadding(rect);
        int minWidth = (int) Math.ceil(m(card));
        int minHeight = (int) Math.ceil(k(card));
        androidx.cardview.widget.a_2 holder = (androidx.cardview.widget.a_2) card;
        holder.a(minWidth, minHeight);
        holder.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final void h(c5.g_2 callback) {
        // With zero core threads and an unbounded queue, the pool never runs more than one thread,
        // and tasks wait in the queue behind it.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new androidx.emoji2.text.a_2("EmojiCompatInitializer"));
        // Lets that one thread end after 15 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is handed to the task along with the callback.
        threadPoolExecutor.execute(new o.k_2(this, callback, threadPoolExecutor, 3));
    }

    @Override
    public final float i(androidx.cardview.widget.c_2 card) {
        return unwrap(card).f;
    }

    @Override
    public final float k(androidx.cardview.widget.c_2 card) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        float insetShadow = drawable.a;
        float cornerRadius = drawable.f;
        float maxShadowSize = drawable.h;
        // Worked example with a=1, f=4, h=2: max(2, 4+1+1.5) = 6.5, so the result is (3+1)*2 + 13
        // = 21.
        float max = Math.max(maxShadowSize, (cornerRadius + insetShadow) + ((1.5f * maxShadowSize) / 2.0f));
        return ((drawable.h * 1.5f) + insetShadow) * 2.0f + (2.0f * max);
    }

    @Override
    public final float m(androidx.cardview.widget.c_2 card) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        float insetShadow = drawable.a;
        float cornerRadius = drawable.f;
        float maxShadowSize = drawable.h;
        // Same inputs as k but without the 1.5 factor: max(2, 4+1+1) = 6, so the result is (2+1)*2
        // + 12 = 18.
        float max = Math.max(maxShadowSize, (cornerRadius + insetShadow) + (maxShadowSize / 2.0f));
        return (drawable.h + insetShadow) * 2.0f + (2.0f * max);
    }

    @Override
    public final void n(androidx.cardview.widget.a_2 holder, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        // The drawable is stored in holder.a before g runs, because g reads it back through
        // unwrap.
        androidx.cardview.widget.f_2 drawable = new androidx.cardview.widget.f_2(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView cardView = holder.b;
        drawable.o = cardView.getPreventCornerOverlap();
        drawable.invalidateSelf();
        holder.a = drawable;
        // The drawable is installed as the card's background, and then g sets the card's minimum
        // size and padding from it.
        cardView.setBackgroundDrawable(drawable);
        g(holder);
    }

    @Override
    public final boolean onMenuItemSelected(androidx.appcompat.view.menu.p_2 menu, MenuItem menuItem) {
        // Returning false leaves the selection unhandled here.
        return false;
    }

    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.p_2 menu) {
        // If the overflow menu is showing, the panel is reported closed; otherwise it is reported
        // opened only when onPreparePanel agrees.
        if (((v0_2) this.delegate).a.a.isOverflowMenuShowing()) {
            ((v0_2) this.delegate).b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (((v0_2) this.delegate).b.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            ((v0_2) this.delegate).b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is ignored.
        Void ignored = (Void) obj;
    }

    @Override
    public final void p(androidx.cardview.widget.c_2 card, float elevation) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        // Only the first value changes; h is passed back unchanged.
        drawable.b(elevation, drawable.h);
    }

    @Override
    public final void q(androidx.cardview.widget.c_2 card) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        androidx.cardview.widget.a_2 holder = (androidx.cardview.widget.a_2) card;
        // Picks up the card's current preventCornerOverlap setting, then recomputes size and
        // padding.
        drawable.o = holder.b.getPreventCornerOverlap();
        drawable.invalidateSelf();
        g(holder);
    }

    @Override
    public final void r(androidx.cardview.widget.c_2 card, ColorStateList colorStateList) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        // Changes only the colors, so the size and padding are left as they are.
        drawable.a(colorStateList);
        drawable.invalidateSelf();
    }

    @Override
    public final void s(androidx.cardview.widget.c_2 card, float maxElevation) {
        androidx.cardview.widget.f_2 drawable = unwrap(card);
        // Keeps j, replaces the second value, then recomputes the minimum size and padding.
        drawable.b(drawable.j, maxElevation);
        g(card);
    }

    public final String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException is swallowed, and whatever was written before it is returned.
            writeTo(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public final void writeTo(Object obj, Writer writer) throws IOException {
        n5.d_2 config = (n5.d_2) this.delegate;
        // Requires delegate to be an n5.d_2; its a to d fields configure a fresh encoder for each
        // call.
        n5.e_2 encoder = new n5.e_2(writer, config.a, config.b, config.c, config.d);
        encoder.a(obj);
        // After encoding, c() runs and then b is flushed, so buffered output reaches the writer
        // before this method returns.
        encoder.c();
        encoder.b.flush();
    }

    public MixedDelegate(Context context) {
        // Keeps the application context rather than the context that was passed in.
        this.delegate = context.getApplicationContext();
    }

    public MixedDelegate(List list) {
        this.delegate = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            a1.a_2.s(it.next());
            ((List) this.delegate).add(null);
        }
    }

    public MixedDelegate(androidx.appcompat.app.x_2 host) {
        // Stores whatever host.g returns for r.f_2.class.
        this.delegate = (r.f_2) host.g(r.f_2.class);
    }

    public MixedDelegate(z2_2 store, x_2 factory) {
        // Only the f field of the built u1_2 is kept.
        this.delegate = new u1_2(new y2_2(factory, null), null, store).f;
    }

    public MixedDelegate(Object obj) {
        this.delegate = obj;
    }

    public final ArrayList toList() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((List) this.delegate).iterator();
        if (it.hasNext()) {
            a1.a_2.s(it.next());
            throw null;
        }
        return arrayList;
    }

    public static androidx.cardview.widget.f_2 unwrap(androidx.cardview.widget.c_2 card) {
        // The card must be an a_2 whose a field holds the drawable set in n; otherwise the cast
        // throws ClassCastException.
        return (androidx.cardview.widget.f_2) ((androidx.cardview.widget.a_2) card).a;
    }
}
