package com.google.android.material.chip;

import android.widget.CompoundButton;

import app.navigation.BaseActivity;

import translator.voice.language.translate.speak.R;

/** The app's merged listener (not Material); kind 1: the no-ads switch opens the premium screen. */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity activity;
    public final int kind;

    public a_2(BaseActivity activity, int kind) {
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
