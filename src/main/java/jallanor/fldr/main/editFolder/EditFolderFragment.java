/*
 * Hosts the folder editor: a view pager with an apps tab and a customization tab, a save button
 * and a coins chip. It shares EditFolderViewModel with its activity. It starts loading the folder
 * for the widget id in the navigation argument, but only on a fresh creation. It refreshes the
 * chip text whenever the view model sends a message or purchase event, showing the infinity symbol
 * when pro is active and the billing coin count otherwise. Views are looked up through
 * findCachedView, whose cache onDestroyView clears.
 */
package jallanor.fldr.main.editFolder;

import app.ext.LiveDataExtKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import androidx.navigation.NavArgsLazy;

import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;

import kotlin.Unit;

import jallanor.fldr.data.Event;

import jallanor.fldr.R;

import app.editfolder.CoinsClickListener;
import app.editfolder.EditFolderFragmentArgs;
import app.editfolder.EditFolderViewModel;
import app.editfolder.FolderInitializer;
import app.editfolder.SaveFolderClickListener;

import app.folders.apps.AppsFragment;

import app.customize.CustomizationFragment;

import app.functional.UnaryFunction;

public final class EditFolderFragment extends Fragment {
    /**
     * On the first getValue it builds EditFolderFragmentArgs from the fragment's arguments.
     * ArgumentsProvider throws if the fragment was started without any.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(EditFolderFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Set in onViewCreated. Every reader throws through throwUninitializedPropertyAccessException
     * if it runs before that, updateCoinsText included.
     */
    public EditFolderViewModel viewModel;
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.edit_folder_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = requireActivity();
        // Scoped to the activity rather than to this fragment, so the view model outlives this
        // fragment's view and is shared with the activity.
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
        ViewPager viewPager = (ViewPager) findCachedView(R.id.view_pager);
        // New tab fragments are built each time the view is created. After a restore, the pager
        // may reuse fragments already held by the child fragment manager instead of these.
        AppsFragment appsFragment = new AppsFragment();
        CustomizationFragment customizationFragment = new CustomizationFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        viewPager.setAdapter(new TabsAdapter(appsFragment, customizationFragment, childFragmentManager));
        ((TabLayout) findCachedView(R.id.tabs)).setupWithViewPager((ViewPager) findCachedView(R.id.view_pager));
        // Only a fresh start loads the folder. After recreation the bundle is non-null and the
        // activity-scoped view model is kept rather than reloaded.
        if (bundle == null) {
            EditFolderViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                int widgetId = ((EditFolderFragmentArgs) argsLazy.getValue()).widgetId;
                // FolderInitializer runs in the view model's scope. It is cancelled when the view
                // model is cleared, not when this view is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderInitializer(viewModel, widgetId));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        findCachedView(R.id.save_button).setOnClickListener(new SaveFolderClickListener(this));
        findCachedView(R.id.coins_chip).setOnClickListener(new CoinsClickListener(this));
        EditFolderViewModel editFolderViewModel = viewModel;
        if (editFolderViewModel != null) {
            MutableLiveData<Event<Unit>> messageEvents = editFolderViewModel.messageEvents;
            Intrinsics.checkNotNullParameter(messageEvents, "<this>");
            // A message event only triggers a refresh of the chip; its content is neither read nor
            // taken.
            class SaveObserver extends Lambda implements UnaryFunction {
                public SaveObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((Event) it, "it");
                    updateCoinsText();
                    return Unit.INSTANCE;
                }
            }

            LiveDataExtKt.observe(this, messageEvents, new SaveObserver());
            editFolderViewModel = this.viewModel;
            if (editFolderViewModel != null) {
                MutableLiveData<Event<Boolean>> purchaseEvents = editFolderViewModel.purchaseEvents;
                Intrinsics.checkNotNullParameter(purchaseEvents, "<this>");
                // Purchase events are handled the same way: the Boolean inside is ignored and only
                // the chip text is refreshed.
                class CoinsObserver extends Lambda implements UnaryFunction {
                    public CoinsObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object it) {
                        Intrinsics.checkNotNullParameter((Event) it, "it");
                        updateCoinsText();
                        return Unit.INSTANCE;
                    }
                }

                LiveDataExtKt.observe(this, purchaseEvents, new CoinsObserver());
                // This first fill shows the right count before any event arrives.
                updateCoinsText();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Looks up a view of the fragment's layout by id and caches it.
    public View findCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                if (view != null) {
                    linkedHashMap.put(id, view);
                }
            }
        }
        return view;
    }

    // Drops the cached views once the fragment's view is gone.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * For example, with proActive false and coinCount 3 the chip shows "3"; with proActive true it
     * shows the locale's infinity symbol whatever the coin count.
     */
    public void updateCoinsText() {
        // Must run while the view exists; otherwise findCachedView returns null for the chip.
        Chip chip = (Chip) findCachedView(R.id.coins_chip);
        EditFolderViewModel viewModel = this.viewModel;
        String infinity;

        if (viewModel != null) {
            boolean proActive = viewModel.proActive;
            if (proActive) {
                infinity = DecimalFormatSymbols.getInstance().getInfinity();
            } else {
                EditFolderViewModel currentViewModel = this.viewModel;
                if (currentViewModel != null) {
                    infinity = String.valueOf(currentViewModel.billing.coinCount());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            chip.setText(infinity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * A fixed two-page adapter: position 0 gives the apps fragment, and any other position gives
     * the customization fragment. The page count comes from the titles array.
     */
    public static final class TabsAdapter extends FragmentPagerAdapter {
        public final String[] titles;

        public TabsAdapter(AppsFragment appsFragment, CustomizationFragment customizationFragment, FragmentManager fragmentManager) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen tabs below RESUMED, so only
            // the visible tab gets onResume.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.appsFragment = appsFragment;
            this.customizationFragment = customizationFragment;
            this.titles = new String[]{"APPS", "CUSTOMIZATION"};
        }

        public final Fragment appsFragment;
        public final Fragment customizationFragment;

        @Override
        public final int getCount() {
            return this.titles.length;
        }

        @Override
        public final Fragment getItem(int position) {
            return position == 0 ? this.appsFragment : this.customizationFragment;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // position must be 0 or 1; any other value indexes past the two titles.
            return this.titles[position];
        }
    }
}
