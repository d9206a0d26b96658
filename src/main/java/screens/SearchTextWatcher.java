package screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import app.languages.tasks.LanguagesViewModel;
import app.ui.binding.InputBarBinding;

// Добавляем слушатель ввода
public final class SearchTextWatcher implements TextWatcher {
    public final InputBarBinding popupBinding;
    public final LanguagePickerFragment fragment;

    public SearchTextWatcher(InputBarBinding inputBarBinding, LanguagePickerFragment languagePickerFragment) {
        this.popupBinding = inputBarBinding;
        this.fragment = languagePickerFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i7, int i9) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i7, int i9) {
        // inputField holds the nested search-bar binding built in showPopup, and its clearButton
        // is the clear button.
        ImageView btnClear = (ImageView) ((InputBarBinding) this.popupBinding.inputField).clearButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnClear, "popupBinding.searchView.btnClear");
        // The clear button is GONE (8) when the text is null or empty, and VISIBLE (0) otherwise.
        btnClear.setVisibility((charSequence != null && charSequence.length() != 0 ? 0 : 1) != 0 ? 8 : 0);
        if (charSequence != null) {
            int i10 = LanguagePickerFragment.DEFAULT_STATE;
            LanguagesViewModel viewModel = this.fragment.getViewModel();
            String searchCommand = charSequence.toString();
            viewModel.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchCommand, "query");
            // Each change starts a new search in the view model scope with the whole current text,
            // not just the changed range.
            LanguagePopupTasks.search(viewModel, searchCommand);
        }
    }
}
