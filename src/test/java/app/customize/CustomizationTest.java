/*
 * Drives the customization tab of a new folder's edit screen through TestApps: it installs a
 * sample app, opens the edit screen, and takes the shared EditFolderViewModel and the shown
 * CustomizationFragment. The tests act on the real seek bars and switches, then check the folder
 * in the view model, the apps grid and the navigation destination.
 */
package app.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.NativeAdLoader;
import app.editfolder.EditFolderViewModel;

import jallanor.fldr.data.Event;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private EditFolderViewModel viewModel;
    private CustomizationFragment tab;

    @Before
    public void setUp() {
        TestApps.freshProcessState();
        TestApps.install(context, "com.example.mail", "Mail");
        activity = TestApps.editNewFolder(context, "com.example.mail");
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
        tab = TestApps.shown(activity, CustomizationFragment.class);
    }

    private SeekBar bar(int id) {
        return tab.getView().findViewById(id);
    }

    @Test
    public void seekBarsShowAndWriteSizeAndColumns() {
        // A new folder shows size progress 2, transparency 100 and columns progress 3.
        assertEquals(2, bar(R.id.size_seekbar).getProgress());
        assertEquals(100, bar(R.id.transparency_seekbar).getProgress());
        assertEquals(3, bar(R.id.app_columns_seekbar).getProgress());

        // The stored value is one above the progress: size progress 5 gives size 6.0, and columns
        // progress 7 gives 8 columns, which the apps grid also takes as its span count.
        bar(R.id.size_seekbar).setProgress(5);
        bar(R.id.app_columns_seekbar).setProgress(7);

        assertEquals(6f, viewModel._folder.size, 0f);
        assertEquals(8, viewModel._folder.appColumns);
        RecyclerView appsGrid = activity.findViewById(R.id.recyclerview);
        assertEquals(8, ((GridLayoutManager) appsGrid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void transparencyNeedsPro() {
        SeekBar transparency = bar(R.id.transparency_seekbar);
        // The listener is built directly so the test can pass fromUser as true.
        CustomizationFragment.TransparencySeekListener listener = new CustomizationFragment.TransparencySeekListener(tab.getView(), tab);

        // Without PRO, a user change to 40 is undone: the bar and the folder stay at 100, and
        // navigation moves to the unlock PRO features screen.
        listener.onStartTrackingTouch(transparency);
        listener.onProgressChanged(transparency, 40, true);
        assertEquals(100, transparency.getProgress());
        assertEquals(100, viewModel._folder.transparency);
        assertEquals(R.id.unlockPROFeaturesFragment, TestApps.navController(activity).getCurrentDestination().getId());

        // With proActive set, the same change is written to the folder.
        viewModel.proActive = true;
        listener.onProgressChanged(transparency, 40, true);
        assertEquals(40, viewModel._folder.transparency);
    }

    @Test
    public void visibilitySwitchHidesTheIconAndDisablesItsControls() {
        // Clicking the switch on a visible new folder sets isVisible to false and disables the
        // icon, color and transparency controls, while size stays enabled.
        tab.getView().findViewById(R.id.icon_visibility_switch).performClick();

        assertFalse(viewModel._folder.isVisible);
        assertFalse(tab.getView().findViewById(R.id.change_icon_button).isEnabled());
        assertFalse(tab.getView().findViewById(R.id.change_color_button).isEnabled());
        assertFalse(bar(R.id.transparency_seekbar).isEnabled());
        assertTrue(bar(R.id.size_seekbar).isEnabled());
    }

    @Test
    public void withoutProTheTabAsksForANativeAdAndShowsNoneFromTheStandIn() {
        // Clearing the shared loader instance lets the test see whether the tab creates one.
        NativeAdLoader.ContextNativeAdLoader.instance = null;

        // A false purchase event makes the tab create a native ad loader, yet no view is added to
        // the ad placeholder.
        viewModel.purchaseEvents.setValue(new Event<>(false));
        TestApps.await(() -> true);

        assertNotNull(NativeAdLoader.ContextNativeAdLoader.instance);
        assertEquals(0, ((android.view.ViewGroup) tab.getView().findViewById(R.id.ad_placeholder)).getChildCount());
    }
}
