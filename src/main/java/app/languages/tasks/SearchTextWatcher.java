package app.languages.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import ua.selleria.ui.screen.languages.LanguagesFragment;

/**
 * Shows the clear button while the query has text and starts a search on each change. Mode 0
 * searches the source side, mode 1 the target side, and other modes only toggle the
 * button.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final LanguagesFragment fragment;
    public final int mode;

    public SearchTextWatcher(int mode, LanguagesFragment fragment) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ImageView imageView = (ImageView) fragment.getBinding().searchView.btnClear;
        // The clear button is shown only while the query is not empty.
        imageView.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.GONE);
        // Null text hides the button and starts no search.
        if (s != null) {
            switch (mode) {
                case 0: {
                    LanguagesViewModel viewModel = fragment.getViewModel();
                    // toString takes a snapshot, because the Editable keeps changing as the user
                    // types.
                    String query = s.toString();
                    // Each change launches a new task in the view model's scope. Earlier tasks are
                    // not cancelled here.
                    viewModel.search(0, query);
                    return;
                }
                case 1: {
                    LanguagesViewModel viewModel = fragment.getViewModel();
                    String query = s.toString();
                    viewModel.search(1, query);
                    return;
                }
                default:
                    return;
            }
        }
    }
}
