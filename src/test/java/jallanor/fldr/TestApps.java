package jallanor.fldr;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.AdHelperHolder;
import app.editfolder.EditFolderViewModel;
import app.ext.LiveDataExtKt;

import com.android.billingclient.api.Purchase;

import jallanor.fldr.data.FolderSyncer;

import jallanor.fldr.main.MainActivity;

import org.robolectric.Robolectric;

import org.json.JSONException;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helpers: installed apps, stored folders and waiting for background work. */
public final class TestApps {
    /** Installs a launchable app with the given label. */
    public static void install(Context context, String packageName, String label) {
        // Sets no ApplicationInfo flags, so the app counts as a user app. Its label comes from
        // nonLocalizedLabel.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        // The MAIN/LAUNCHER filter is what makes the app launchable. A package installed without
        // it has no launcher activity (see FolderPopupTest).
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Stores a folder under the keys the app reads, apps given as package names. */
    public static void storeFolder(Context context, int widgetId, String name, int columns, boolean launchImmediately, String... packages) {
        // Every key ends with the widget id. Packages are joined with ';' in the given order, and
        // commit() writes synchronously, so the next read already sees the folder.
        context.getSharedPreferences("folder_repository", 0).edit()
                .putString("list_of_apps_packages" + widgetId, String.join(";", packages))
                .putString("folder_name" + widgetId, name)
                .putInt("folder_app_columns" + widgetId, columns)
                .putBoolean("folder_launch_immediately" + widgetId, launchImmediately)
                .commit();
    }

    /** An acknowledged purchase of the PRO product, as billing reports it once bought. */
    public static Purchase proPurchase() {
        try {
            // The constructor declares JSONException. This JSON is fixed, so any failure is turned
            // into an AssertionError.
            return new Purchase("{\"productId\":\"fldr_pro\",\"purchaseState\":0,\"acknowledged\":true}", "signature");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Forgets what lives for the whole process and still belongs to an earlier test (each test has
     * an application of its own): AndroidX's view model factory, the installed apps that earlier
     * screens observe, and the ad helpers that the first MainActivity makes.
     */
    public static void freshProcessState() {
        // Clears the ad helpers, so the next MainActivity creates them again for its own
        // application.
        AdHelperHolder.initialized = false;
        AdHelperHolder.adHelper = null;
        LiveDataExtKt.setInterstitialAdHelperCreated(false);
        // Earlier screens observed the old LiveData. A new instance leaves those observers behind.
        FolderSyncer.INSTANCE.setInstalledApps(new MutableLiveData<>());
        FolderSyncer.INSTANCE.setInitialized(false);
        try {
            // Clears the private static cached factory, which still holds an earlier test's
            // application. If the field is renamed, the reflective lookup fails and setUp throws
            // an AssertionError.
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app for a widget's folder, as its popup's edit button does, once the folder is loaded. */
    public static MainActivity openEditor(Context context, int widgetId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("appWidgetId", widgetId)).setup().get();
        EditFolderViewModel viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
        // The folder loads in the background. Callers get the activity only once the folder has
        // arrived.
        await(() -> viewModel.folderLiveData.getValue() != null);
        return activity;
    }

    /** Places a folder widget holding the given apps and opens its folder's editor. */
    public static MainActivity editNewFolder(Context context, String... packages) {
        // Creates a new widget id, and the folder is stored under that id before the editor opens.
        int widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider.class, R.layout.appwidget);
        storeFolder(context, widgetId, "Work", 4, false, packages);
        return openEditor(context, widgetId);
    }

    /** The navigation of the app's screens. */
    public static NavController navController(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** The fragment of the given type that the navigation shows, once it has its view. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        FragmentManager fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        await(() -> find(fragments, type) != null && find(fragments, type).getView() != null);
        return find(fragments, type);
    }

    /**
     * Depth-first search through nested child fragment managers, since the wanted fragment may sit
     * inside another fragment. Returns null if none matches.
     */
    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment))
                return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null)
                return child;
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    public static void await(BooleanSupplier condition) {
        // Gives up after 5 seconds. Each round first runs the tasks background threads posted to
        // the main looper, then checks the condition, then sleeps 10 ms so those threads can
        // progress.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
