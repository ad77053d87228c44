package app.folders.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.editfolder.EditFolderViewModel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;

import jallanor.fldr.R;

import app.ext.LiveDataExtKt;

/**
 * Shown when creating/editing a folder. Contains the apps the folder contains, laid out
 * in a grid where they can be reordered by dragging and deleted.
 * There is a plus button to add new apps to the folder, which leads to the apps selection UI.
 * The launch immediately checkbox is only shown when the folder contains a single app.
 */
public final class AppsFragment extends Fragment {
    /**
     * Assigned in onViewCreated; stays null if the fragment had no activity then.
     */
    public EditFolderViewModel viewModel;
    public AppsFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.apps_fragment, container, false);
    }

    /**
     * Wires listeners and observers; does nothing if the fragment is not attached to an activity.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // the view model is scoped to the activity, so it is shared with the
        // activity's other fragments
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);

        findCachedView(R.id.fab).setOnClickListener(new AppsFabListener(this));
        // Observers use the view lifecycle owner, so a recreated view does not add them twice.
        viewModel.folderLiveData.observe(getViewLifecycleOwner(), new FolderObserver(this));

        LiveData<Event<Integer>> liveData = viewModel.positionEvents;
        // The three event observers below share one pattern: take() returns null once an
        // event has been handled, so a redelivered event is skipped.
        LiveDataExtKt.observe(getViewLifecycleOwner(), liveData, new Function1<Event<Integer>, Unit>() {
            @Override
            public Unit invoke(Event<Integer> event) {
                Integer value = event.take();
                if (value != null) {
                    int position = value;
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemInserted(position);
                    }
                    // Checkbox visibility is updated even when there is no adapter yet, since the
                    // app count may have gone to or from one.
                    updateCheckboxVisibility();
                }
                return Unit.INSTANCE;
            }
        });

        liveData = viewModel.removalEvents;
        LiveDataExtKt.observe(getViewLifecycleOwner(), liveData, new Function1<Event<Integer>, Unit>() {
            @Override
            public Unit invoke(Event<Integer> event) {
                Integer value = event.take();
                if (value != null) {
                    int position = value;
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemRemoved(position);
                        // Positions after the removed item shift down by one, so those holders are
                        // rebound; otherwise their delete listeners keep the old positions. The
                        // count argument is the full item count, which covers at least the shifted
                        // range.
                        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                        updateCheckboxVisibility();
                    }
                }
                return Unit.INSTANCE;
            }
        });

        liveData = viewModel.columnEvents;
        LiveDataExtKt.observe(getViewLifecycleOwner(), liveData, new Function1<Event<Integer>, Unit>() {
            @Override
            public Unit invoke(Event<Integer> event) {
                Integer value = event.take();
                if (value != null) {
                    int span = value;
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerview);
                    // A new layout manager is needed because the span count lives in
                    // GridLayoutManager.
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), span));
                }
                return Unit.INSTANCE;
            }
        });

        MaterialCheckBox checkBox = (MaterialCheckBox) findCachedView(R.id.launch_immediately_checkbox);
        checkBox.setOnCheckedChangeListener(new LaunchCheckedListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy and must not outlive it.
        viewCache.clear();
    }
    public LinkedHashMap viewCache;
    /**
     * Looks up a view by id, caching hits; returns null when the view is gone or the id is absent,
     * and misses are not cached.
     */
    public final View findCachedView(int key) {
        LinkedHashMap cache = viewCache;
        View cachedView = (View)cache.get(key);
        View foundView;
        if (cachedView == null) {
            View view = this.getView();
            foundView = view != null ? view.findViewById(key) : null;
            if (foundView != null) {
                cache.put(key, foundView);
            }

            cachedView = foundView;
        }

        return cachedView;
    }
    /**
     * The checkbox card is shown only when the folder holds exactly one app.
     */
    public final void updateCheckboxVisibility() {
        Folder folder = viewModel.folderLiveData.getValue();
        if (folder == null) {
            return;
        }
        findCachedView(R.id.launch_immediately_checkbox_card).setVisibility(
                folder.apps.size() == 1 ? View.VISIBLE : View.GONE
        );
    }
}
