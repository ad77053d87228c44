/*
 * Robolectric tests of MainActivity and of the entry points that lead to it. They cover the grid
 * of folder cards, opening the folder editor with a "widget_id" argument, the icon licence dialog
 * links and the pro button. They also cover pinning a widget and its receiver, and the result
 * codes of the widget configuration activity. The two helpers reach the NavHostFragment at
 * nav_host_fragment: one returns its NavController, the other the fragment currently shown inside
 * it.
 */
package jallanor.fldr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.WidgetPinnedReceiver;
import jallanor.fldr.main.editFolder.EditFolderConfigurationActivity;
import jallanor.fldr.proVersion.ProVersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called before each test so it starts from the state that TestApps treats as a fresh
        // process.
        TestApps.freshProcessState();
    }

    private static NavController navController(Activity activity) {
        // The cast assumes the fragment at nav_host_fragment is a NavHostFragment, and the lookup
        // assumes the activity has already been set up.
        return ((NavHostFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private static MainFragment mainFragment(Activity activity) {
        // Destination fragments live in the host's child fragment manager as its primary
        // navigation fragment. The cast holds only while the main destination is current.
        return (MainFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void mainScreenShowsOneCardPerPlacedFolder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // With no widgets placed, the caption is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.caption).getVisibility());

        // Creates two widget ids for AppWidgetProvider in the shadow manager. Folders stored under
        // them count as placed folders, and the cards follow the order ids[0], then ids[1].
        int[] ids = shadowOf(AppWidgetManager.getInstance(context)).createWidgets(AppWidgetProvider.class, R.layout.appwidget, 2);
        TestApps.storeFolder(context, ids[0], "Work", 4, false);
        TestApps.storeFolder(context, ids[1], "Games", 4, false);
        // The folders are stored after setup, so the test cycles pause and resume to have the
        // screen pick them up.
        controller.pause().resume();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        TestApps.await(() -> cards.findViewHolderForAdapterPosition(1) != null);

        assertEquals(View.GONE, activity.findViewById(R.id.caption).getVisibility());
        // The cards use two columns; this does not depend on the column counts stored in the
        // folders.
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals("Work", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("Games", ((TextView) cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());

        // Clicking the second card must navigate to the editor with that card's widget id, ids[1],
        // as the "widget_id" argument.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.id.editFolderFragment, navController(activity).getCurrentDestination().getId());
        assertEquals(ids[1], navController(activity).getCurrentBackStackEntry().getArguments().getInt("widget_id"));
    }

    @Test
    public void startedForAWidgetItOpensThatFolderDirectly() {
        // EXTRA_APPWIDGET_ID is the "appWidgetId" key that the other tests write as a literal.
        Intent intent = new Intent(context, MainActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 31);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();

        assertEquals(R.id.editFolderFragment, navController(controller.get()).getCurrentDestination().getId());
        assertEquals(31, navController(controller.get()).getCurrentBackStackEntry().getArguments().getInt("widget_id"));

        // A rotation restores the same folder screen, once: back leads to the main screen.
        controller.recreate();
        assertEquals(R.id.editFolderFragment, navController(controller.get()).getCurrentDestination().getId());
        navController(controller.get()).popBackStack();
        assertEquals(R.id.mainFragment, navController(controller.get()).getCurrentDestination().getId());
    }

    @Test
    public void iconsLicenceDialogOpensItsLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Triggers the icons_licence toolbar menu item, which opens a MaterialDialog whose custom
        // view holds the three link buttons.
        activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.icons_licence, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View licence = DialogCustomViewExtKt.getCustomView(dialog);
        // buttons and urls are paired by index: button i must open the URL in string resource i,
        // so both arrays need the same order and length.
        int[] buttons = {R.id.webpage, R.id.github, R.id.twitter};
        int[] urls = {R.string.webpage_url, R.string.github_url, R.string.twitter_url};
        for (int i = 0; i < buttons.length; i++) {
            licence.findViewById(buttons[i]).performClick();
            Intent link = shadowOf(context).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            // getNextStartedActivity consumes each intent, so each pass of the loop checks only
            // the intent from its own click.
            assertEquals(context.getString(urls[i]), link.getDataString());
        }
    }

    @Test
    public void proButtonOpensTheProVersionScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.fldr_pro_button).performClick();

        assertEquals(ProVersionActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addButtonPinsAWidgetWhosePinnedReceiverOpensIt() {
        // Pinning is marked as supported before the activity is built.
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.fab).performClick();
        Intent callback = new Intent(context, WidgetPinnedReceiver.class);
        // FLAG_NO_CREATE makes getBroadcast return only an existing PendingIntent and never create
        // one. A non-null result shows the fab click registered this callback with request code 0.
        assertNotNull(PendingIntent.getBroadcast(context, 0, callback, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE));

        // A callback without a widget id starts nothing. With id 12 it must open MainActivity
        // carrying 12.
        new WidgetPinnedReceiver().onReceive(context, callback);
        assertNull(shadowOf(context).getNextStartedActivity());
        new WidgetPinnedReceiver().onReceive(context, new Intent(callback).putExtra("appWidgetId", 12));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("appWidgetId", 0));
    }

    @Test
    public void configurationAnswersCanceledUntilTheFolderIsSaved() {
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider.class, R.layout.appwidget);
        Intent intent = new Intent(context, EditFolderConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<EditFolderConfigurationActivity> controller = Robolectric.buildActivity(EditFolderConfigurationActivity.class, intent).setup();
        EditFolderConfigurationActivity activity = controller.get();
        TestApps.await(() -> activity.findViewById(R.id.save_button) != null);
        // As soon as the editor is up, the result is already CANCELED with the widget id. Leaving
        // without saving therefore reports a cancel to the host.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("appWidgetId", 0));

        // Waits until the save button is actually shown before clicking. Saving finishes the
        // activity asynchronously, and the result then turns to OK with the same id.
        TestApps.await(() -> activity.findViewById(R.id.save_button).isShown());
        activity.findViewById(R.id.save_button).performClick();
        TestApps.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("appWidgetId", 0));
    }
}
