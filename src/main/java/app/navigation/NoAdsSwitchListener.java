package app.navigation;

import android.widget.CompoundButton;

import translator.voice.language.translate.speak.R;

/** Kind 1: turning the no-ads switch on turns it back off and opens the premium screen. */
public final class NoAdsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity activity;
    public final int kind;

    public NoAdsSwitchListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            button.setChecked(false);
            activity.navigate(R.id.nav_to_premium, null);
        }
    }
}
