/*
 * Builds MainActivity with the launcher intent, lets queued main-thread work run, and then prints
 * the application class and the visible view tree. print walks the tree depth first and writes one
 * line per view that has an id or text.
 */
package jallanor.fldr;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jallanor.fldr.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host as the launcher does (MAIN / LAUNCHER intent on MainActivity, through
 * the Application class) and prints what the first screen shows. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Runs the work posted while the activity started, so the printed tree reflects what the
        // first screen shows.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + controller.get().getApplication().getClass().getName() + ", showing MainActivity:");
        print(controller.get().getWindow().getDecorView(), "  ");
    }

    /**
     * Returns early for an invisible view, which skips all its children too. Views with neither id
     * nor text are not printed and add no indentation, so their children appear at the parent's
     * level; for example, an unnamed FrameLayout holding a TextView "Hi" prints only TextView "Hi"
     * at the current indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // The resource entry name, for example " #fab" for a view whose id is R.id.fab.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
    }
}
