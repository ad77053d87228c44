package app.iconselector;

import android.view.View;

import folder2.AppInfo;

/**
 * Click handler for one icon cell; it forwards that icon to the adapter's selection callback.
 */
public final class IconClickListener implements View.OnClickListener {
  public final IconSelectorAdapter adapter;
  public final AppInfo icon;

  public IconClickListener(IconSelectorAdapter adapter, AppInfo icon) {
    super();
    this.adapter = adapter;
    this.icon = icon;
  }

  @Override
  public final void onClick(View view) {
    IconSelectorAdapter adapter = this.adapter;
    AppInfo icon = this.icon;
    adapter.onIconSelected.invoke(icon);
  }
}
