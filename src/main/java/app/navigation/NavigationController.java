package app.navigation;

import android.net.Uri;
import android.os.Bundle;

/** The screens' way to the navigation of their host activity; BaseActivity implements it. */
public interface NavigationController {
    void navigate(int actionId, Bundle args);

    void navigateBack();

    void openLanguages(int target);

    void openHistory();

    void openVoiceTranslation();

    void openCamera();

    void openCropper(Uri imageUri);

    void openClearHistoryDialog();

    void shareApp();

    void rateApp();

    void openPrivacyPolicy();
}
