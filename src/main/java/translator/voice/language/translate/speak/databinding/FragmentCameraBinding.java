/*
 * Collects the camera screen's controls, preview and language selector along with its FrameLayout
 * root. bind looks up six ids in a fixed order and throws for the first one missing. It then casts
 * each view it found to its field's type by its position in the array.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.LanguageItemBinding;

import translator.voice.language.translate.speak.R;

/**
 * View binding of fragment_camera.xml (written by hand: no Android Gradle plugin runs).
 */
public final class FragmentCameraBinding implements ViewBinding {
    public final FrameLayout root;
    public final View backButton;
    public final View captureButton;
    public final ImageView flashButton;
    public final View galleryButton;
    public final PreviewView previewView;
    public final LanguageItemBinding selector;

    private FragmentCameraBinding(FrameLayout root, View backButton, View captureButton, ImageView flashButton,
            View galleryButton, PreviewView previewView, LanguageItemBinding selector) {
        this.root = root;
        this.backButton = backButton;
        this.captureButton = captureButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.previewView = previewView;
        this.selector = selector;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentCameraBinding bind(View rootView) {
        // The order of ids fixes the array positions used below: 2 is the flash button, 4 the
        // preview and 5 the selector.
        int[] ids = {R.id.back_button, R.id.capture_button, R.id.flash_button, R.id.gallery_button, R.id.preview_view, R.id.selector};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id, so with both flash_button and preview_view absent
                // the message names flash_button.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts run only after all six views were found, so a flash_button that is not an
        // ImageView fails here with ClassCastException. The selector view is passed to
        // LanguageItemBinding.bindTranslateItem.
        return new FragmentCameraBinding((FrameLayout) rootView, views[0], views[1], (ImageView) views[2], views[3],
                (PreviewView) views[4], LanguageItemBinding.bindTranslateItem(views[5]));
    }
}
