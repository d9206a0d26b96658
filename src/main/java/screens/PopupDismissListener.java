/*
 * Bridges PopupWindow dismissal back to the fragment. showPopup registers one per popup with its
 * selector binding, and onDismiss calls closePopup so the row's background and arrow are reset
 * however the popup closed.
 */
package screens;

import android.widget.PopupWindow;

import app.ui.binding.LanguageItemBinding;

// Закрываем меню при его скрытии
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LanguagePickerFragment fragment;
    public final LanguageItemBinding binding;

    public PopupDismissListener(LanguagePickerFragment fragment, LanguageItemBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.fragment.closePopup(this.binding);
    }
}
