/*
 * Click listener whose kind picks the action. Kind 0 finishes the FolderActivity target and
 * removes its task. Any other kind navigates the CustomizationFragment target to the color
 * selector.
 */
package folder;

import android.view.View;

import app.customize.CustomizationFragment;
import app.ext.LiveDataExtKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ActionOnlyNavDirections;

import jallanor.fldr.R;
import jallanor.fldr.folder.FolderActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The target must be a FolderActivity for kind 0 and a CustomizationFragment for
                // any other kind. A mismatch throws ClassCastException on click, not at
                // construction.
                FolderActivity folderActivity = (FolderActivity) this.target;
                Intrinsics.checkNotNullParameter(folderActivity, "this$0");
                folderActivity.finishAndRemoveTask();
                return;
            default:
                CustomizationFragment customizationFragment = (CustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(customizationFragment, "this$0");
                LiveDataExtKt.navigate(customizationFragment, new ActionOnlyNavDirections(R.id.action_editFolder_to_colorSelector));
                return;
        }
    }
}
