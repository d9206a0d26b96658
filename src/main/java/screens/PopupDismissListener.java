package screens;

import android.widget.PopupWindow;

import app.ui.binding.LanguageItemBinding;

// Закрываем меню при его скрытии
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LanguagePickerFragment fragment;
    public final LanguageItemBinding binding;

    public PopupDismissListener(LanguagePickerFragment languagePickerFragment, LanguageItemBinding languageItemBinding) {
        this.fragment = languagePickerFragment;
        this.binding = languageItemBinding;
    }

    /**
     * Runs on every dismissal, including outside touches and back, so the item's background and
     * arrow are reset in one place.
     */
    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = LanguagePickerFragment.DEFAULT_STATE;
        this.fragment.closePopup(this.binding);
    }
}
