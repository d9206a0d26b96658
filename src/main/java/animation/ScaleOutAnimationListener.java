/*
 * Animator listener that, once an animation ends, leaves an ImageView fully shrunk and transparent
 * and then runs a caller-supplied callback. The start, repeat and cancel callbacks only check
 * their argument for null, so all the work happens in onAnimationEnd.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleOutAnimationListener implements Animator.AnimatorListener {
    public final ImageView view;
    public final Function0<?> endAction;

    public ScaleOutAnimationListener(ImageView imageView, Function0<?> action) {
        this.view = imageView;
        this.endAction = action;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Scale and alpha are set to 0 here rather than left to the animation's last frame, so the
        // view ends hidden whatever values were last animated, and endAction runs only after that.
        View target = this.view;
        target.setScaleX(0.0f);
        target.setScaleY(0.0f);
        target.setAlpha(0.0f);
        this.endAction.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
