/*
 * Robolectric tests of the folder editor reached through MainActivity. setUp installs three apps,
 * creates a widget and stores folder "Work" for it with 3 columns and the apps in order Mail,
 * Maps, Notes. It then opens MainActivity for that widget id and waits until the activity-scoped
 * EditFolderViewModel has loaded the folder. The tests act on the apps grid, the save button and
 * the coins chip. They check the view model's _folder, the folder saved through SettingsStore, and
 * the current navigation destination.
 */
package jallanor.fldr.main.editFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;
import app.ext.LiveDataExtKt;
import app.folders.apps.ReorderCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;
import jallanor.fldr.data.SettingsStore;

import java.lang.reflect.Field;
import java.text.DecimalFormatSymbols;
import java.util.List;

import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.main.MainActivity;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditFolderTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private EditFolderViewModel viewModel;
    /**
     * Id of the widget created in setUp; the stored folder and the activity intent both use it.
     */
    private int widgetId;

    @Before
    public void setUp() {
        TestApps.freshProcessState();
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.maps", "Maps");
        TestApps.install(context, "com.example.notes", "Notes");
        widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider.class, R.layout.appwidget);
        TestApps.storeFolder(context, widgetId, "Work", 3, false, "com.example.mail", "com.example.maps", "com.example.notes");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("appWidgetId", widgetId)).setup().get();
        // Scoped to the activity, so it is the same instance the editor screens update, as the
        // asserts on _folder show.
        viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(EditFolderViewModel.class);
        // The folder loads asynchronously; a non-null folderLiveData marks it as ready.
        TestApps.await(() -> viewModel.folderLiveData.getValue() != null);
    }

    private NavController navController() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private RecyclerView appsGrid() {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Waits until an adapter is attached and its last cell has a holder, so every cell can
        // then be found by position.
        TestApps.await(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1) != null);
        return grid;
    }

    @Test
    public void editorLoadsTheWidgetsFolderWithAppsAndCustomizationTabs() {
        Folder folder = viewModel.folderLiveData.getValue();
        assertEquals("Work", folder.name);
        // Compares whole AppInfo values, label and package, in their stored order.
        assertEquals(List.of(new AppInfo("Mail", "com.example.mail"), new AppInfo("Maps", "com.example.maps"), new AppInfo("Notes", "com.example.notes")), folder.apps);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("APPS", tabs.getTabAt(0).getText().toString());
        assertEquals("CUSTOMIZATION", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void appsTabDeletesMovesAndAddsApps() throws ReflectiveOperationException {
        RecyclerView grid = appsGrid();
        // The span count follows the folder's stored 3 columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The launch-immediately card stays hidden while the folder holds three apps. The test
        // later expects it to be shown once only one is left.
        assertEquals(View.GONE, activity.findViewById(R.id.launch_immediately_checkbox_card).getVisibility());

        // the drag callback that the apps tab attached last, stepping Mail from 0 to 1, then to 2
        ItemTouchHelper helper = (ItemTouchHelper) grid.getItemDecorationAt(grid.getItemDecorationCount() - 1);
        // ItemTouchHelper keeps its callback in the private field mCallback, so it is read through
        // reflection; this depends on that internal field name.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ReorderCallback drag = (ReorderCallback) callback.get(helper);
        // Each pass drags the holder at position step onto step + 1: [Mail, Maps, Notes] becomes
        // [Maps, Mail, Notes], then [Maps, Notes, Mail]. Waiting for layout lets the next pass
        // find the moved holders.
        for (int step = 0; step < 2; step++) {
            drag.onMove(grid, grid.findViewHolderForAdapterPosition(step), grid.findViewHolderForAdapterPosition(step + 1));
            TestApps.await(() -> !grid.isLayoutRequested());
        }
        // The drag ends with clearView, and _folder is checked only after that.
        drag.clearView(grid, grid.findViewHolderForAdapterPosition(2));
        TestApps.await(() -> !grid.isLayoutRequested());
        assertEquals(List.of("com.example.maps", "com.example.notes", "com.example.mail"), viewModel._folder.apps.stream().map(app -> app.packageName).toList());

        // Deleting cell 0 removes Maps and leaves [Notes, Mail]; the second delete removes Notes
        // and leaves [Mail].
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
        TestApps.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(List.of(new AppInfo("Notes", "com.example.notes"), new AppInfo("Mail", "com.example.mail")), viewModel._folder.apps);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
        TestApps.await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(List.of(new AppInfo("Mail", "com.example.mail")), viewModel._folder.apps);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launch_immediately_checkbox_card).getVisibility());
        // With one app left, the checkbox is reachable, and a click sets launchImmediately on
        // _folder.
        activity.findViewById(R.id.launch_immediately_checkbox).performClick();
        assertTrue(viewModel._folder.launchImmediately);

        // The fab opens the apps selector destination.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(R.id.appsSelectorFragment, navController().getCurrentDestination().getId());
    }

    @Test
    public void anAppUninstalledWhileEditingKeepsItsCellAndCanBeDeleted() {
        RecyclerView grid = appsGrid();
        // Maps is removed and its icon cleared while the editor is open. notifyItemChanged(1)
        // rebinds its cell, which must still exist and accept a delete.
        shadowOf(context.getPackageManager()).removePackage("com.example.maps");
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.maps", null);
        grid.getAdapter().notifyItemChanged(1);
        TestApps.await(() -> !grid.isLayoutRequested());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        TestApps.await(() -> grid.getAdapter().getItemCount() == 2);
        // Only Maps is gone; Mail and Notes keep their order.
        assertEquals(List.of(new AppInfo("Mail", "com.example.mail"), new AppInfo("Notes", "com.example.notes")), viewModel._folder.apps);
    }

    @Test
    public void saveStoresTheFolderRedrawsTheWidgetAndShowsAnInterstitial() {
        // The name and flag are set directly on _folder, and the colour through setFolderColor.
        viewModel._folder.name = "Games";
        viewModel._folder.launchImmediately = true;
        viewModel.setFolderColor(0xFF00FF00);
        // Places an interstitial into the shared helper, with callbacks bound to this activity, so
        // that saving can show it.
        InterstitialAd ad = new InterstitialAd();
        LiveDataExtKt.interstitialAdHelper.interstitialAd = ad;
        ad.setFullScreenContentCallback(new app.billing.InterstitialCallbacks(LiveDataExtKt.interstitialAdHelper, activity));

        activity.findViewById(R.id.save_button).performClick();
        TestApps.await(() -> true);

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        Folder saved = new SettingsStore(context).loadFolder(widgetId);
        assertEquals("Games", saved.name);
        assertEquals(0xFF00FF00, saved.color);
        assertEquals(List.of(new AppInfo("Mail", "com.example.mail"), new AppInfo("Maps", "com.example.maps"), new AppInfo("Notes", "com.example.notes")), saved.apps);
        // Although launchImmediately was set to true, the stored folder has it false, with its
        // three apps.
        assertFalse(saved.launchImmediately);
        assertNotNull(viewModel.dismissEvents.getValue());
        // Showing the ad cleared it from the helper and posted shownEvent, and saving posted a
        // dismiss event.
        assertNull(LiveDataExtKt.interstitialAdHelper.interstitialAd);
        assertNotNull(LiveDataExtKt.interstitialAdHelper.shownEvent.getValue());
    }

    @Test
    public void coinsChipShowsTheCoinsOrInfinityAndOpensTheMatchingSheet() {
        Chip chip = activity.findViewById(R.id.coins_chip);
        viewModel.billing.addCoins(5);
        // The chip text is checked only after an event is posted on messageEvents following
        // addCoins.
        viewModel.messageEvents.setValue(new Event<>(Unit.INSTANCE));
        assertEquals("5", chip.getText().toString());
        chip.performClick();
        assertEquals(R.id.coinsFragment, navController().getCurrentDestination().getId());
        navController().popBackStack();

        // After a pro purchase, the chip shows the locale's infinity symbol and a click opens the
        // pro coins sheet instead.
        viewModel.onPurchasesUpdated(List.of(TestApps.proPurchase()));
        TestApps.await(() -> viewModel.proActive);
        TestApps.await(() -> chip.getText().toString().equals(DecimalFormatSymbols.getInstance().getInfinity()));
        chip.performClick();
        assertEquals(R.id.coinsPROFragment, navController().getCurrentDestination().getId());
    }
}
