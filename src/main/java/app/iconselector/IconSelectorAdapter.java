/*
 * A RecyclerView adapter for choosing an icon from named groups. The constructor reads the group
 * supplier once and flattens it into items, with each group as a name-only header Icon followed by
 * its icons. isHeaderPosition works out row types by walking the supplier's map again on every
 * call, so the supplier must keep returning the same keys, order and sizes. Tapping a drawable
 * icon passes it to onIconSelected through IconClickListener.
 */
package app.iconselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jallanor.fldr.data.Icon;
import jallanor.fldr.data.IconResolver;

import jallanor.fldr.R;

public final class IconSelectorAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final Function0<Map<String, List<Icon>>> iconGroups;
  public final Function1<Icon, Unit> onIconSelected;
  /**
   * These are the flattened rows, built once in the constructor and never rebuilt afterwards.
   */
  public final ArrayList items;

  public IconSelectorAdapter(Context context, Function0<? extends Map<String, ? extends List<Icon>>> iconGroups, Function1<? super Icon, Unit> onIconSelected) {
    this.context = context;
    this.iconGroups = (Function0<Map<String, List<Icon>>>) (Function0) iconGroups;
    this.onIconSelected = (Function1<Icon, Unit>) onIconSelected;
    Map<String, ? extends List<Icon>> groups = iconGroups.invoke();
    ArrayList destination = new ArrayList<>();
    // Each group becomes a header item followed by the group's icons
    for (Map.Entry entry : groups.entrySet()) {
      // The header is an Icon built from the group key alone, so it carries only a name.
      Icon[] header = {new Icon((String) entry.getKey())};
      List group = new ArrayList<>(Arrays.asList(header));
      group.addAll((Collection) entry.getValue());
      destination.addAll(group);
    }
    this.items = destination;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    IconViewHolder viewHolder = (IconViewHolder) holder;
    if (this.isHeaderPosition(position)) {
      TextView headerText = viewHolder.headerText;
      if (headerText != null) {
        headerText.setText(((Icon) this.items.get(position)).id);
      }
    } else {
      Icon icon = (Icon) this.items.get(position);
      int res = IconResolver.getDrawableId(icon, this.context);
      // Both -1 and 0 mean no drawable, since 0 is never a valid Android resource id.
      if (-1 != res && 0 != res) {
        ImageView iconView = viewHolder.iconView;
        if (iconView != null) {
          iconView.setImageDrawable(this.context.getDrawable(res));
        }
        // Setting the listener here replaces any listener a recycled holder still carries.
        View clickView = viewHolder.iconView;
        if (clickView != null) {
          clickView.setOnClickListener(new IconClickListener(this, icon));
        }
      } else if (viewHolder.iconView != null) {
        // A recycled holder drops the image and listener of the icon it showed before.
        viewHolder.iconView.setImageDrawable(null);
        viewHolder.iconView.setOnClickListener(null);
      }
    }
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Type 0 picks the header layout and header field, and type 1 picks the icon layout and
    // ImageButton.
    return this.isHeaderPosition(position) ? 0 : 1;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(viewType == 0 ? R.layout.icon_selector_header_viewholder : R.layout.icon_selector_icon_viewholder, parent, false);
    return new IconViewHolder(view, viewType);
  }

  /**
   * Each group's size plus one for its header is subtracted until the position reaches 0, which is
   * a header, or goes negative, which is an icon. For groups of 3 and 2, position 4 becomes 0
   * after the first group, so it is the second header. Position 2 becomes -2, so it is an icon.
   */
  public final boolean isHeaderPosition(int position) {
    for (String key : this.iconGroups.invoke().keySet()) {
      if (position == 0) {
        return true;
      }

      if (position < 0) {
        return false;
      }

      List<Icon> group = this.iconGroups.invoke().get(key);
      if (group != null) {
        position -= group.size() + 1;
      }
    }

    return false;
  }

  /**
   * Only the view for the holder's type is looked up, and the other field stays null, which is why
   * binding null-checks both.
   */
  public static final class IconViewHolder extends RecyclerView.ViewHolder {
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
