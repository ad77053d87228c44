/*
 * Lists the folders of the home-screen widgets that are placed, as a two-column grid, and opens a
 * folder's screen when one is tapped. It also handles the toolbar menu, the icons licence dialog
 * and several buttons. The view model comes from a chain of small providers that all read one lazy
 * owner, and that owner resolves to this fragment. Views are looked up through findCachedView,
 * which caches them by id until onDestroyView clears the cache. onResume rebuilds the whole list
 * each time from the widget ids that AppWidgetManager reports, loading each folder through the
 * view model's repository.
 */
package jallanor.fldr.main;

import app.ext.LiveDataExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import util.SynchronizedLazy;

import jallanor.fldr.data.Folder;

import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.R;

import app.functional.UnaryFunction;

public final class MainFragment extends Fragment {
    /**
     * ViewModelLazy creates or fetches MainViewModel only on the first getValue, which in this
     * class happens in onResume, not during construction.
     */
    public final ViewModelLazy viewModel;

    /**
     * Maps a view id to its view. It is filled only by findCachedView and is valid only while the
     * fragment's view exists.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // The view model is resolved lazily through this fragment's view model store.
    public MainFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelStoreOwnerProvider ownerProvider = new ViewModelStoreOwnerProvider(fragmentProvider);
        // The same lazy owner instance goes to the store, extras and factory providers below, so
        // all three resolve against this one fragment.
        SynchronizedLazy ownerLazy = new SynchronizedLazy<>(ownerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this, ownerLazy);
        viewModel = new ViewModelLazy<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
    }

    // Shows the folders of all widgets currently placed on the home screen.
    @Override
    public final void onResume() {
        super.onResume();
        MainViewModel mainViewModel = (MainViewModel) viewModel.getValue();
        Context context = requireContext();
        // Only ids for this app's widget provider are returned. An empty array leaves the list
        // empty, and the caption is then shown.
        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class));
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getInstance(context)\n   \u2026getProvider::class.java))");
        // The capacity equals the widget count. Folders keep the order of the returned ids: ids
        // [7, 3] give the folder for 7 first, then the one for 3.
        ArrayList folders = new ArrayList(appWidgetIds.length);
        int count = appWidgetIds.length;
        for (int index = 0; index < count; index++) {
            int appWidgetId = appWidgetIds[index];
            // There is one repository load per widget id on every resume, so edits made elsewhere
            // show up when the user returns to this screen.
            folders.add(mainViewModel.repository.loadFolder(appWidgetId));
        }
        TextView textView = (TextView) findCachedView(R.id.caption);
        // The caption shows only when no widget is placed, and is hidden once any folder exists.
        textView.setVisibility(!folders.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
        // Two columns. The layout manager and the adapter are replaced on every resume rather than
        // updated in place.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setHasFixedSize(true);
        // This click handler is given to the adapter; a tap on a folder passes that folder here.
        class FolderClickAction extends Lambda implements UnaryFunction {
            public FolderClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Folder folder = (Folder) o;
                Intrinsics.checkNotNullParameter(folder, "folder");
                MainFragment fragment = MainFragment.this;
                int id = folder.widgetId;
                // Only the folder's widget id is carried by the navigation action.
                LiveDataExtKt.navigate(fragment, new NavigateToFolder(id));
                return Unit.INSTANCE;
            }
        }

        recyclerView.setAdapter(new FolderAdapter(folders, new FolderClickAction()));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs because onCreate enables the options menu. The toolbar gets the same menu
        // separately in onViewCreated.
        inflater.inflate(R.menu.main_menu, menu);
    }

    // Looks up a view of the fragment's layout by id and caches it.
    public View findCachedView(int id) {
        LinkedHashMap cache = viewCache;
        // The get autoboxes the id to an Integer, so it matches the Integer keys stored by put. On
        // a miss the lookup falls through to findViewById on the root view.
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            // With no root view, or an id not in the layout, the method returns null and caches
            // nothing, so a later call tries again.
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(Integer.valueOf(id), view);
                }
            }
        }
        return view;
    }

    // Turns on the options menu of this fragment.
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is used only to get its root view; no binding variables are set here.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026agment, container, false)");
        return binding.getRoot();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean isLicenceItem;
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the icons licence item is handled.
        if (item.getItemId() == R.id.icons_licence) {
            isLicenceItem = true;
        } else {
            isLicenceItem = false;
        }
        if (isLicenceItem) {
            MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Icons Licence");
            // The dialog's body comes from the icons_licence_dialog layout; its three buttons are
            // looked up from that custom view after show.
            DialogCustomViewExtKt.customView(dialog, R.layout.icons_licence_dialog, null, false, false, false, true);
            dialog.show();
            View customView = DialogCustomViewExtKt.getCustomView(dialog);
            ((MaterialButton) customView.findViewById(R.id.webpage)).setOnClickListener(new WebpageClickListener(this));
            ((MaterialButton) customView.findViewById(R.id.github)).setOnClickListener(new GithubClickListener(this));
            ((MaterialButton) customView.findViewById(R.id.twitter)).setOnClickListener(new TwitterClickListener(this));
        }
        if (isLicenceItem) {
            return true;
        }
        // Any other item returns false, which leaves it to other handlers.
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // findCachedView can resolve views here because getView already returns the view built in
        // onCreateView.
        findCachedView(R.id.fldr_pro_button).setOnClickListener(new ProButtonClickListener(this));
        ((MaterialToolbar) findCachedView(R.id.toolbar)).inflateMenu(R.menu.main_menu);
        ((MaterialToolbar) findCachedView(R.id.toolbar)).setOnMenuItemClickListener(new MenuItemClickListener(this));
        findCachedView(R.id.fab).setOnClickListener(new FabClickListener(this));
        // The add button is made visible only on Android O (API 26) or later; below that it keeps
        // whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findCachedView(R.id.fab).setVisibility(View.VISIBLE);
        }
    }

    // Drops the cached views once the fragment's view is gone.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Starts an ACTION_VIEW intent for the parsed URI. startActivity throws
     * ActivityNotFoundException if no installed app can handle that URI.
     */
    public void openUrl(String str) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        startActivity(intent);
    }
}
