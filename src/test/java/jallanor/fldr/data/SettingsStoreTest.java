/*
 * Checks that SettingsStore rebuilds a folder from the per-widget keys in the folder_repository
 * preferences, where each key is suffixed with the widget id, and that FolderAppsLoader returns a
 * folder's apps. Only Mail and Maps are installed, so the stored com.example.gone package shows
 * how an uninstalled app is handled.
 */
package jallanor.fldr.data;

import static org.junit.Assert.assertEquals;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import jallanor.fldr.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Installed before every test; com.example.gone never is.
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.maps", "Maps");
    }

    @Test
    public void storedFolderComesBackWithOnlyInstalledApps() {
        // Every key for widget 7 gets a value, and the expected Folder below lists the same values
        // in the order they are stored here.
        context.getSharedPreferences("folder_repository", 0).edit()
                .putString("list_of_apps_packages7", "com.example.maps;com.example.gone;com.example.mail")
                .putString("folder_name7", "Work")
                .putBoolean("folder_visibility7", false)
                .putString("folder_icon7", "ic_shapes_square")
                .putInt("folder_color7", 0xFF00FF00)
                .putFloat("folder_size7", 5f)
                .putInt("folder_transparency7", 60)
                .putInt("folder_app_columns7", 3)
                .putBoolean("folder_launch_immediately7", true)
                .commit();

        Folder folder = new SettingsStore(context).loadFolder(7);

        ArrayList<AppInfo> apps = new ArrayList<>(Arrays.asList(
                new AppInfo("Maps", "com.example.maps"), new AppInfo("Mail", "com.example.mail")));
        // The uninstalled package is dropped, and Maps stays before Mail as stored rather than
        // being sorted by label.
        assertEquals(new Folder(7, apps, "Work", false, new Icon("ic_shapes_square"), 0xFF00FF00, 5f, 60, 3, true), folder);
    }

    @Test
    public void nothingStoredGivesTheDefaults() {
        Folder folder = new SettingsStore(context).loadFolder(3);

        // Defaults for a widget with nothing stored: no apps, the name "New folder", visible, the
        // medium circle icon, colour -1 (0xFFFFFFFF, opaque white), size 3, transparency 100, 4
        // columns and no immediate launch.
        assertEquals(new Folder(3, new ArrayList(), "New folder", true, new Icon("ic_shapes_circle_medium"), -1, 3f, 100, 4, false), folder);
    }

    @Test
    public void appsLoaderKeepsStoredOrderOfInstalledApps() {
        context.getSharedPreferences("folder_repository", 0).edit()
                .putString("list_of_apps_packages9", "com.example.gone;com.example.mail;com.example.maps").commit();

        // The loader is called with null arguments and reads widget 9's packages through the given
        // store.
        Object apps = new FolderAppsLoader(new SettingsStore(context), 9, null).invoke(null, null);

        // The uninstalled package is dropped and Mail stays before Maps, the stored order.
        assertEquals(Arrays.asList(new AppInfo("Mail", "com.example.mail"), new AppInfo("Maps", "com.example.maps")), apps);
    }
}
