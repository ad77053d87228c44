package app.iconselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArrayAsCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import folder2.AppInfo;
import folder2.IconResolver;

import r5.h_2;

import jallanor.fldr.R;

/**
 * Flat list adapter where each icon group is shown as a header row followed by the group's icons.
 */
public final class IconSelectorAdapter extends RecyclerView.e {
  public final Context context;
  public final Function0<Map<String, List<AppInfo>>> get_iconGroups;
  public final Function1<AppInfo, Unit> onIconSelected;
  public final ArrayList items;

  public IconSelectorAdapter(Context context, Function0<? extends Map<String, ? extends List<AppInfo>>> get_iconGroups, Function1<? super AppInfo, Unit> onIconSelected) {
    this.context = context;
    // The wildcard types are narrowed by an unchecked cast so the supplier can be stored and
    // called later.
    this.get_iconGroups = (Function0<Map<String, List<AppInfo>>>) (Function0) get_iconGroups;
    this.onIconSelected = (Function1<AppInfo, Unit>) onIconSelected;
    Map<String, ? extends List<AppInfo>> groups = get_iconGroups.invoke();
    ArrayList destination = new ArrayList<>();
    // Each group becomes a header item followed by the group's icons
    for (Map.Entry entry : groups.entrySet()) {
      // The header is an AppInfo built from the group key alone, so it carries only a name.
      AppInfo[] header = {new AppInfo((String) entry.getKey())};
      List group = new ArrayList<>(new ArrayAsCollection<>(header, true));
      group.addAll((Collection) entry.getValue());
      // Appends the header-plus-icons block to the flat list, so group order follows the map's
      // iteration order.
      h_2.K(group, destination);
    }
    this.items = destination;
  }

  @Override
  public final void e(RecyclerView.b0 holder, int position) {
    IconViewHolder viewHolder = (IconViewHolder) holder;
    // Header rows show only their group name; they get no image and no click listener.
    if (this.isHeaderPosition(position)) {
      TextView headerText = viewHolder.headerText;
      if (headerText != null) {
        headerText.setText(((AppInfo) this.items.get(position)).name);
      }
    } else {
      AppInfo icon = (AppInfo) this.items.get(position);
      int res = IconResolver.getDrawableRes(icon, this.context);
      // Icons whose drawable resolves to -1 or 0 stay blank and cannot be clicked.
      if (-1 != res && 0 != res) {
        ImageView iconView = viewHolder.iconView;
        if (iconView != null) {
          iconView.setImageDrawable(this.context.getDrawable(res));
        }
        View clickView = viewHolder.iconView;
        if (clickView != null) {
          clickView.setOnClickListener(new IconClickListener(this, icon));
        }
      }
    }
  }

  @Override
  public final int a() {
    return this.items.size();
  }

  @Override
  public final int c(int position) {
    // View type 0 is a header and 1 is an icon; the holder and layout choice depend on these
    // values.
    return this.isHeaderPosition(position) ? 0 : 1;
  }

  @Override
  public final RecyclerView.b0 f(RecyclerView parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(viewType == 0 ? R.layout.icon_selector_header_viewholder : R.layout.icon_selector_icon_viewholder, parent, false);
    return new IconViewHolder(view, viewType);
  }

  /**
   * Walks the groups from a fresh supplier call, subtracting each block size (icons plus one
   * header). Example: groups of sizes 3 and 2 make headers at positions 0 and 4. The supplier must
   * return the same groups, in the same order, as when the item list was built.
   */
  public final boolean isHeaderPosition(int position) {
    for (String key : this.get_iconGroups.invoke().keySet()) {
      if (position == 0) {
        return true;
      }

      if (position < 0) {
        return false;
      }

      List<AppInfo> group = this.get_iconGroups.invoke().get(key);
      if (group != null) {
        position -= group.size() + 1;
      }
    }

    return false;
  }

  /**
   * Only the view matching the view type is looked up; the other field stays null.
   */
  public static final class IconViewHolder extends RecyclerView.b0 {
    public TextView headerText;
    public ImageButton iconView;

    public IconViewHolder(View view, int viewType) {
      super(view);
      if (viewType == 0) {
        this.headerText = (TextView) view.findViewById(R.id.header);
      } else {
        this.iconView = (ImageButton) view.findViewById(R.id.icon_imageview);
      }
    }
  }
}
