/*
 * Click listener that finishes its FolderActivity and removes that activity's task from the recent
 * tasks.
 */
package folder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import jallanor.fldr.folder.FolderActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final FolderActivity activity;

    public FinishClickListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public final void onClick(View view) {
        FolderActivity folderActivity = this.activity;
        // A null activity fails this check before anything is finished.
        Intrinsics.checkNotNullParameter(folderActivity, "this$0");
        folderActivity.finishAndRemoveTask();
    }
}
