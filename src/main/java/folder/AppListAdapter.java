/*
 * RecyclerView adapter over the folder view model's apps LiveData. getItemCount takes its size
 * from the current value. onCreateViewHolder inflates a folder_viewholder row into an
 * AppViewHolder. onBindViewHolder shows the app's icon from the package manager and sets a
 * listener that passes the app to onClick. The LiveData is read on every call, so the adapter
 * shows whatever list is current at that moment.
 */
package folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jallanor.fldr.data.AppInfo;
import app.functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

import jallanor.fldr.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final UnaryFunction<AppInfo, Unit> onClick;
    public final FolderViewModel viewModel;

    public AppListAdapter(FolderViewModel folderViewModel, UnaryFunction<AppInfo, Unit> onAppClick, Context context) {
        Intrinsics.checkNotNullParameter(folderViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewModel = folderViewModel;
        this.onClick = onAppClick;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        LiveData apps = this.viewModel.apps;
        Intrinsics.checkNotNullParameter(apps, "<this>");
        List list = (List) apps.getValue();
        // A LiveData that has no value yet counts as an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            LiveData apps = this.viewModel.apps;
            Intrinsics.checkNotNullParameter(apps, "<this>");
            List list = (List) apps.getValue();
            // A null list, or a null entry at this position, leaves the row as it was, so a
            // recycled row keeps its earlier icon and listener.
            if (list != null) {
                AppInfo appInfo = (AppInfo) list.get(position);
                if (appInfo != null) {
                    ImageButton iconButton = appViewHolder.iconButton;
                    iconButton.setImageDrawable(this.context.getPackageManager().getApplicationIcon(appInfo.packageName));
                    iconButton.setOnClickListener(new AppClickListener(this, appInfo));
                }
            }
        } catch (Throwable thrown) {
            // getApplicationIcon throws a checked exception for a package that is not installed;
            // sneakyThrow rethrows it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.folder_viewholder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "v");
        return new AppViewHolder(itemView);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
