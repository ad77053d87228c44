/*
 * Checks how FolderRepository splits the icon set into unlocked and locked icons, both as flat
 * lists and grouped by category, starting from the list of unlocked ids stored in preferences.
 */
package jallanor.fldr.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderRepositoryTest {

    /**
     * Builds a fixed-size list of icons from the given ids, in the given order.
     */
    private static List<Icon> icons(String... ids) {
        Icon[] icons = new Icon[ids.length];
        for (int i = 0; i < ids.length; i++)
            icons[i] = new Icon(ids[i]);
        return Arrays.asList(icons);
    }

    @Test
    public void iconsSplitIntoUnlockedAndLockedByCategory() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The trailing semicolon must not yield an empty id: the expected unlocked list holds only
        // the heart beyond the three circles.
        context.getSharedPreferences("icon_repository", 0).edit().putString("unlocked_icons_list", "ic_objects_heart;").commit();

        FolderRepository repository = new FolderRepository(context);

        // The three circle shapes count as unlocked without being stored; the stored heart follows
        // them.
        assertEquals(icons("ic_shapes_circle", "ic_shapes_circle_outline", "ic_shapes_circle_medium", "ic_objects_heart"),
                repository.unlockedIcons);
        assertEquals(icons("ic_shapes_square", "ic_shapes_triangle", "ic_objects_diamond"), repository.lockedIcons);
        Map<String, List<Icon>> locked = new LinkedHashMap<>();
        locked.put("shapes", icons("ic_shapes_square", "ic_shapes_triangle"));
        locked.put("objects", icons("ic_objects_diamond"));
        // Map equality ignores key order, so this checks the grouping but not the order of
        // categories.
        assertEquals(locked, repository.lockedIconsByCategory);
        assertEquals(icons("ic_objects_heart"), repository.unlockedIconsByCategory.get("objects"));
    }
}
