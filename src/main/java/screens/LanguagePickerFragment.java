/*
 * Base fragment for screens with a language selector row that opens a searchable drop-down list of
 * languages. showPopup wires one selector binding. It builds the adapter and popup, connects the
 * search field through SearchTextWatcher and dismissal through PopupDismissListener, and starts
 * collectors that keep the row's name, icon and list contents in step with the view model's flows.
 * A tap on the row toggles the popup, and a pick or any dismissal runs closePopup, which restores
 * the row's look. popup and the two backgrounds are fields set inside showPopup and read by
 * closePopup and the tap handler.
 */
package screens;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.billing.LanguagesViewModelProducer;

import app.fragment.owner.FragmentOwnerProvider;

import app.language.Language;
import app.languages.tasks.LanguagesViewModel;

import app.ui.binding.InputBarBinding;
import app.ui.binding.LanguageItemBinding;
import kotlin.jvm.internal.Intrinsics;

import lang.ui.LangAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import translator.voice.language.translate.speak.R;

public abstract class LanguagePickerFragment extends Fragment {
    public Drawable bgInactive;
    public Drawable bgActive;
    public PopupWindow popup;
    /**
     * Created on the first getViewModel call, with LazyThreadSafetyMode.NONE, which takes no lock.
     */
    public final kotlin.Lazy viewModelDelegate;

