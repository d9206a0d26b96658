/*
 * Turns edits in the popup's search field into language searches. showPopup registers one with the
 * popup binding and the fragment. Each change toggles the clear button and passes the full text to
 * LanguagePopupTasks.search with the fragment's view model.
 */
package screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import app.languages.tasks.LanguagesViewModel;
import app.ui.binding.InputBarBinding;

// Добавляем слушатель ввода
public final class SearchTextWatcher implements TextWatcher {
    public final InputBarBinding popupBinding;
    public final LanguagePickerFragment fragment;

    public SearchTextWatcher(InputBarBinding popupBinding, LanguagePickerFragment fragment) {
        this.popupBinding = popupBinding;
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged acts; TextWatcher requires the other two callbacks.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // inputField holds the nested search-bar binding built in showPopup, and its clearButton
        // is the clear button.
        ImageView btnClear = (ImageView) ((InputBarBinding) this.popupBinding.inputField).clearButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnClear, "popupBinding.searchView.btnClear");
        // Shown only while there is text: typing "de" (length 2) shows it, and clearing to ""
        // hides it.
        btnClear.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.GONE);
        // The whole current text is sent as the query on each change, including an empty one after
        // clearing.
        if (s != null) {
            LanguagesViewModel viewModel = this.fragment.getViewModel();
            String query = s.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
            LanguagePopupTasks.search(viewModel, query);
        }
    }
}
