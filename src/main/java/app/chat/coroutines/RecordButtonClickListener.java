/*
 * Click handler that asks the fragment's ad manager to show an interstitial if one is due, passing
 * the activity, a frequency value read from the fragment at click time, and a PulseButtonAction
 * bound to the fragment; kind picks which frequency and action index are used.
 */
package app.chat.coroutines;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ua.selleria.ui.screen.chat.ChatFragment;
import app.monetization.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class RecordButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick reads it on every click.
     */
    public final int kind;
    public final ChatFragment fragment;
    public final FragmentActivity activity;

    public RecordButtonClickListener(ChatFragment fragment, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentActivity activity = this.activity;
        ChatFragment fragment = this.fragment;
        switch (kind) {
            // Kind 0 pairs the error rule with action 0. A null fragment or activity throws before
            // any ad call. adHost's value must be an AdManager, or the cast throws.
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ((AdManager) fragment.adHost.getValue()).showInterstitialIfDue(activity, fragment.recordFirstAdFrequency.getValue(), new PulseButtonAction(fragment, 0));
                return;
            }
            // Every kind other than 0, not just 1, takes this branch, using the second frequency
            // and action 1 with the same null checks.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ((AdManager) fragment.adHost.getValue()).showInterstitialIfDue(activity, fragment.recordSecondAdFrequency.getValue(), new PulseButtonAction(fragment, 1));
                return;
            }
        }
    }
}
