// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

public abstract class CommonUtils {
    public static final GmsLogger LOGGER = new GmsLogger("CommonUtils", "");

    /**
     * Reads versionCode from the app's own package info and returns it as a decimal string; if the
     * package manager cannot find the package, it logs the exception and returns an empty string
     * instead of throwing.
     */
    public static String getAppVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.e("CommonUtils", "Exception thrown when trying to get app version ".concat(String.valueOf(e)));
            return "";
        }
    }

    /**
     * On Lollipop and later this defers to Locale.toLanguageTag; on older platforms it joins
     * language, country and variant with hyphens and skips empty parts, so Locale("en", "US")
     * gives "en-US" and Locale("fr") gives just "fr".
     */
    public static String getLocaleTag(Locale locale) {
        if (PlatformVersion.isAtLeastLollipop()) {
            return locale.toLanguageTag();
        }
        StringBuilder sb = new StringBuilder(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append("-");
            sb.append(locale.getCountry());
        }
        if (!TextUtils.isEmpty(locale.getVariant())) {
            sb.append("-");
            sb.append(locale.getVariant());
        }
        return sb.toString();
    }
}
