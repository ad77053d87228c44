/*
 * Shows the apps of one folder widget, or launches one app directly, depending on the
 * FolderViewModel built for the widget id in the launching Intent. The view model is created on
 * first use through a lazy holder and a ViewModelProvider tied to this activity's store, so
 * onCreate, the click handlers and onPause share one instance. In grid mode, onCreate sets up a
 * RecyclerView grid with its adapter and click listeners. It then observes the apps list to
 * refresh the grid and swap the progress bar for the edit button. onPause always finishes the
 * activity.
 */
package jallanor.fldr.folder;

import app.ext.LiveDataExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import util.SynchronizedLazy;

import jallanor.fldr.data.AppInfo;

import kotlin.jvm.functions.Function0;
import app.functional.UnaryFunction;

import folder.BlackButtonListener;
import folder.AppListAdapter;
import folder.FinishClickListener;
import folder.FolderActionClickListener;
import folder.LaunchAppFunction;
import folder.NavigationClickListener;
import folder.FolderViewModel;
import folder.WhiteButtonListener;

import jallanor.fldr.R;

import viewmodel.BaseViewModelFactory;

/**
 * The {@link FolderActivity} activity displays a grid of all the apps in a folder.
 *
 * It is opened when the user touches a folder widget.
 */
public final class FolderActivity extends AppCompatActivity {

    /**
     * Caches views by id so repeated lookups in listeners and observers skip findViewById; only
     * non-null results are stored.
     */
    public LinkedHashMap viewCache;

    /**
     * Wraps ViewModelLambda so the view model is built on the first getViewModel() call rather
     * than during construction, before the activity is attached.
     */
    public final SynchronizedLazy viewModelLazy;

    public FolderActivity() {
        viewCache = new LinkedHashMap<>();
        final class ViewModelLambda extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                FolderActivity activity = FolderActivity.this;
                // The factory lets FolderViewModelInitializer build the model; on later calls the
                // provider returns the instance already in the store instead of building again.
                BaseViewModelFactory factory = new BaseViewModelFactory<>(new FolderViewModelInitializer(activity));
                ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), factory);
                return (FolderViewModel) provider.get(FolderViewModel.class);
            }

            ViewModelLambda() {
                super(0);
            }

        }
        ViewModelLambda viewModelFactory = new ViewModelLambda();
        viewModelLazy = new SynchronizedLazy<>(viewModelFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In launch-immediately mode no layout is set. The observer reacts to the first app
        // instead of showing the grid.
        if (getViewModel().launchImmediately) {
            LiveData<AppInfo> liveData = getViewModel().firstApp;
            LaunchAppFunction observer = new LaunchAppFunction(this);
            LiveDataExtKt.observe(this, liveData, observer);
        } else {
            setContentView(R.layout.folder_activity);
            getWindow().setNavigationBarColor(Color.BLACK);
            ((RecyclerView) findCachedView(R.id.recyclerview)).setLayoutManager(new GridLayoutManager(this, getViewModel().appColumns));
            FolderViewModel viewModel = getViewModel();

            final class AppClickHandler extends Lambda implements UnaryFunction {

                @Override
                public final Object invoke(Object value) {
                    AppInfo app = (AppInfo) value;
                    Intrinsics.checkNotNullParameter(app, "it");
                    Context context = FolderActivity.this;
                    // getLaunchIntentForPackage returns null for packages without a launcher
                    // activity; such an app starts nothing.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
                    if (launchIntent != null) {
                        context.startActivity(launchIntent);
                    }
                    return Unit.INSTANCE;
                }

                AppClickHandler() {
                    super(1);
                }

            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
            // The adapter gets the view model, not a list; the observer below passes no data to it
            // and only calls notifyDataSetChanged.
            AppListAdapter adapter = new AppListAdapter(viewModel, new AppClickHandler(), this);
            recyclerView.setAdapter(adapter);
            FolderActivity activity = this;
            findCachedView(R.id.edit_folder_button).setOnClickListener(new FolderActionClickListener(0, activity));
            findCachedView(R.id.exit_zone_top).setOnClickListener(new NavigationClickListener(0, activity));
            findCachedView(R.id.exit_zone_bottom).setOnClickListener(new FinishClickListener(activity));
            findCachedView(R.id.gradient_top).setOnClickListener(new WhiteButtonListener(0, activity));
            findCachedView(R.id.gradient_bottom).setOnClickListener(new BlackButtonListener(0, activity));
            LiveData<List<AppInfo>> appList = getViewModel().apps;
            Intrinsics.checkNotNullParameter(appList, "<this>");
            final class AppListObserver extends Lambda implements UnaryFunction {

                @Override
                public final Object invoke(Object value) {
                    // On each list update the whole grid is redrawn, the progress bar is hidden,
                    // and the edit button is shown.
                    List apps = (List) value;
                    Intrinsics.checkNotNullParameter(apps, "it");
                    RecyclerView.Adapter adapter = ((RecyclerView) findCachedView(R.id.recyclerview)).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Until the first list arrives, the progress bar keeps its layout visibility
                    // and the edit button is not made visible by code.
                    findCachedView(R.id.progressbar).setVisibility(View.GONE);
                    findCachedView(R.id.edit_folder_button).setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }

                public AppListObserver() {
                    super(1);
                }

            }
            LiveDataExtKt.observe(activity, appList, new AppListObserver());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the activity always ends it: when opened is false the whole task is removed as
        // well, which also drops it from recents; otherwise only this activity finishes.
        if (!getViewModel().opened) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * A miss calls findViewById, and a null result is not cached, so a view added later is still
     * found; the else branch only keeps the null.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Every access goes through viewModelLazy, so all callers see the model produced by
     * ViewModelLambda.
     */
    public final FolderViewModel getViewModel() {
        SynchronizedLazy viewModel = viewModelLazy;
        FolderViewModel model = (FolderViewModel) viewModel.getValue();
        return model;
    }

}
