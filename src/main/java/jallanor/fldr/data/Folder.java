/*
 * Holds the settings of one folder widget: its id, apps, name, visibility, icon, color, size,
 * transparency, column count and whether to launch immediately. SettingsStore.loadFolder builds
 * instances from stored preferences. Value equality and the hash cover all ten fields. Every field
 * except apps is reassignable, so changing one after the folder is placed in a hash-based
 * collection changes its hash code.
 */
package jallanor.fldr.data;


import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;

public final class Folder {
    public int widgetId;
    public final List<AppInfo> apps;
    public String name;
    public boolean isVisible;
    public Icon icon;
    public int color;
    public float size;
    public int transparency;
    public int appColumns;
    public boolean launchImmediately;

    public Folder(int widgetId, ArrayList apps, String name, boolean isVisible, Icon icon, int color, float size, int transparency, int appColumns, boolean launchImmediately) {
        this.widgetId = widgetId;
        this.apps = apps;
        this.name = name;
        this.isVisible = isVisible;
        this.icon = icon;
        this.color = color;
        // Clamping happens only here: size to 1..10, transparency to 1..100 and columns to 1..8.
        // So size 0.5 becomes 1.0 and 12 columns becomes 8, but later writes to these public
        // fields are not clamped.
        this.size = Math.min(Math.max(size, 1.0f), 10.0f);
        this.transparency = Math.min(Math.max(transparency, 1), 100);
        this.appColumns = Math.min(Math.max(appColumns, 1), 8);
        this.launchImmediately = launchImmediately;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Folder(widgetId=").append(widgetId).append(", apps=").append(apps)
                .append(", name=").append(name).append(", isVisible=").append(isVisible).append(", icon=").append(icon)
                .append(", color=").append(color).append(", size=").append(size).append(", transparency=")
                .append(transparency).append(", appColumns=").append(appColumns).append(", launchImmediately=")
                .append(launchImmediately).append(')').toString();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        hash = hash * 31 + widgetId;
        // apps and icon must be non-null, because both are dereferenced here.
        hash = hash * 31 + apps.hashCode();
        // Adds the name's hash and multiplies by 31
        hash = (hash * 31 + name.hashCode()) * 31;
        // The name step above already multiplied by 31, so visibility is only added here, and the
        // chain keeps the 31-based pattern over all ten fields.
        hash = hash + (isVisible ? 1 : 0);
        hash = hash * 31 + icon.hashCode();
        hash = hash * 31 + color;
        hash = hash * 31 + Float.floatToIntBits(size);
        hash = hash * 31 + transparency;
        hash = hash * 31 + appColumns;
        hash = hash * 31 + (launchImmediately ? 1 : 0);
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Folder))
            return false;

        Folder that = (Folder) other;
        if (this.widgetId != that.widgetId)
            return false;
        if (!Intrinsics.areEqual(this.apps, that.apps))
            return false;
        if (!Intrinsics.areEqual(this.name, that.name))
            return false;
        if (this.isVisible != that.isVisible)
            return false;
        if (!Intrinsics.areEqual(this.icon, that.icon))
            return false;
        if (this.color != that.color)
            return false;
        // Comparing boxed Floats uses Float.equals, so NaN matches NaN and 0.0f differs from
        // -0.0f, which is consistent with the floatToIntBits hash.
        if (!Intrinsics.areEqual((Float) this.size, (Float) that.size))
            return false;
        if (this.transparency != that.transparency)
            return false;
        if (this.appColumns != that.appColumns)
            return false;
        if (this.launchImmediately != that.launchImmediately)
            return false;

        return true;
    }
}
