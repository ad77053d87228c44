/*
 * Unchecked exception naming one required Feature that is missing.
 */
package gms.api;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature missingFeature;

    public MissingFeatureException(Feature missingFeature) {
        this.missingFeature = missingFeature;
    }

    @Override
    public final String getMessage() {
        String missingFeatureStr = String.valueOf(missingFeature);
        return "Missing ".concat(missingFeatureStr);
    }
}
