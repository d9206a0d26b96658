/*
 * Binds the home screen, whose root is a DrawerLayout, from ten child views found through
 * ViewHomeToolbarBinding.find, which throws for the first missing id. The constructor picks the
 * views out by index. It casts the buttons and the navigation view, and it wraps the ad slot,
 * drawer and toolbar in their own bindings, which look up further children of those views.
 */
package translator.voice.language.translate.speak.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import app.ui.binding.NativeAdBinding;

import translator.voice.language.translate.speak.R;

/** View binding of fragment_home: the views the home screen binds. */
public final class FragmentHomeBinding implements ViewBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final NativeAdBinding adNative;
    public final MaterialButton camera;
    public final ViewHomeDrawerBinding drawer;
    public final MaterialButton btnGallery;
    public final MaterialButton btnText;
    public final NavigationView navView;
    public final MaterialButton sourceLanguage;
    public final MaterialButton stt;
    public final MaterialButton targetLanguage;
    public final ViewHomeToolbarBinding toolbar;

    private FragmentHomeBinding(DrawerLayout root, View[] views) {
        this.root = root;
        // root and drawerLayout hold the same DrawerLayout instance.
        this.drawerLayout = root;
        this.adNative = NativeAdBinding.bindNativeAd(views[0]);
        this.camera = (MaterialButton) views[1];
        this.drawer = ViewHomeDrawerBinding.bind(views[2]);
        this.btnGallery = (MaterialButton) views[3];
        this.btnText = (MaterialButton) views[4];
        this.navView = (NavigationView) views[5];
        this.sourceLanguage = (MaterialButton) views[6];
        this.stt = (MaterialButton) views[7];
        this.targetLanguage = (MaterialButton) views[8];
        this.toolbar = ViewHomeToolbarBinding.bind(views[9]);
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Each id's position here is the index the constructor reads from views; for example,
        // R.id.nav_view at index 5 becomes navView. The two lists must stay in step.
        int[] ids = {R.id.ad_native, R.id.camera, R.id.drawer, R.id.btn_gallery, R.id.btn_text, R.id.nav_view,
                R.id.source_language, R.id.stt, R.id.target_language, R.id.toolbar};
        return new FragmentHomeBinding((DrawerLayout) rootView, ViewHomeToolbarBinding.find(rootView, ids));
    }
}
