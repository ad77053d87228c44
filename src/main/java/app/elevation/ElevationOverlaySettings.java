/*
 * Reads the theme's elevation-overlay settings once from a Context: whether the overlay is
 * enabled, the overlay, accent and surface colors, and the display density. Each value is kept in
 * a final field.
 */
package app.elevation;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.util.TypedValue;

import jallanor.fldr.R;

public final class ElevationOverlaySettings {

    public static final int elevationDp = 5;

    public final float density;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final boolean overlayEnabled;

    public ElevationOverlaySettings(Context context) {

        TypedValue elevationOverlayEnabled = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // The overlay counts as enabled only when the attribute resolves to a boolean whose data
        // is nonzero. A missing attribute or any other type counts as disabled.
        overlayEnabled = elevationOverlayEnabled != null &&
                elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN &&
                elevationOverlayEnabled.data != 0;

        // Any of these colors that the theme does not define falls back to 0.
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
