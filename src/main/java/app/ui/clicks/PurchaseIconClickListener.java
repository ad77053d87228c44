/*
 * Unlocks the view model's selected icon on click. A coin is deducted if at least one is held, and
 * the purchase also succeeds when proActive is set. On success, the icon id is appended to the
 * unlocked list in shared preferences, the repository's locked lists are rebuilt, two events are
 * posted, and a confirmation is shown. On failure, the dialog closes and the app navigates to the
 * coins screen.
 */
package app.ui.clicks;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ext.LiveDataExtKt;
import app.billing.BillingStore;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.FolderRepository;
import jallanor.fldr.data.Icon;
import jallanor.fldr.data.IconResolver;
import app.editfolder.EditFolderViewModel;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import jallanor.fldr.R;
import jallanor.fldr.main.editFolder.coins.PurchaseIconFragment;

public final class PurchaseIconClickListener implements View.OnClickListener {
    public final PurchaseIconFragment fragment;

    public PurchaseIconClickListener(PurchaseIconFragment purchaseIconFragment) {
        this.fragment = purchaseIconFragment;
    }

    // Spends one coin (or uses the unlimited flag) to unlock the selected icon.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseIconFragment fragment = this.fragment;
        EditFolderViewModel viewModel = fragment.editFolderViewModel;
        Icon icon = viewModel.selectedIcon;
        boolean purchased = false;
        // With no icon selected, purchased stays false, so the click leads to the coins screen.
        if (icon != null) {
            BillingStore coins = viewModel.billing;
            boolean spent;
            // With 0 coins nothing is deducted, and the unlock then depends only on proActive.
            if (coins.coinCount() < 1) {
                spent = false;
            } else {
                coins.addCoins(-1);
                spent = true;
            }
            if (spent || viewModel.proActive) {
                purchased = true;
            }
            if (purchased) {
                FolderRepository repository = viewModel.folderRepository;
                SharedPreferences.Editor editor = repository.preferences.edit();
                Iterable<Icon> unlocked = repository.unlockedIcons;
                // Collects the ids of the currently unlocked icons; the initial capacity is the
                // collection's size, or 10 if the size is unknown.
                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unlocked, 10));
                for (Icon item : unlocked) {
                    names.add(item.id);
                }
                List stored = CollectionsKt.toMutableList(names);
                // Default icon ids are dropped so that only bought ids are written to the stored
                // list.
                stored.removeAll(IconResolver.DEFAULT_ICON_IDS);
                // Stored ids a and b plus new icon c give "a;b;c"; with no stored ids the result
                // is ";c".
                editor.putString("unlocked_icons_list", CollectionsKt.joinToString(stored, ";", "", "", -1, "...", null) + ";" + icon.id);
                editor.apply();
                // Reloading after the edit makes unlockedIcons include the new icon before the
                // locked list is recomputed from it.
                repository.loadUnlockedIcons();
                ArrayList allIcons = repository.allIcons;
                List<Icon> unlockedIcons = repository.unlockedIcons;
                ArrayList locked = new ArrayList<>();
                locked.addAll(allIcons);
                // Locked icons are all icons minus the unlocked ones, matched by Icon equality.
                locked.removeAll(unlockedIcons);
                repository.lockedIcons = locked;
                repository.lockedIconsByCategory = FolderRepository.groupByCategory(locked);
                // One event signals a message, and the second carries the unlocked icon to
                // settings observers.
                viewModel.messageEvents.setValue(new Event<>(Unit.INSTANCE));
                viewModel.settingsUpdates.setValue(new Event<>(icon));
            }
        }
        if (purchased) {
            ((MaterialCardView) fragment.findCachedViewById(R.id.card)).setVisibility(View.GONE);
            ((TextView) fragment.findCachedViewById(R.id.message)).setText("Enjoy your Icon!");
        } else {
            // The dialog is dismissed before navigating from it to the coins screen.
            fragment.dismiss();
            LiveDataExtKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_purchaseIcon_to_coins));
        }
    }
}
