/*
 * Binds the crop screen's layout. bind looks up seven child views of the root by id and stops at
 * the first one that is missing. It hands the views and the root to the private constructor, which
 * only stores them. The root must be a FrameLayout, and the views at the crop image and overlay
 * ids must be of those classes, or the casts throw ClassCastException.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.view.CropImageView;

import app.ui.binding.LanguageItemBinding;

import translator.voice.language.translate.speak.R;

import ua.selleria.ui.screen.crop.CropOverlayView;

/**
 * View binding of fragment_crop.xml (written by hand: no Android Gradle plugin runs).
 */
public final class FragmentCropBinding implements ViewBinding {
    public final FrameLayout root;
    public final View btnFinish;
    public final View btnRotateLeft;
    public final View btnRotateRight;
    public final CropImageView cropImageView;
    public final CropOverlayView cropOverlay;
    public final View progressBar;
    public final LanguageItemBinding selector;

    private FragmentCropBinding(FrameLayout root, View btnFinish, View btnRotateLeft, View btnRotateRight,
            CropImageView cropImageView, CropOverlayView cropOverlay, View progressBar, LanguageItemBinding selector) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.btnRotateLeft = btnRotateLeft;
        this.btnRotateRight = btnRotateRight;
        this.cropImageView = cropImageView;
        this.cropOverlay = cropOverlay;
        this.progressBar = progressBar;
        this.selector = selector;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentCropBinding bind(View rootView) {
        // The order of these ids fixes the index each view gets in views, and the constructor call
        // below reads the views by these same positions, so adding or reordering an id means
        // changing both places.
        int[] ids = {R.id.btn_finish, R.id.btn_rotate_left, R.id.btn_rotate_right, R.id.crop_image_view, R.id.crop_overlay, R.id.progress_bar, R.id.selector};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing id throws at once and names that id's resource name; for example, a layout
            // without progress_bar fails at index 5 after the first five lookups have succeeded.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The view at index 6 is not stored as a plain View; it goes through
        // LanguageItemBinding.bindTranslateItem first.
        return new FragmentCropBinding((FrameLayout) rootView, views[0], views[1], views[2], (CropImageView) views[3],
                (CropOverlayView) views[4], views[5], LanguageItemBinding.bindTranslateItem(views[6]));
    }
}
