package jallanor.fldr.main;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Hands the toolbar's menu items to the fragment's own menu handling.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainFragment fragment;

    public MenuItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // True when the fragment handled the item, which ends the toolbar's handling of it.
        return fragment.onOptionsItemSelected(item);
    }
}
