/*
 * A dialog that fills its root RecyclerView with two IconSelectorAdapters chained in a
 * ConcatAdapter on a five-column grid. The first adapter draws from RecentIconsProvider and sends
 * taps to IconSelectionNavigator. The second draws from SelectedIconsProvider and sends taps to
 * IconSelectedHandler. The EditFolderViewModel comes from the activity, and every settingsUpdates
 * event rebuilds the whole list.
 */
package jallanor.fldr.main.editFolder.customization.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;
import app.ext.LiveDataExtKt;
import app.iconselector.IconSelectedHandler;
import app.iconselector.IconSelectionNavigator;
import app.iconselector.IconSelectorAdapter;
import app.iconselector.RecentIconsProvider;
import app.iconselector.SelectedIconsProvider;

import kotlin.Unit;

import jallanor.fldr.R;

/**
 * The icons by category: the unlocked ones first, which set the folder's icon, then the locked ones,
 * which open their purchase sheet. The lists are rebuilt when an icon is bought.
 */
public final class IconSelectorFragment extends DialogFragment {
    public static final int COLUMNS = 5;
    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * get.
     */
    public EditFolderViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.icon_selector_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(EditFolderViewModel.class);
        // The layout's root view is cast to RecyclerView, so icon_selector_fragment must have one
        // as its root.
        showIcons((RecyclerView) view);
        // Observing through the view lifecycle owner drops the observer once the view is
        // destroyed, so a rebuild never touches a destroyed view.
        LiveDataExtKt.observe(getViewLifecycleOwner(), viewModel.settingsUpdates, event -> {
            showIcons((RecyclerView) view);
            return Unit.INSTANCE;
        });
    }

    public final void showIcons(RecyclerView recyclerView) {
        // Both adapters share the view types: 0 for a category header, 1 for an icon.
        ConcatAdapter adapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                new IconSelectorAdapter(requireContext(), new RecentIconsProvider(this), new IconSelectionNavigator(this)),
                new IconSelectorAdapter(requireContext(), new SelectedIconsProvider(this), new IconSelectedHandler(this)));
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers (view type 0) take all five columns, so each category starts a new row,
                // while each icon takes one cell.
                return adapter.getItemViewType(position) == 0 ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
