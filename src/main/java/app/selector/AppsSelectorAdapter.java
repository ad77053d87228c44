/*
 * Shows the installed apps as a scrolling list where each row has an icon, a label and a checkbox
 * that shows whether the edit-folder view model's current folder contains that app. The row count
 * and each bound row come from the same installedApps LiveData value, while folder membership is
 * read from folderLiveData on each bind. A tap on a checkbox goes to a FolderAppClickListener
 * built for that row, which changes the folder through the view model.
 */
package app.selector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.packageinfo.PackageLabels;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Folder;

import java.util.List;

import jallanor.fldr.R;

public final class AppsSelectorAdapter extends RecyclerView.Adapter {
   public final LiveData<List<AppInfo>> installedApps;
   public final EditFolderViewModel viewModel;
   public final Context context;

   @Override
   public final int getItemCount() {
      // Before installedApps has a value this reports zero rows, so no bind can index into a
      // missing list.
      List<AppInfo> apps = this.installedApps.getValue();
      return apps != null ? apps.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      try {
         AppViewHolder viewHolder = (AppViewHolder) holder;
         // If the folder, its app list, the installed list or the app at this position is null,
         // the row is left unbound and keeps whatever a recycled holder showed before.
         Folder folder = this.viewModel.folderLiveData.getValue();
         if (folder != null) {
            List<AppInfo> folderApps = folder.apps;
            if (folderApps != null) {
               List<AppInfo> apps = this.installedApps.getValue();
               if (apps != null) {
                  // The position is in range because getItemCount takes its count from this same
                  // LiveData.
                  AppInfo app = apps.get(position);
                  if (app != null) {
                     ImageView iconView = viewHolder.icon;
                     Intrinsics.checkNotNullParameter(context, "context");
                     // A package uninstalled since the list was built has no icon, and its row
                     // shows the default one.
                     Drawable applicationIcon;
                     try {
                        applicationIcon = context.getPackageManager().getApplicationIcon(app.packageName);
                     } catch (PackageManager.NameNotFoundException e) {
                        applicationIcon = context.getPackageManager().getDefaultActivityIcon();
                     }
                     Intrinsics.checkNotNullExpressionValue(applicationIcon, "context.packageManager.g\u2026tionIcon(app.packageName)");
                     iconView.setImageDrawable(applicationIcon);
                     TextView nameView = viewHolder.nameView;
                     String packageName = app.packageName;
                     nameView.setText(PackageLabels.getAppName(this.context, packageName));
                     // Membership uses the list's contains, so it depends on AppInfo equality, not
                     // on list order.
                     viewHolder.checkBox.setChecked(folderApps.contains(app));
                     // A new listener replaces the old one on every bind, so a recycled checkbox
                     // acts on the app now shown and not on the one it held before.
                     viewHolder.checkBox.setOnClickListener(new FolderAppClickListener(viewHolder, this, app, folderApps));
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; this throw only ends the branch for the compiler, and the
         // original throwable propagates unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context parentContext = parent.getContext();
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parentContext).inflate(R.layout.apps_selector_viewholder, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026iewholder, parent, false)");
      return new AppViewHolder(view);
   }

   /**
    * Only installedApps is null-checked; viewModel and context are stored as given and are first
    * used when a row is bound.
    */
   public AppsSelectorAdapter(MediatorLiveData installedApps, EditFolderViewModel viewModel, androidx.fragment.app.FragmentActivity context) {
      super();
      Intrinsics.checkNotNullParameter(installedApps, "installedApps");
      this.installedApps = installedApps;
      this.viewModel = viewModel;
      this.context = context;
   }

   // Rethrows checked exceptions (such as a missing package) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Looks up the three row views once when a row is inflated, so binding only sets their
    * contents.
    */
   public static final class AppViewHolder extends RecyclerView.ViewHolder {
      public final CheckBox checkBox;
      public final ImageView icon;
      public final TextView nameView;

      public AppViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.checkbox);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.checkbox)");
         checkBox = (CheckBox)view;
         view = itemView.findViewById(R.id.icon_imageview);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.icon_imageview)");
         icon = (ImageView)view;
         view = itemView.findViewById(R.id.name);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.name)");
         nameView = (TextView)view;
      }
   }
}
