/*
 * Click listener whose kind picks the action. Kind 0 starts MainActivity from the FolderActivity
 * target, guarded by the view model's opened flag. Any other kind navigates the
 * CustomizationFragment target to the icon selector.
 */
package folder;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import app.customize.CustomizationFragment;
import app.ext.LiveDataExtKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ActionOnlyNavDirections;

import jallanor.fldr.R;
import jallanor.fldr.folder.FolderActivity;
import jallanor.fldr.main.MainActivity;

public final class FolderActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FolderActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FolderActivity folderActivity = (FolderActivity) this.target;
                Intrinsics.checkNotNullParameter(folderActivity, "this$0");
                // Opens the main screen only once, passing on the widget id.
                if (!folderActivity.getViewModel().opened) {
                    // The flag is set before the activity starts, so every later tap stops at the
                    // check above for as long as this view model lives.
                    folderActivity.getViewModel().opened = true;
                    Intent intent = new Intent(folderActivity, MainActivity.class);
                    Intent sourceIntent = folderActivity.getIntent();
                    // A missing intent or missing extras fall back to 0. For example, a folder
                    // opened without extras sends appWidgetId 0 to MainActivity.
                    int widgetId = 0;
                    BaseBundle extras;
                    if (!(sourceIntent == null || (extras = sourceIntent.getExtras()) == null)) {
                        widgetId = extras.getInt("appWidgetId", 0);
                    }
                    intent.putExtra("appWidgetId", widgetId);
                    folderActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                CustomizationFragment customizationFragment = (CustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(customizationFragment, "this$0");
                // The destination comes from the fixed editFolder-to-iconSelector action id,
                // through the app's navigate extension.
                LiveDataExtKt.navigate(customizationFragment, new ActionOnlyNavDirections(R.id.action_editFolder_to_iconSelector));
                return;
        }
    }
}
