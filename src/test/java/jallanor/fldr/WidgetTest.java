/*
 * Checks that the widget provider draws each folder's icon from stored settings and makes each
 * widget open the folder screen. Two widgets share one layout: the first gets a stored colour and
 * size, the second is stored as hidden, and onUpdate renders both. Native graphics mode draws real
 * pixels, so the test can read the icon's colours and the button's padding back from the views.
 */
package jallanor.fldr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import jallanor.fldr.folder.FolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void eachWidgetDrawsItsFolderIconAndOpensItsFolder() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Rebuilds each widget's view from every update, so getViewFor shows what onUpdate
        // produced.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int[] ids = widgets.createWidgets(AppWidgetProvider.class, R.layout.appwidget, 2);
        context.getSharedPreferences("folder_repository", 0).edit()
                .putInt("folder_color" + ids[0], 0xFFFF0000).putFloat("folder_size" + ids[0], 4f)
                .putBoolean("folder_visibility" + ids[1], false).commit();

        new AppWidgetProvider().onUpdate(context, AppWidgetManager.getInstance(context), ids);

        ImageView first = widgets.getViewFor(ids[0]).findViewById(R.id.appwidget_button);
        Bitmap icon = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // The centre pixel must be opaque red, the stored colour.
        assertEquals(0xFFFF0000, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        // The padding is (15 - size * 1.5) dp converted to pixels: size 4 gives 9 dp, which at 160
        // dpi is 9 px, truncated to int.
        assertEquals((int) ((15 - 4 * 1.5f) * context.getResources().getDisplayMetrics().densityDpi / 160), first.getPaddingLeft());
        Bitmap hidden = ((BitmapDrawable) ((ImageView) widgets.getViewFor(ids[1]).findViewById(R.id.appwidget_button)).getDrawable()).getBitmap();
        // The hidden folder's icon must be fully transparent at its centre, an alpha byte of 0.
        assertEquals(0, hidden.getPixel(hidden.getWidth() / 2, hidden.getHeight() / 2) >>> 24);

        // Each click must start FolderActivity carrying that widget's own id.
        for (int id : ids) {
            widgets.getViewFor(id).findViewById(R.id.appwidget_button).performClick();
            Intent opened = shadowOf(context).getNextStartedActivity();
            assertEquals(FolderActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(id, opened.getIntExtra("appWidgetId", 0));
        }
    }
}
