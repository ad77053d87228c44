/*
 * Maps an Icon to its drawable resource id by name, and lists the icon ids that are always
 * unlocked.
 */
package jallanor.fldr.data;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

/*
 * Helper class for icon management.
 */
public final class IconResolver {
    /**
     * FolderRepository places these ahead of any stored unlocked ids; the last one is also
     * SettingsStore's default folder icon.
     */
    public static final List<String> DEFAULT_ICON_IDS = CollectionsKt.listOf(new String[]{"ic_shapes_circle", "ic_shapes_circle_outline", "ic_shapes_circle_medium"});

    public static final int getDrawableId(Icon icon, Context context) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(context, "context");

        int drawableId;
        try {
            // getIdentifier returns 0 when no drawable has this name and the catch gives -1, so
            // callers must handle both.
            drawableId = context.getResources().getIdentifier(icon.id, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            drawableId = -1;
        }
        return drawableId;
    }
}
