/*
 * Navigation arguments for the edit-folder screen, carrying a single widget id that defaults to 0.
 * fromBundle reads the id from a bundle, and equality and hashing depend on the id alone.
 */
package app.editfolder;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class EditFolderFragmentArgs implements NavArgs {
    public final int widgetId;

    public EditFolderFragmentArgs() {
        this(0);
    }

    public EditFolderFragmentArgs(int i) {
        this.widgetId = i;
    }

    public static final EditFolderFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(EditFolderFragmentArgs.class.getClassLoader());
        // A bundle without the "widget_id" key yields 0, the same as the no-argument constructor.
        return new EditFolderFragmentArgs(bundle.containsKey("widget_id") ? bundle.getInt("widget_id") : 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EditFolderFragmentArgs)) {
                return false;
            }
            EditFolderFragmentArgs editFolderFragmentArgs = (EditFolderFragmentArgs) obj;
            if (this.widgetId != editFolderFragmentArgs.widgetId) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Equal ids give equal hashes, which keeps this consistent with equals.
        return this.widgetId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EditFolderFragmentArgs(widgetId=").append(this.widgetId).append(')').toString();
    }
}
