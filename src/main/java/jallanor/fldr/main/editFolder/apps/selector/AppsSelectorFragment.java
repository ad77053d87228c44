/*
 * Shows a dialog where the user picks apps from a searchable vertical list. The list reads the app
 * list of a selector view model owned by this dialog. Picks go to an edit-folder view model scoped
 * to the activity, which other editing screens share. onCreateView inflates the layout and
 * onActivityCreated then wires the view models, adapter, list observer and search listener.
 * onStart sizes and clears the dialog window, and onDestroyView drops the cached views.
 * findCachedViewById only finds views while the fragment's root view exists, so every lookup must
 * happen between view creation and destruction.
 */
package jallanor.fldr.main.editFolder.apps.selector;

import app.ext.LiveDataExtKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;
import java.util.List;

import jallanor.fldr.data.AppInfo;

import jallanor.fldr.R;

import app.editfolder.EditFolderViewModel;

import app.selector.AppsSelectorAdapter;
import app.selector.AppsSelectorViewModel;
import app.selector.FolderAppsChangedHandler;
import app.selector.SearchTextWatcher;

public final class AppsSelectorFragment extends DialogFragment {
    /**
     * Keyed by view id; emptied in onDestroyView() so views from a destroyed view hierarchy are not handed out
     * later.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Scoped to this fragment, so it is created fresh for each dialog instance and cleared when
     * the dialog is gone.
     */
    public AppsSelectorViewModel viewModel;
    /**
     * Scoped to the hosting activity, so this dialog and other fragments of that activity get the
     * same instance and see the same folder state.
     */
    public EditFolderViewModel editFolderViewModel;

    public AppsSelectorFragment(){
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.apps_selector_fragment, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            // The two providers use different owners on purpose: the fragment for list state
            // private to the dialog, the activity for the folder being edited.
            this.viewModel = new ViewModelProvider(this).get(AppsSelectorViewModel.class);
            this.editFolderViewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
            // Safe to look up here because onActivityCreated runs after onCreateView has returned
            // the root view.
            RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            AppsSelectorViewModel selectorViewModel;
            // Each field is re-read right after being assigned, so the throw branches at the end
            // run only if a provider returned null.
            if ((selectorViewModel = this.viewModel) != null) {
                MediatorLiveData<List<AppInfo>> appList = selectorViewModel.appList;
                EditFolderViewModel folderViewModel = this.editFolderViewModel;
                if (folderViewModel != null) {
                    // The adapter gets the live list itself rather than a snapshot, plus the
                    // shared folder view model and the activity.
                    recyclerView.setAdapter(new AppsSelectorAdapter(appList, folderViewModel, activity));
                    if ((selectorViewModel = this.viewModel) != null) {
                        // The fragment is the lifecycle owner, so the handler stops getting list
                        // updates once the fragment is destroyed.
                        LiveDataExtKt.observe(this, selectorViewModel.appList, new FolderAppsChangedHandler(this));
                        ((TextInputEditText) this.findCachedViewById(R.id.search_bar)).addTextChangedListener(new SearchTextWatcher(this));
                        // The return skips the throw branches below.
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("editFolderViewModel");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = this.getDialog()) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is -2, which is WRAP_CONTENT, and the height is -1, which is
                // MATCH_PARENT. The dialog is as wide as its content and as tall as the screen.
                window.setLayout(-2, -1);
            }

            window = dialog.getWindow();
            if (window != null) {
                // A transparent background replaces the default dialog frame, so only the inflated
                // layout's own drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing them makes the next lookup
        // search the new root view instead.
        this.viewCache.clear();
    }

    // Looks up a view in the fragment's root view and caches it by id.
    public final View findCachedViewById(int id) {
        // For example, the first call for R.id.search_bar searches the root view and stores the
        // result. Later calls return the stored view. If getView() is null or the id is absent,
        // the method returns null and caches nothing.
        LinkedHashMap cache = this.viewCache;
        View view;
        if ((view = (View) cache.get(id)) == null) {
            View root;
            if ((root = super.getView()) == null) {
                return null;
            }

            if ((view = root.findViewById(id)) == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }
}
