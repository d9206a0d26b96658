/*
 * A FrameLayout that stacks two full-size ImageViews, a ring under an icon, and can make the icon
 * beat. startPulse sets isPulsing and runs an endless scale animation. The listener reads
 * isPulsing on every frame, so any code that clears the flag stops the beat. setIcon swaps only
 * the icon's picture.
 */
package ua.selleria.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import translator.voice.language.translate.speak.R;

/**
 * A round action button: an icon over a ring. The ring shows while work is running; startPulse
 * makes the icon beat until isPulsing is cleared.
 */
public class PulseFloatingButton extends FrameLayout {
    public final ImageView micIcon;
    public final ImageView pulseRing;
    public boolean isPulsing;
    public ValueAnimator pulseAnimator;
    public ValueAnimator.AnimatorUpdateListener pulseAnimatorListener;

    public PulseFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring is added first, so it draws under the icon, and it starts out GONE.
        pulseRing = new ImageView(context);
        pulseRing.setImageResource(R.drawable.translator_pulse_ring);
        pulseRing.setVisibility(GONE);
        addView(pulseRing, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        micIcon = new ImageView(context);
        micIcon.setImageResource(R.drawable.translator_ic_send);
        addView(micIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
    }

    public void startPulse() {
        // A second call while pulsing does not add a second animator.
        if (isPulsing) {
            return;
        }
        isPulsing = true;
        pulseAnimatorListener = animation -> {
            // Clearing isPulsing ends the beat at its next frame.
            float scale = isPulsing ? (float) animation.getAnimatedValue() : 1f;
            micIcon.setScaleX(scale);
            micIcon.setScaleY(scale);
            // The scale is reset to 1 in the same frame in which the animator is cancelled, so the
            // icon is left at its normal size. After that, startPulse can begin a new beat.
            if (!isPulsing) {
                animation.cancel();
            }
        };
        // The scale goes from 1 to 1.15 over 600 ms and then back, forever, so one full beat out
        // and back takes 1.2 s.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.15f);
        pulseAnimator.setDuration(600);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.addUpdateListener(pulseAnimatorListener);
        pulseAnimator.start();
    }

    public void setIcon(int resId) {
        micIcon.setImageResource(resId);
    }
}
