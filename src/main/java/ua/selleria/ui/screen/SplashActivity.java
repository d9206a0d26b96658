/*
 * Shows a full-screen splash with a spinning arrow while a start-up coroutine runs, and hands off
 * to MainActivity. onCreate builds the view binding by hand, looking up three child views in order
 * and throwing with the name of the first one missing. It then starts an endless rotation
 * animation and launches SplashStartCollector in the lifecycle scope on the main dispatcher. The
 * static navigateToMain opens MainActivity and finishes the splash. The premium state, ad manager
 * and launch counter are each resolved lazily under synchronization on first use, and onDestroy
 * cancels the animator.
 */
package ua.selleria.ui.screen;

import screens.SplashStartCollector;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.LanguagePairBinding;

import app.billing.DependencyResolver;

import app.monetization.AdManager;
import app.monetization.PremiumBillingManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import translator.voice.language.translate.speak.R;

import home.LaunchCounter;

import views.ViewLookup;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public ObjectAnimator rotationAnimator;
    public final Lazy premiumState$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 4));
    public final Lazy adManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 5));
    public final Lazy launchCounter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 6));
    public LanguagePairBinding binding;
    public boolean isNavigating;

    /**
     * Setting pendingShow stops MainActivity's first onStart from showing an app-open ad right
     * after the splash. Premium users never get the extra. Others get openPremium equal to
     * isOddLaunch().
     */
    public static final void navigateToMain(SplashActivity splashActivity) {
        ((AdManager) splashActivity.adManager$delegate.getValue()).pendingShow = true;
        // The three lazy dependencies used here are only created on the first call, if not already
        // created.
        Intent intent = new Intent(splashActivity, MainActivity.class);
        if (!((PremiumBillingManager) splashActivity.premiumState$delegate.getValue()).isPremium) {
            // The extra carries whatever isOddLaunch returns, so it can be false as well as true.
            intent.putExtra("openPremium", ((LaunchCounter) splashActivity.launchCounter$delegate.getValue()).isOddLaunch());
        }
        splashActivity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        splashActivity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is used as both flag and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent; the root becomes the content view once every required child is
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.gdl;
        // Each lookup advances missingId before the next one, so a failure names the first missing
        // view. For example, if gdl is found but progress_bar is not, the chain falls through with
        // missingId set to progress_bar.
        Guideline guideline = (Guideline) ViewLookup.findChildViewById(R.id.gdl, view);
        if (guideline != null) {
            missingId = R.id.progress_bar;
            ImageView progressBar = (ImageView) ViewLookup.findChildViewById(R.id.progress_bar, view);
            if (progressBar != null) {
                missingId = R.id.textView;
                TextView textView = (TextView) ViewLookup.findChildViewById(R.id.textView, view);
                if (textView != null) {
                    this.binding = new LanguagePairBinding((ConstraintLayout) view, guideline, progressBar, textView);
                    // Turning off decor fitting lets the splash content draw behind the system
                    // bars.
                    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                    setContentView(this.binding.rootView);
                    ImageView imageView = this.binding.arrow;
                    // Turns 0 to 360 degrees every 1000 ms at constant speed, and INFINITE repeats it
                    // forever. It stops only when cancelled in onDestroy.
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f}).setDuration(1000L);
                    rotation.setInterpolator(new LinearInterpolator());
                    rotation.setRepeatCount(ValueAnimator.INFINITE);
                    rotation.setRepeatMode(ValueAnimator.RESTART);
                    // Kept in a field so onDestroy can cancel it.
                    this.rotationAnimator = rotation;
                    rotation.start();
                    this.isNavigating = false;
                    // Coroutines in lifecycleScope are cancelled when the activity is destroyed,
                    // so the collector does not outlive the splash.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashStartCollector(this, null));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the resource name makes the
        // failure readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObjectAnimator objectAnimator = this.rotationAnimator;
        // The field is still null if onCreate threw before the animator was created.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }
}
