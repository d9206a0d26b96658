package screens;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e4.q0_2;

import app.billing.q_2;

import app.fragment.owner.FragmentOwnerProvider;

import app.languages.tasks.LanguagesViewModel;
import app.languages.tasks.PublishLanguageItems;

import app.ui.binding.InputBarBinding;
import app.ui.binding.LanguageItemBinding;

import lang.ui.LangAdapter;

import k8.z0;

import koin.KoinViewModel;

import m7.b0_2;

import translator.voice.language.translate.speak.R;

import w1.s_2;

/**
 * Base for screens with a language selector that opens a searchable popup list.
 */
public abstract class LanguagePickerFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public Drawable bgInactive;
    public Drawable bgActive;
    public PopupWindow popup;
    public final l7.f_2 viewModelDelegate;

    public LanguagePickerFragment() {
        FragmentOwnerProvider viewModelOwner = new FragmentOwnerProvider(this, 2);
        this.viewModelDelegate = r4.b_2.k(3, new q_2(this, viewModelOwner, 1));
    }

    /**
     * Passes a layout id to Fragment; the view model delegate is built through its own owner
     * provider.
     */
    public LanguagePickerFragment(int i) {
        super(i);
        FragmentOwnerProvider viewModelOwner = new FragmentOwnerProvider(this, 3);
        this.viewModelDelegate = r4.b_2.k(3, new q_2(this, viewModelOwner, 2));
    }

    /**
     * Turns the arrow half a turn from toValue. For example, 180 animates 180 to 360, which looks
     * the same as 0.
     */
    public static void rotateArrow(LanguageItemBinding binding, float toValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", toValue, toValue + 180f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public final void closePopup(LanguageItemBinding binding) {
        View view = getView();
        if (view == null) {
            return;
        }

        binding.root.setBackground(this.bgInactive);
        rotateArrow(binding, 180f);
        // popup is only assigned in showPopup, so showPopup must have run before this.
        this.popup.dismiss();
    }

    public final LanguagesViewModel getViewModel() {
        return (LanguagesViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Each call builds a new adapter, popup and pair of collectors. It does nothing if the view is
     * gone.
     */
    public final void showPopup(LanguageItemBinding binding, boolean isSource) {
        View view = getView();
        if (view == null) return;

        Context context = requireContext();
        w7.a_2.l(context, "requireContext()");
        LayoutInflater inflater = getLayoutInflater();
        w7.a_2.l(inflater, "layoutInflater");
        s_2 selectionListener = new s_2(9, this, binding);
        LangAdapter adapter = new LangAdapter(inflater, selectionListener);

        Drawable activeDrawable = h8.x_2.j(context, R.drawable.bg_cam_lang_selector_wrap_active);
        w7.a_2.j(activeDrawable);
        this.bgActive = activeDrawable;

        Drawable inactiveDrawable = h8.x_2.j(context, R.drawable.bg_cam_lang_selector_wrap);
        w7.a_2.j(inactiveDrawable);
        this.bgInactive = inactiveDrawable;
        
        com.google.android.material.snackbar.a_2 wrapClickListener = new com.google.android.material.snackbar.a_2(1, this, binding);
        binding.root.setOnClickListener(wrapClickListener);

        if (getView() != null) {
            View popupViewRoot = getLayoutInflater().inflate(R.layout.popup_languages, null, false);
            int i = R.id.languages;
            // i tracks the id looked up last, so the exception names the first view that is
            // missing.
            RecyclerView languages = (RecyclerView) l6.b_2.i(R.id.languages, popupViewRoot);
            View searchViewView = null;
            if (languages != null) {
                i = R.id.search_view;
                searchViewView = l6.b_2.i(R.id.search_view, popupViewRoot);
            }
            if (searchViewView == null) {
                String resName = popupViewRoot.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            InputBarBinding searchView = InputBarBinding.bind(searchViewView);
            CardView cardView = (CardView) popupViewRoot;
            InputBarBinding popupBinding = new InputBarBinding(cardView, languages, searchView);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. true makes the popup
            // focusable so the search field can take keyboard input.
            popup = new PopupWindow(cardView, -1, -2, true);
            popup.setOnDismissListener(new PopupDismissListener(this, binding));
            requireContext();
            languages.setLayoutManager(new LinearLayoutManager());
            languages.setAdapter(adapter);
            ImageView clear = (ImageView) searchView.content;
            w7.a_2.l(clear, "popupBinding.searchView.btnClear");
            // Hidden at first because the field is cleared next. The watcher shows it once text is
            // typed.
            clear.setVisibility(8);
            EditText inputField = (EditText) searchView.extra;
            // The text is cleared before the watcher is added, so clearing does not start a
            // search.
            inputField.getText().clear();
            inputField.addTextChangedListener(new SearchTextWatcher(popupBinding, this));
            clear.setOnClickListener(new q0_2(popupBinding, 3));
        }

        z0 flow = getViewModel().targetLanguageState;
        LifecycleOwner owner = getViewLifecycleOwner();
        w7.a_2.l(owner, "viewLifecycleOwner");
        b0_2.C(h8.x_2.l(owner), null, 0, new SelectedLanguageCollector(owner, flow, null, this, binding), 3);

        z0 countriesFlow = getViewModel().itemsState;
        LifecycleOwner countriesOwner = getViewLifecycleOwner();
        w7.a_2.l(countriesOwner, "viewLifecycleOwner");
        b0_2.C(h8.x_2.l(countriesOwner), null, 0, new AdapterUpdateCollector(countriesOwner, countriesFlow, null, adapter), 3);

        // Only the source selector asks the view model to publish the items. The target selector
        // uses whatever itemsState already holds.
        if (isSource) {
            LanguagesViewModel viewModel = getViewModel();
            viewModel.getClass();
            KoinViewModel.launchInViewModelScope(viewModel, null, new PublishLanguageItems(viewModel, null), 3);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dismisses the popup together with the view. This requires showPopup to have run, since
        // popup is set only there.
        super.onDestroyView();
        this.popup.dismiss();
    }
}
