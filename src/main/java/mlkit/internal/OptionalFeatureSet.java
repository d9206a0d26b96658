// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class OptionalFeatureSet implements OptionalModuleApi {
    public final Feature[] features;

    /**
     * Keeps the caller's array as is, so later changes to that array show up in
     * getOptionalFeatures.
     */
    public OptionalFeatureSet(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        Feature[] tempFeatures = OptionalFeatures.FEATURES;
        return this.features;
    }
}
