/*
 * Drives the folder editor's icon and colour pickers through the real screens and checks what
 * lands in the shared EditFolderViewModel and in storage. Each test starts from setUp, which
 * clears process-wide state, places a new folder widget with no apps and opens its editor. The
 * helpers then open a picker from CustomizationFragment and wait until it has a view. Icon tests
 * read the selector as a flat list of header and icon rows, while colour tests press the picker's
 * buttons or drive the Material dialogs it shows.
 */
package app.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import jallanor.fldr.data.Icon;
import jallanor.fldr.data.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.main.MainActivity;
import jallanor.fldr.main.editFolder.coins.PurchaseIconFragment;
import jallanor.fldr.main.editFolder.customization.color.ColorSelectorFragment;
import jallanor.fldr.main.editFolder.customization.icon.IconSelectorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IconAndColorTest {
    /**
     * Robolectric's application for the current test; the SharedPreferences read and written below
     * belong to it.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private EditFolderViewModel viewModel;

    @Before
    public void setUp() {
        // Must run before the activity is built, so that ad helpers, installed-app data and the
        // view model factory left by an earlier test are not reused.
        TestApps.freshProcessState();
        activity = TestApps.editNewFolder(context);
        // The activity-scoped instance; the assertions read the selected icon, the folder and the
        // colour from it after the screens change them.
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
    }

    /**
     * The id of the destination the navigation currently shows, used to tell whether a pick closed
     * the picker or opened another sheet.
     */
    private int destination() {
        return TestApps.navController(activity).getCurrentDestination().getId();
    }

    /**
     * Opens the icon selector from the editor and waits until the holder for the last adapter
     * position exists, so rows() can read every position without getting a null holder.
     */
    private RecyclerView iconList() {
        TestApps.shown(activity, CustomizationFragment.class).getView().findViewById(R.id.change_icon_button).performClick();
        RecyclerView list = (RecyclerView) TestApps.shown(activity, IconSelectorFragment.class).getView();
        TestApps.await(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        return list;
    }

    /**
     * Turns the selector into one string per row: a header row yields its category text, and any
     * row without a header view yields "icon". For example, a header followed by three icons gives
     * shapes, icon, icon, icon.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView header = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.header);
            rows.add(header != null ? header.getText().toString() : "icon");
        }
        return rows;
    }

    @Test
    public void iconSelectorSetsAnUnlockedIconAndOffersALockedOne() {
        RecyclerView list = iconList();
        // Expected layout: a shapes header with three icons, a second shapes header with two, and
        // an objects header with two, ten rows in all.
        assertEquals(List.of("shapes", "icon", "icon", "icon", "shapes", "icon", "icon", "objects", "icon", "icon"), rows(list));

        // Row 9 is the last icon; picking it records it as the selected icon but opens the
        // purchase sheet instead of setting the folder's icon.
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals(new Icon("ic_objects_diamond"), viewModel.selectedIcon);
        assertEquals(R.id.purchaseIconFragment, destination());
        // With inclusive false the back stack pops down to the editor and keeps it, so the next
        // iconList() call starts from the editor again.
        TestApps.navController(activity).popBackStack(R.id.editFolderFragment, false);

        // Row 1 is the first icon under the first header; picking it closes the selector and sets
        // the folder icon directly.
        iconList().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApps.await(() -> destination() == R.id.editFolderFragment);
        assertEquals(new Icon("ic_shapes_circle"), viewModel._folder.icon);
        activity.findViewById(R.id.save_button).performClick();
        // A condition that is always true makes await idle the main looper exactly once, so the
        // work posted by the save click runs before storage is read.
        TestApps.await(() -> true);
        // A fresh SettingsStore reads the folder back from preferences, which shows the save
        // reached storage and not only the view model.
        assertEquals(new Icon("ic_shapes_circle"), new SettingsStore(context).loadFolder(viewModel._folder.widgetId).icon);
    }

    @Test
    public void aStoredIconWithoutADrawableShowsAndSelectsNothingInARecycledCell() {
        // Stores an unlocked icon id that, going by the test's name, has no drawable, then reloads
        // the repository's unlocked icons so the selector lists it.
        context.getSharedPreferences("icon_repository", 0).edit().putString("unlocked_icons_list", "ic_shapes_retired").commit();
        viewModel.folderRepository.loadUnlockedIcons();
        RecyclerView list = iconList();
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(1);

        // Rebinding a cell already bound for position 1 with the data of position 4 mimics
        // RecyclerView reusing it; the drawable from the earlier binding must be cleared.
        list.getAdapter().bindViewHolder(cell, 4);
        assertNull(((ImageView) cell.itemView.findViewById(R.id.icon_imageview)).getDrawable());
        cell.itemView.performClick();
        TestApps.await(() -> true);
        // The click must not leave the selector, so navigation stays on it.
        assertEquals(R.id.iconSelectorFragment, destination());
    }

    @Test
    public void buyingAnIconSpendsACoinAndUnlocksItForGood() throws Exception {
        // One coin: after buying, the count is expected to be 0, so the icon costs exactly one.
        viewModel.billing.addCoins(1);
        iconList().findViewHolderForAdapterPosition(9).itemView.performClick();
        PurchaseIconFragment sheet = TestApps.shown(activity, PurchaseIconFragment.class);

        // Pressing the card spends the coin when one is available; compare
        // withoutCoinsTheIconSheetOpensTheCoinsSheet, where the same press leads elsewhere.
        sheet.getView().findViewById(R.id.card).performClick();

        assertEquals(0, viewModel.billing.coinCount());
        assertEquals("Enjoy your Icon!", ((TextView) sheet.getView().findViewById(R.id.message)).getText().toString());
        // The unlock is written under icon_repository, and a new FolderRepository built from the
        // same preferences sees it.
        assertTrue(context.getSharedPreferences("icon_repository", 0).getString("unlocked_icons_list", "").contains("ic_objects_diamond"));
        assertTrue(new jallanor.fldr.data.FolderRepository(context).unlockedIcons.contains(new Icon("ic_objects_diamond")));

        // Going back returns to the selector, which must rebuild its rows from the new unlocked
        // set.
        TestApps.navController(activity).popBackStack();
        RecyclerView list = (RecyclerView) TestApps.shown(activity, IconSelectorFragment.class).getView();
        TestApps.await(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        // The diamond leaves the locked part: an objects header with one icon now follows the
        // three first shapes, and one objects icon stays in the last group. That makes eleven
        // rows, with the diamond at row 5.
        assertEquals(List.of("shapes", "icon", "icon", "icon", "objects", "icon", "shapes", "icon", "icon", "objects", "icon"), rows(list));
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        TestApps.await(() -> destination() == R.id.editFolderFragment);
        assertEquals(new Icon("ic_objects_diamond"), viewModel._folder.icon);
    }

    @Test
    public void withoutCoinsTheIconSheetOpensTheCoinsSheet() {
        // No coins were added, so pressing the card on the same sheet leads to the coins screen
        // instead of a purchase.
        iconList().findViewHolderForAdapterPosition(9).itemView.performClick();
        TestApps.shown(activity, PurchaseIconFragment.class).getView().findViewById(R.id.card).performClick();
        TestApps.await(() -> true);

        assertEquals(R.id.coinsFragment, destination());
    }

    /**
     * Opens the colour picker from the editor and returns its fragment once it has a view.
     */
    private ColorSelectorFragment colorSelector() {
        TestApps.shown(activity, CustomizationFragment.class).getView().findViewById(R.id.change_color_button).performClick();
        return TestApps.shown(activity, ColorSelectorFragment.class);
    }

    @Test
    public void whiteAndBlackSetTheColorAndClose() {
        // Black and white are applied at once and close the picker; both expected values are fully
        // opaque ARGB.
        colorSelector().getView().findViewById(R.id.black_button).performClick();
        TestApps.await(() -> destination() == R.id.editFolderFragment);
        assertEquals(0xFF000000, viewModel._folder.color);

        colorSelector().getView().findViewById(R.id.white_button).performClick();
        TestApps.await(() -> destination() == R.id.editFolderFragment);
        assertEquals(0xFFFFFFFF, viewModel._folder.color);
    }

    @Test
    public void randomColorCanBeRetriedAndApplied() {
        // The random button shows a dialog; its neutral button replaces it with a new dialog
        // rather than changing the shown one, which assertNotSame checks.
        colorSelector().getView().findViewById(R.id.random_button).performClick();
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(first, WhichButton.NEUTRAL).performClick();
        MaterialDialog second = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);

        DialogActionExtKt.getActionButton(second, WhichButton.POSITIVE).performClick();

        // The unsigned shift keeps only the alpha byte: for 0xFF123456 it gives 0xFF (255), where
        // a signed shift would give -1.
        assertEquals(0xFF, viewModel._folder.color >>> 24);
        // The colour is also published through colorUpdates, and the published value must match
        // the folder's.
        assertEquals(viewModel._folder.color, (int) viewModel.colorUpdates.getValue().value);
    }

    @Test
    public void customColorNeedsProAndIsAppliedOpaque() {
        // Without PRO the custom button opens the PRO unlock screen instead of a chooser.
        colorSelector().getView().findViewById(R.id.custom_button).performClick();
        assertEquals(R.id.unlockPROFeaturesFragment, destination());
        TestApps.navController(activity).popBackStack(R.id.editFolderFragment, false);

        // Sets the flag directly on the view model so the next press opens the colour chooser.
        viewModel.proActive = true;
        colorSelector().getView().findViewById(R.id.custom_button).performClick();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Switches the chooser to its second page before setting a colour whose alpha is only
        // 0x80.
        DialogColorChooserExtKt.setPage(chooser, 1);
        DialogColorChooserExtKt.setArgbColor(chooser, 0x80123456);
        DialogActionExtKt.getActionButton(chooser, WhichButton.POSITIVE).performClick();

        // The half-transparent pick 0x80123456 is stored as 0xFF123456: the RGB bits are kept and
        // alpha is forced to 0xFF.
        assertEquals(0xFF123456, viewModel._folder.color);
    }
}
