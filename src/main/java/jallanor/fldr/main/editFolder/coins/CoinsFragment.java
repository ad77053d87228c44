/*
 * Bottom sheet where the user earns coins by watching a rewarded ad, with a second card leading to
 * the pro version. When the view is created, it gets the activity-scoped edit-folder view model
 * and asks the shared ad helper from AdHelperHolder to show an ad. It then subscribes to two
 * events of that helper. An error event opens a failure dialog, and a reward event adds coins
 * through the view model's billing and posts a message event. The helper must already be set in
 * AdHelperHolder when the sheet opens, or onViewCreated throws.
 */
package jallanor.fldr.main.editFolder.coins;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.billing.RewardedAdHelper;
import app.billing.AdHelperHolder;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.LinkedHashMap;

import kotlin.Unit;

import jallanor.fldr.data.Event;

import jallanor.fldr.R;

import app.editfolder.EditFolderViewModel;

import app.ui.clicks.CoinsAdClickListener;
import app.ui.clicks.ProVersionClickListener;

import app.functional.UnaryFunction;

public final class CoinsFragment extends BottomSheetDialogFragment {
    /**
     * Maps view ids to views found by findCachedViewById, and is emptied when the view is
     * destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Activity-scoped, so coins added here land in the same billing object that other editing
     * screens read.
     */
    public EditFolderViewModel editFolderViewModel;

    public CoinsFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.coins_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            this.editFolderViewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
            // The static holder is read again before each use, and a null at any read ends in an
            // UninitializedPropertyAccessException.
            RewardedAdHelper adHelper = AdHelperHolder.adHelper;
            if (adHelper != null) {
                // The ad is requested as soon as the sheet's view exists, before any listener
                // below is attached. The ad card's click listener also gets the activity.
                adHelper.showAd(activity);
                this.findCachedViewById(R.id.show_ad_card).setOnClickListener(new CoinsAdClickListener(this, activity));
                adHelper = AdHelperHolder.adHelper;
                if (adHelper != null) {
                    // showErrorEvent is observed first, then rewardEarnedEvent, both with this
                    // fragment as lifecycle owner.
                    LiveData liveDataObject = adHelper.showErrorEvent;
                    // The payload must be a Number or the cast throws. The dialog text is the same
                    // whatever number the event carries.
                    final class RewardErrorHandler extends Lambda implements UnaryFunction {
                        @Override
                        public final Object invoke(Object value) {
                            ((Number) value).intValue();
                            Context context;
                            // getContext() can be null once the fragment is detached, in which case no
                            // dialog is shown.
                            if ((context = CoinsFragment.this.getContext()) != null) {
                                // Uses the library's default behavior; the title, message and
                                // button are set one by one before show().
                                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                                dialog.title(null, "Failed to get reward");
                                dialog.message(null, "Check your internet connection and try again later.", null);
                                dialog.positiveButton(null, "Ok", null);
                                dialog.show();
                            }

                            // Unit is returned to meet the one-argument Kotlin function contract
                            // that super(1) declares.
                            return Unit.INSTANCE;
                        }

                        public RewardErrorHandler() {
                            super(1);
                        }
                    }
                    CoinsObserver observer = new CoinsObserver(new RewardErrorHandler());
                    Intrinsics.checkNotNullParameter(liveDataObject, "liveDataObject");
                    // LiveData only delivers to an owner that is at least started and removes the
                    // observer when the owner is destroyed. Errors arriving after the sheet is
                    // gone are therefore never shown here.
                    liveDataObject.observe(this, observer);
                    adHelper = AdHelperHolder.adHelper;
                    if (adHelper != null) {
                        liveDataObject = adHelper.rewardEarnedEvent;
                        // Reacts to each earned reward by crediting coins and signalling that a
                        // message should be shown.
                        final class RewardEarnedHandler extends Lambda implements UnaryFunction {
                            @Override
                            public final Object invoke(Object value) {
                                // The cast requires a RewardItem payload, and a null payload
                                // throws here.
                                Intrinsics.checkNotNullParameter((RewardItem) value, "it");
                                EditFolderViewModel viewModel;
                                if ((viewModel = CoinsFragment.this.editFolderViewModel) != null) {
                                    // Always a fixed 3 coins whatever the reward item says; for
                                    // example, a balance of 10 becomes 13.
                                    viewModel.billing.addCoins(3);
                                    // setValue must run on the main thread, which holds because
                                    // LiveData calls observers on the main thread.
                                    viewModel.messageEvents.setValue(new Event<>(Unit.INSTANCE));
                                    return Unit.INSTANCE;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            }

                            public RewardEarnedHandler() {
                                super(1);
                            }
                        }
                        observer = new CoinsObserver(new RewardEarnedHandler());
                        Intrinsics.checkNotNullParameter(liveDataObject, "liveDataObject");
                        liveDataObject.observe(this, observer);
                        // The pro card is wired only after both observers are registered.
                        this.findCachedViewById(R.id.fldr_pro_card).setOnClickListener(new ProVersionClickListener(this));
                        return;
                    }

                    // Reached only when the holder's helper turned null between reads.
                    Intrinsics.throwUninitializedPropertyAccessException("adHelper");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("adHelper");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("adHelper");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Views of the destroyed sheet must not be returned by later lookups.
        this.viewCache.clear();
    }

    // Looks up a view in the fragment's root view and caches it by id.
    public final View findCachedViewById(int id) {
        // Returns a cached view when present. Otherwise it searches the root view and caches any
        // hit, and returns null when there is no root view or no match.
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
