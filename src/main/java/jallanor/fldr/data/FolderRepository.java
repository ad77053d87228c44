/*
 * Builds the app's icon catalog and splits it into unlocked and locked icons. The constructor
 * reads every icon id from a JSON asset and loads the unlocked ids from the "icon_repository"
 * preferences. Every catalog icon that is not unlocked counts as locked. Both sets are also
 * grouped into maps keyed by a category taken from the icon id. Calling loadUnlockedIcons again
 * refreshes the unlocked list and map but does not recompute the locked ones.
 */
package jallanor.fldr.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class FolderRepository {
    public final SharedPreferences preferences;
    public final ArrayList allIcons;
    public List<Icon> unlockedIcons;
    public List<Icon> lockedIcons;
    public Map<String, ? extends List<Icon>> unlockedIconsByCategory;
    public Map<String, ? extends List<Icon>> lockedIconsByCategory;

    public FolderRepository(Application context) throws JSONException {
        this.preferences = context.getSharedPreferences("icon_repository", Context.MODE_PRIVATE);
        ArrayList iconsList = new ArrayList();

        try {
            InputStream input = context.getAssets().open("fldr_icons_id.json");
            Intrinsics.checkNotNullExpressionValue(input, "context.assets.open(\"fldr_icons_id.json\")");
            // The buffer is sized from available(), and the asset is decoded as UTF-8 text holding
            // a JSON array of id strings.
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            Charset charset = Charsets.UTF_8;
            JSONArray jsonArray = new JSONArray(new String(buffer, charset));
            int i = 0;
            for(int limit = jsonArray.length(); i < limit; ++i) {
                String iconId = jsonArray.getString(i);
                Intrinsics.checkNotNullExpressionValue(iconId, "jsonArray.getString(i)");
                iconsList.add(new Icon(iconId));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.allIcons = iconsList;
        groupByCategory(this.allIcons);

        // Lists and maps start empty so they are non-null until loadUnlockedIcons and the locked
        // computation replace them.
        this.lockedIcons = this.unlockedIcons = CollectionsKt.emptyList();
        this.lockedIconsByCategory = this.unlockedIconsByCategory = MapsKt.emptyMap();

        // Load unlocked icons
        this.loadUnlockedIcons();

        // Get a list of all previously unlocked icons + default icons
        List<Icon> unlocked = this.unlockedIcons;

        // Every icon that is not unlocked is locked
        ArrayList locked = new ArrayList();
        locked.addAll(this.allIcons);
        // removeAll matches by Icon.equals, which compares ids, so every catalog entry with an
        // unlocked id is dropped.
        locked.removeAll(unlocked);
        this.lockedIcons = locked;

        // Put them into map (by category name)
        this.lockedIconsByCategory = groupByCategory(locked);
    }

    public final void loadUnlockedIcons() {
        String storedIcons = this.preferences.getString("unlocked_icons_list", null);
        String iconsStr = storedIcons == null ? "" : storedIcons;

        ArrayList iconsList = (ArrayList) CollectionsKt.toMutableList(IconResolver.DEFAULT_ICON_IDS);
        // Splitting an empty string yields one empty entry, and remove("") drops only the first
        // one. For the stored value "ic_a_x;" the list becomes the three defaults plus "ic_a_x";
        // duplicates are kept.
        List addIcons = StringsKt.split(iconsStr, new String[]{";"}, false, 0);
        iconsList.addAll(addIcons);

        iconsList.remove("");

        ArrayList icons = new ArrayList(CollectionsKt.collectionSizeOrDefault(iconsList, 10));
        for (String iconId : (ArrayList<String>) iconsList) {
            icons.add(new Icon(iconId));
        }

        ArrayList unlocked = (ArrayList) CollectionsKt.toMutableList(icons);
        this.unlockedIcons = unlocked;
        this.unlockedIconsByCategory = groupByCategory(unlocked);
    }

    public static LinkedHashMap groupByCategory(ArrayList iconsList) {
        // LinkedHashMap keeps categories in the order their first icon appears.
        LinkedHashMap map = new LinkedHashMap<>();

        for (Icon icon : (ArrayList<Icon>) iconsList) {
            // Drops the first three characters, so an id shorter than three throws. For
            // "ic_shapes_circle" the name is "shapes_circle" and the category is "shapes"; a name
            // with no underscore is its own category.
            String iconName = icon.id.substring(3);

            Intrinsics.checkNotNullExpressionValue(iconName, "this as java.lang.String).substring(startIndex)");

            String categoryName = StringsKt.substringBefore(iconName, "_", iconName);

            if (map.get(categoryName) == null) {
                map.put(categoryName, new ArrayList<Icon>());
            }

            List categoryIcons = (List)map.get(categoryName);
            if (categoryIcons != null) {
                categoryIcons.add(icon);
            }
        }

        return map;
    }
}
