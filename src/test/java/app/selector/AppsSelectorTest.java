/*
 * Exercises the screen that picks a folder's apps, opened from the editor's floating button,
 * against four apps placed in Robolectric's package manager plus the app itself. setUp installs
 * the apps, marks one as a system app and opens the editor for a folder that already holds Mail.
 * openSelector waits until every row is bound; the tests then read labels and checkboxes, type in
 * the search bar or toggle checkboxes, and check the folder's app list in the view model. The last
 * test opens no screen and only checks the installed-package set kept in preferences and published
 * by FolderSyncer.
 */
package app.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.FolderRefresher;
import jallanor.fldr.data.FolderSyncer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.main.MainActivity;
import jallanor.fldr.main.editFolder.apps.selector.AppsSelectorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsSelectorTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private EditFolderViewModel viewModel;

    @Before
    public void setUp() {
        TestApps.freshProcessState();
        TestApps.install(context, "com.example.zed", "Zed");
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.atlas", "Atlas");
        TestApps.install(context, "com.example.core", "Core");
        // Gives the app's own package an icon, as install() does for the other packages.
        shadowOf(context.getPackageManager()).setApplicationIcon("jallanor.fldr", new android.graphics.drawable.ColorDrawable());
        // Marks Core as a system app; the selector is expected to leave it out, while the stored
        // set of launchable packages still includes it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.core").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        // The new folder starts with Mail in it, which is why Mail's row is expected to be
        // checked.
        activity = TestApps.editNewFolder(context, "com.example.mail");
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
    }

    private RecyclerView openSelector() {
        // The floating button exists only once the editor's view is up.
        TestApps.await(() -> activity.findViewById(R.id.fab) != null);
        activity.findViewById(R.id.fab).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        TestApps.await(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppsSelectorFragment && f.getView() != null));
        // get() cannot fail here because the await above already found such a fragment with a
        // view.
        AppsSelectorFragment selector = (AppsSelectorFragment) host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AppsSelectorFragment).findFirst().get();
        RecyclerView list = selector.getView().findViewById(R.id.recyclerview);
        // Waits for rows and for the last position's holder, so labels() and the indexed lookups
        // find every row bound.
        TestApps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        return list;
    }

    /**
     * Reads the name text of each row in adapter order.
     */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        return labels;
    }

    @Test
    public void selectorListsLaunchableUserAppsByLabelCheckedWhenInTheFolder() {
        RecyclerView list = openSelector();

        // Sorted by label; Core is missing as a system app, and Fldr, the app itself, is listed.
        assertEquals(List.of("Atlas", "Fldr", "Mail", "Zed"), labels(list));
        // Position 2 is Mail, already in the folder; position 0 is Atlas, which is not.
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox)).isChecked());
        assertEquals(false, ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void anAppUninstalledWhileListedStillBindsItsRow() {
        RecyclerView list = openSelector();
        // Removes Zed after its row was shown and clears its icon, so a rebind cannot read its
        // label or icon from the package manager.
        shadowOf(context.getPackageManager()).removePackage("com.example.zed");
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.zed", null);

        // Forces the Zed row at position 3 to bind again; the expected text is then its package
        // name instead of its label.
        list.getAdapter().notifyItemChanged(3);
        // Waits until the layout pass that performs the rebind has run.
        TestApps.await(() -> !list.isLayoutRequested());
        assertEquals("com.example.zed", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void searchNarrowsByLabelIgnoringCaseAndWidensAgain() {
        RecyclerView list = openSelector();
        EditText search = ((View) list.getParent()).findViewById(R.id.search_bar);

        // "A" matches Atlas and Mail but neither Fldr nor Zed, so matching ignores case; "ma" then
        // leaves only Mail, and clearing the text restores all four rows.
        search.setText("A");
        TestApps.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("Atlas", "Mail"), labels(list));
        search.setText("ma");
        TestApps.await(() -> list.getAdapter().getItemCount() == 1);
        search.setText("");
        TestApps.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void checkingAddsAtTheEndAndUncheckingRemovesEveryEqualEntry() {
        RecyclerView list = openSelector();

        // Checking Atlas at position 0 appends it after Mail rather than inserting it in label
        // order.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        assertEquals(List.of(new AppInfo("Mail", "com.example.mail"), new AppInfo("Atlas", "com.example.atlas")), viewModel._folder.apps);
        // The activity's first view with this id is a list the test expects to grow to two items,
        // so the change reaches that list as well.
        RecyclerView appsTab = activity.findViewById(R.id.recyclerview);
        TestApps.await(() -> appsTab.getAdapter().getItemCount() == 2);

        // Adds a second, equal Mail entry straight into the list; unchecking Mail at position 2
        // must then remove both copies.
        viewModel._folder.apps.add(new AppInfo("Mail", "com.example.mail"));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox).performClick();
        assertEquals(List.of(new AppInfo("Atlas", "com.example.atlas")), viewModel._folder.apps);
    }

    @Test
    public void installedAppsAreStoredAndPublishedWhenTheyChange() {
        // Every package installed with a launcher activity, including the system app Core and the
        // app itself.
        Set<String> launchable = new TreeSet<>(List.of("com.example.atlas", "com.example.core", "com.example.mail", "com.example.zed", "jallanor.fldr"));

        // The stored set is written in the background, so the test waits for it before comparing.
        TestApps.await(() -> launchable.equals(context.getSharedPreferences("installed_apps_repository", 0).getStringSet("installed_apps_packages_set", null)));
        assertEquals(launchable, FolderSyncer.INSTANCE.getInstalledApps().getValue());
        // A new FolderRefresher reads the same set back.
        assertEquals(launchable, new FolderRefresher(context).getInstalledApps());
    }
}
