package home;

import ua.selleria.ui.screen.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the home screen's interstitial: kind 0 asks for the camera permission (the camera
 * opens once it is granted), kind 1 lets the user pick an image to crop.
 */
public final class HomeAdCallback implements Function0<Unit> {
    public final HomeFragment fragment;
    public final int kind;

    public HomeAdCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            fragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
        } else {
            fragment.getImageCropLauncher().launch("image/*");
        }
        return Unit.INSTANCE;
    }
}