    public LanguagePickerFragment() {
        // Both constructors build the same lazy view model and differ only in the layout passed to
        // Fragment and the integers given to the owner provider and producer.
        FragmentOwnerProvider viewModelOwner = new FragmentOwnerProvider(this, 2);
        this.viewModelDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LanguagesViewModelProducer(this, viewModelOwner, 1));
    }

    public LanguagePickerFragment(int layoutId) {
        super(layoutId);
        FragmentOwnerProvider viewModelOwner = new FragmentOwnerProvider(this, 3);
        this.viewModelDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LanguagesViewModelProducer(this, viewModelOwner, 2));
    }

    /**
     * Spins the arrow half a turn, from toValue to toValue + 180, over 300 ms and slows at the
     * end. closePopup passes 180, turning it from 180 to 360, and the tap handler passes 0,
     * turning it from 0 to 180.
     */
    public static void rotateArrow(LanguageItemBinding binding, float toValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.arrow, "rotation", toValue, toValue + 180f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Returns early once the fragment's view is gone. It is reached from a pick, from a tap while
     * the popup is open, and from PopupDismissListener.
     */
    public final void closePopup(LanguageItemBinding binding) {
        View view = getView();
        if (view == null) {
            return;
        }

        binding.rootView.setBackground(this.bgInactive);
        rotateArrow(binding, 180f);
        this.popup.dismiss();
    }

    public final LanguagesViewModel getViewModel() {
        return (LanguagesViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Wires one selector row. isSource only decides whether the view model's items are published
     * at the end.
     */
    public final void showPopup(LanguageItemBinding binding, boolean isSource) {
        View view = getView();
        if (view == null) return;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LayoutInflater inflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // A pick becomes the target language and closes the popup.
        kotlin.jvm.functions.Function1<Language, kotlin.Unit> selectionListener = lang -> {
            getViewModel().selectLanguage(lang);
            closePopup(binding);
            return kotlin.Unit.INSTANCE;
        };
        LangAdapter adapter = new LangAdapter(inflater, selectionListener);

        // Both backgrounds are reloaded on every call, and checkNotNull throws if a drawable can't
        // be resolved. The fields are shared, so the last call's drawables are what every row's
        // handlers read.
        Drawable activeDrawable = ContextCompat.getDrawable(context, R.drawable.bg_cam_lang_selector_wrap_active);
        Intrinsics.checkNotNull(activeDrawable);
        this.bgActive = activeDrawable;

        Drawable inactiveDrawable = ContextCompat.getDrawable(context, R.drawable.bg_cam_lang_selector_wrap);
        Intrinsics.checkNotNull(inactiveDrawable);
        this.bgInactive = inactiveDrawable;
        
        // A tap opens the popup under the selector, or closes it when it is open.
        View.OnClickListener wrapClickListener = v -> {
            if (popup.isShowing()) {
                closePopup(binding);
                return;
            }
            binding.rootView.setBackground(this.bgActive);
            rotateArrow(binding, 0f);
            popup.showAsDropDown(binding.rootView);
        };
        binding.rootView.setOnClickListener(wrapClickListener);

        if (getView() != null) {
            View popupViewRoot = getLayoutInflater().inflate(R.layout.popup_languages, null, false);
            int missingId = R.id.languages;
            // missingId tracks the id looked up last, so the exception names the first view that is
            // missing.
            RecyclerView languages = (RecyclerView) ViewBindings.findChildViewById(popupViewRoot, R.id.languages);
            View searchViewRoot = null;
            // If languages is missing, searchViewRoot stays null and the exception names
            // languages. If languages is found but search_view is not, missingId has moved on and
            // the exception names search_view.
            if (languages != null) {
                missingId = R.id.search_view;
                searchViewRoot = ViewBindings.findChildViewById(popupViewRoot, R.id.search_view);
            }
            if (searchViewRoot == null) {
                String resName = popupViewRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            InputBarBinding searchView = InputBarBinding.bindInputBar(searchViewRoot);
            // The inflated root is cast to CardView, so popup_languages needs a CardView root or
            // this throws ClassCastException.
            CardView cardView = (CardView) popupViewRoot;
            InputBarBinding popupBinding = new InputBarBinding(cardView, languages, searchView);
            // The popup spans the window's width and wraps its height. true makes the popup
            // focusable so the search field can take keyboard input.
            popup = new PopupWindow(cardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Any dismissal runs closePopup for this row, so its background and arrow are reset.
            popup.setOnDismissListener(new PopupDismissListener(this, binding));
            languages.setLayoutManager(new LinearLayoutManager(requireContext()));
            languages.setAdapter(adapter);
            ImageView clear = (ImageView) searchView.clearButton;
            Intrinsics.checkNotNullExpressionValue(clear, "popupBinding.searchView.btnClear");
            // The field starts empty, so the clear button starts hidden until SearchTextWatcher
            // sees text.
            clear.setVisibility(View.GONE);
            EditText inputField = (EditText) searchView.inputField;
            // The text is cleared before the watcher is added, so this reset does not start a
            // search.
            inputField.getText().clear();
            inputField.addTextChangedListener(new SearchTextWatcher(popupBinding, this));
            // Clearing the text fires the watcher, which hides this button and searches with an
            // empty query.
            clear.setOnClickListener(v -> inputField.getText().clear());
        }

        MutableStateFlow targetFlow = getViewModel().targetLanguageState;
        LifecycleOwner targetOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(targetOwner, "viewLifecycleOwner");
        // Each emitted target language rewrites this row's name and country icon, with collection
        // tied to the view lifecycle owner.
        LanguagePopupTasks.collectWhileStarted(targetOwner, targetFlow, new CountryIconCollector(null, this, binding));

        MutableStateFlow itemsFlow = getViewModel().itemsState;
        LifecycleOwner itemsOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(itemsOwner, "viewLifecycleOwner");
        // Each emitted item list is submitted to this popup's adapter.
        LanguagePopupTasks.collectWhileStarted(itemsOwner, itemsFlow, new LanguageListCollector(null, adapter));

        // Only the source selector asks LanguagePopupTasks to publish the view model's items.
        if (isSource) {
            LanguagesViewModel viewModel = getViewModel();
            LanguagePopupTasks.publishItems(viewModel);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dismisses the popup together with the view. popup is set only in showPopup, which a screen
        // that returns early (the crop screen without an image) never runs.
        super.onDestroyView();
        if (this.popup == null) return;
        this.popup.dismiss();
    }
}
