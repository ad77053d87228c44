/*
 * Robolectric tests of the folder popup that FolderActivity shows for one widget. Each test first
 * stores a folder through TestApps under a widget id, with a name, a column count, a
 * launch-immediately flag and package names. It then opens the popup for that id and waits for the
 * asynchronous loading to finish. The asserts read the grid, the intents that the shadow of the
 * application context records, or whether the activity is finishing.
 */
package jallanor.fldr.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FolderPopupTest {
    /**
     * The Robolectric application; its shadow records every started activity, and the asserts
     * consume those records with getNextStartedActivity.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installed before every test so the package names stored in folders exist in the shadow
        // package manager.
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.maps", "Maps");
    }

    /**
     * setup() runs create, start and resume. The widget id goes in the "appWidgetId" extra, so the
     * folder for that id must already be stored when this is called.
     */
    private ActivityController<FolderActivity> open(int widgetId) {
        return Robolectric.buildActivity(FolderActivity.class, new Intent(context, FolderActivity.class).putExtra("appWidgetId", widgetId)).setup();
    }

    @Test
    public void popupShowsTheFolderAppsInItsColumnsAndLaunchesATouchedApp() {
        // Arguments after the context: widget id 4, name, 3 columns, launch immediately off, then
        // the apps in their stored order (Mail at position 0, Maps at 1).
        TestApps.storeFolder(context, 4, "Work", 3, false, "com.example.mail", "com.example.maps");
        FolderActivity activity = open(4).get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);

        // Loading is asynchronous. The progress bar going to GONE marks the apps as loaded, and a
        // holder at position 1 means the second cell is laid out and can be clicked.
        TestApps.await(() -> activity.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        TestApps.await(() -> grid.findViewHolderForAdapterPosition(1) != null);

        assertEquals(2, grid.getAdapter().getItemCount());
        // The span count equals the column count stored for the folder, 3 here.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_folder_button).getVisibility());
        // Position 1 is Maps, so the recorded launch intent must target com.example.maps.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("com.example.maps", shadowOf(context).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void launchImmediatelyStartsTheFirstAppWithoutTheGrid() {
        // The launch-immediately flag is on and Maps is the only app, with 4 columns.
        TestApps.storeFolder(context, 5, "One", 4, true, "com.example.maps");
        FolderActivity activity = open(5).get();

        // The launch comes asynchronously. peekNextStartedActivity waits without consuming the
        // intent, so the get below still finds it.
        TestApps.await(() -> shadowOf(context).peekNextStartedActivity() != null);

        assertEquals("com.example.maps", shadowOf(context).getNextStartedActivity().getComponent().getPackageName());
        // In this mode no grid is ever inflated, so the lookup of the recycler view returns null.
        assertNull(activity.findViewById(R.id.recyclerview));
    }

    @Test
    public void anAppWithoutALauncherActivityStartsNothing() {
        // A package with only ApplicationInfo and no activities, matching the test's case of an
        // app without a launcher activity. The icon is set so the app can still get a cell.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.sync";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = "com.example.sync";
        shadowOf(context.getPackageManager()).installPackage(service);
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.sync", new ColorDrawable(Color.BLUE));
        TestApps.storeFolder(context, 9, "Work", 3, false, "com.example.mail", "com.example.sync");
        // Folder 9 pairs Mail with this package. Clicking its cell at position 1 must record no
        // started activity.
        RecyclerView grid = open(9).get().findViewById(R.id.recyclerview);
        TestApps.await(() -> grid.findViewHolderForAdapterPosition(1) != null);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(context).getNextStartedActivity());

        // The same package is now the only app of a launch-immediately folder. Waiting for
        // firstApp shows the lookup finished, and still nothing is started.
        TestApps.storeFolder(context, 10, "One", 4, true, "com.example.sync");
        FolderActivity activity = open(10).get();
        TestApps.await(() -> activity.getViewModel().firstApp.getValue() != null);
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void editButtonOpensTheEditorOnceAndExitZonesClose() {
        TestApps.storeFolder(context, 6, "Work", 4, false, "com.example.mail");
        ActivityController<FolderActivity> controller = open(6);
        FolderActivity activity = controller.get();

        // Clicked twice on purpose. The asserts below accept exactly one editor intent, so the
        // second get must return null.
        activity.findViewById(R.id.edit_folder_button).performClick();
        activity.findViewById(R.id.edit_folder_button).performClick();
        Intent editor = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the popup's widget id, 6, under the same "appWidgetId" key.
        assertEquals(6, editor.getIntExtra("appWidgetId", 0));
        assertNull(shadowOf(context).getNextStartedActivity());

        // A tap on the top exit zone must finish the popup.
        activity.findViewById(R.id.exit_zone_top).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThePopupFinishesIt() {
        TestApps.storeFolder(context, 8, "Work", 4, false, "com.example.mail");
        ActivityController<FolderActivity> controller = open(8);

        // Only onPause is driven, as when the user leaves the popup, and that alone must start
        // finishing it.
        controller.pause();

        assertTrue(controller.get().isFinishing());
    }
}
