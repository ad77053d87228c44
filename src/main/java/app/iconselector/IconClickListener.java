/*
 * A click listener tied to one icon. A tap forwards that icon to the adapter's onIconSelected
 * callback, so each icon button reports exactly the icon it was bound with.
 */
package app.iconselector;

import android.view.View;

import jallanor.fldr.data.Icon;

public final class IconClickListener implements View.OnClickListener {
  public final IconSelectorAdapter adapter;
  public final Icon icon;

  public IconClickListener(IconSelectorAdapter adapter, Icon icon) {
    super();
    this.adapter = adapter;
    this.icon = icon;
  }

  @Override
  public final void onClick(View view) {
    adapter.onIconSelected.invoke(icon);
  }
}
