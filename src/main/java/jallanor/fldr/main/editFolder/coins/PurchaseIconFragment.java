/*
 * Bottom sheet offering the purchase of an icon. When its view is created, it gets the edit-folder
 * view model shared across the activity. It then gives its card a click listener that holds this
 * fragment. The listener can therefore reach that view model through the public field.
 */
package jallanor.fldr.main.editFolder.coins;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashMap;

import jallanor.fldr.R;

import app.editfolder.EditFolderViewModel;

import app.ui.clicks.PurchaseIconClickListener;

public final class PurchaseIconFragment extends BottomSheetDialogFragment {
    /**
     * Set in onViewCreated from the activity's provider. It stays null until then, and also when
     * the fragment has no activity at that point.
     */
    public EditFolderViewModel editFolderViewModel;
    /**
     * Id-to-view cache filled by findCachedViewById and emptied in onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public PurchaseIconFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.purchase_icon_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            // The view model must be assigned before the listener is attached, so that a click
            // never sees it unset.
            this.editFolderViewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
            ((MaterialCardView) this.findCachedViewById(R.id.card)).setOnClickListener(new PurchaseIconClickListener(this));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy so that a recreated view is searched
        // afresh.
        this.viewCache.clear();
    }

    // Looks up a view in the fragment's root view and caches it by id.
    public final View findCachedViewById(int id) {
        // A cache hit returns at once. A miss searches the root view and stores any view found,
        // and there is no caching when the root or the id is missing, in which case null is
        // returned.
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
