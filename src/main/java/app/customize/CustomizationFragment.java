/*
 * Shows a folder's appearance settings (visibility, icon, color, size, transparency and app
 * columns) and writes user changes into the folder held by the activity-scoped
 * EditFolderViewModel. onViewCreated gets that view model, wires click and seek bar listeners, and
 * registers LiveData observers. The observers refresh the controls: folderLiveData pushes the
 * whole folder, while the visibility, icon and color streams each update a single control.
 * Transparency is gated on PRO: without it, a drag is undone and the PRO unlock screen opens. When
 * PRO is off, a purchase event shows the shared native ad, or starts loading one; updateNativeAd
 * builds that ad into the ad placeholder. Views are looked up through a cache that lives only as
 * long as the current view hierarchy.
 */
package app.customize;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.billing.AdHelperHolder;
import app.billing.NativeAdLoader;
import app.editfolder.EditFolderViewModel;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import app.ext.LiveDataExtKt;

import folder.FolderActionClickListener;
import folder.NavigationClickListener;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jallanor.fldr.data.Icon;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;
import jallanor.fldr.data.IconResolver;

import androidx.navigation.ActionOnlyNavDirections;

import jallanor.fldr.R;

import widget.SeekBarChangeListener;


public final class CustomizationFragment extends Fragment {
    /**
     * Shared ad loader last used by this fragment; the purchase-event observer sets it, and
     * onDestroy uses it to release the ad.
     */
    public NativeAdLoader.ContextNativeAdLoader adHelper;
    /**
     * Maps view ids to views found under the current root view; findCachedView fills it and
     * onDestroyView empties it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set in onViewCreated; every listener and observer throws an uninitialized-property exception
     * if it runs before that assignment.
     */
    public EditFolderViewModel viewModel;

    /**
     * Gates the transparency seek bar on PRO. progress holds the last accepted value so a refused
     * change can be set back, and accepted values go into the folder's transparency.
     */
    public static final class TransparencySeekListener extends SeekBarChangeListener {
        public final CustomizationFragment fragment;
        /**
         * Seeded from the seek bar at construction and refreshed at the start of each touch, so a
         * revert returns the bar to where the drag began.
         */
        public int progress;

        public TransparencySeekListener(View view, CustomizationFragment customizationFragment) {
            this.fragment = customizationFragment;
            this.progress = ((AppCompatSeekBar) view.findViewById(R.id.transparency_seekbar)).getProgress();
        }

        @Override // widget.SeekBarChangeListener, android.widget.SeekBar.OnSeekBarChangeListener
        public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            CustomizationFragment customizationFragment = this.fragment;
            EditFolderViewModel editFolderViewModel = customizationFragment.viewModel;
            if (editFolderViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The change is refused only when both proActive and isProActive() are false; either
            // one being true lets it through.
            if (!editFolderViewModel.proActive) {
                if (editFolderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (!editFolderViewModel.isProActive()) {
                    // Without PRO, user changes are reverted
                    if (fromUser && seekBar != null) {
                        // Setting the remembered value fires onProgressChanged again with fromUser
                        // false, and that call leaves through the return just below without
                        // writing anything.
                        seekBar.setProgress(this.progress);
                        return;
                    }
                    // A non-user change without PRO moves the bar but is not stored in the folder.
                    return;
                }
            }
            // Accepted value: remembered for later reverts and stored unchanged, e.g. progress 40
            // sets folder.transparency to 40.
            this.progress = i;
            EditFolderViewModel editFolderViewModel2 = customizationFragment.viewModel;
            if (editFolderViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Folder folder = editFolderViewModel2._folder;
            if (folder != null) {
                folder.transparency = i;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_folder");
                throw null;
            }
        }

        @Override // widget.SeekBarChangeListener, android.widget.SeekBar.OnSeekBarChangeListener
        public final void onStartTrackingTouch(SeekBar seekBar) {
            // Captures the value before the drag starts; with no seek bar the remembered value
            // falls back to 100.
            this.progress = seekBar != null ? seekBar.getProgress() : 100;
            CustomizationFragment customizationFragment = this.fragment;
            EditFolderViewModel editFolderViewModel = customizationFragment.viewModel;
            if (editFolderViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (!editFolderViewModel.proActive) {
                if (editFolderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Without PRO the bar is set back to the captured value and navigation goes to the
                // PRO unlock destination, so touching the bar opens the upgrade screen.
                if (!editFolderViewModel.isProActive()) {
                    if (seekBar != null) {
                        seekBar.setProgress(this.progress);
                    }
                    LiveDataExtKt.navigate(customizationFragment, new ActionOnlyNavDirections(R.id.action_editFolder_to_unlockPROFeatures));
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // If this fragment held a loaded ad, the ad is destroyed and cleared from the shared
        // loader, then a new load starts so the loader has an ad again.
        NativeAdLoader.ContextNativeAdLoader adHelper = this.adHelper;
        if (adHelper != null) {
            NativeAd nativeAd = adHelper.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
                adHelper.nativeAd = null;
                adHelper.loadAd();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no activity attached, nothing is wired up and the inflated controls stay inert.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Scoped to the activity, so this fragment shares the folder and its event streams with
        // the activity's other fragments using the same view model.
        EditFolderViewModel providedViewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
        this.viewModel = providedViewModel;
        if (providedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Runs on purchase events. If PRO is active it does nothing; otherwise it shows the shared
        // loader's ad, or registers a callback and starts a load when there is no ad yet.
        final class AdObserver extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((Event) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "it");
                CustomizationFragment customizationFragment = CustomizationFragment.this;
                EditFolderViewModel editFolderViewModel = customizationFragment.viewModel;
                if (editFolderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (editFolderViewModel.proActive) {
                    return;
                }
                Context context = customizationFragment.requireContext();
                // The loader is a static singleton, created lazily with this fragment's context on
                // first use, so a loaded ad outlives any single fragment instance.
                if (NativeAdLoader.ContextNativeAdLoader.instance == null) {
                    NativeAdLoader.ContextNativeAdLoader.instance = new NativeAdLoader.ContextNativeAdLoader(context);
                }
                NativeAdLoader.ContextNativeAdLoader adHelper = NativeAdLoader.ContextNativeAdLoader.instance;
                CustomizationFragment customizationFragment2 = CustomizationFragment.this;
                boolean ready = false;
                // Having an ad already present counts as ready, and that ad is bound at once.
                if (adHelper.nativeAd != null) {
                    ready = true;
                }
                if (ready) {
                    Log.d("aaa", "AdHelper is ready");
                    NativeAd nativeAd = adHelper.nativeAd;
                    if (nativeAd != null) {
                        CustomizationFragment.updateNativeAd(customizationFragment2, nativeAd);
                    }
                } else {
                    Log.d("aaa", "AdHelper is not ready");
                    AdReadyCallback adReadyCallback = new AdReadyCallback(customizationFragment2);
                    NativeAd nativeAd2 = adHelper.nativeAd;
                    if (nativeAd2 != null) {
                        Intrinsics.checkNotNullParameter(customizationFragment2, "this$0");
                        CustomizationFragment.updateNativeAd(customizationFragment2, nativeAd2);
                    } else {
                        // The loader holds a single callback field, so this replaces any callback
                        // registered earlier by another fragment instance before the load is
                        // started.
                        adHelper.callback = adReadyCallback;
                        adHelper.loadAd();
                    }
                }
                // Stored so onDestroy can destroy this ad and trigger a reload.
                customizationFragment.adHelper = adHelper;
            }

            public AdObserver() {
                super(1);
            }
        }
        // Purchase events drive the ad; the listeners below then write control changes into the
        // view model's folder.
        LiveDataExtKt.observe(this, providedViewModel.purchaseEvents, new AdObserver());
        ((SwitchCompat) view.findViewById(R.id.icon_visibility_switch)).setOnClickListener(new VisibilityClickListener(this));
        ((MaterialButton) view.findViewById(R.id.change_icon_button)).setOnClickListener(new FolderActionClickListener(1, this));
        ((MaterialButton) view.findViewById(R.id.change_color_button)).setOnClickListener(new NavigationClickListener(1, this));
        ((AppCompatSeekBar) view.findViewById(R.id.transparency_seekbar)).setOnSeekBarChangeListener(new TransparencySeekListener(view, this));
        ((AppCompatSeekBar) view.findViewById(R.id.size_seekbar)).setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override // widget.SeekBarChangeListener, android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Progress is zero-based while size starts at 1, e.g. progress 0 stores size 1.0
                // and progress 4 stores 5.0; FolderObserver subtracts 1 when setting the bar back.
                float size = i + 1;
                EditFolderViewModel editFolderViewModel = CustomizationFragment.this.viewModel;
                if (editFolderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Folder folder = editFolderViewModel._folder;
                if (folder != null) {
                    folder.size = size;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_folder");
                    throw null;
                }
            }
        });
        ((AppCompatSeekBar) view.findViewById(R.id.app_columns_seekbar)).setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override // widget.SeekBarChangeListener, android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                EditFolderViewModel editFolderViewModel = CustomizationFragment.this.viewModel;
                if (editFolderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Column count is kept between 1 and 8
                int columns = i + 1;
                // Progress maps to a count by adding 1, e.g. progress 3 gives 4 columns; a
                // progress of 10 would give 11 and be capped to 8.
                if (columns < 1) {
                    columns = 1;
                } else if (columns > 8) {
                    columns = 8;
                }
                Folder folder = editFolderViewModel._folder;
                if (folder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_folder");
                    throw null;
                }
                folder.appColumns = columns;
                // Besides updating the folder, the count is wrapped in an Event and posted on
                // columnEvents for observers of column changes.
                editFolderViewModel.columnEvents.setValue(new Event<>(Integer.valueOf(columns)));
            }
        });
        EditFolderViewModel editFolderViewModel = this.viewModel;
        if (editFolderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Handles values posted on visibilityEvents, such as by VisibilityClickListener. When
        // take() returns null, nothing changes; otherwise the switch and the dependent controls
        // follow the value.
        final class VisibilityObserver extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((Event) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "it");
                Boolean bool = (Boolean) event.take();
                if (bool != null) {
                    CustomizationFragment.this.setControlsEnabled(bool.booleanValue());
                }
            }

            public VisibilityObserver() {
                super(1);
            }
        }
        LiveDataExtKt.observe(this, editFolderViewModel.visibilityEvents, new VisibilityObserver());
        // Redraws the icon preview whenever an icon event yields a non-null icon.
        final class IconObserver extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((Event) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "it");
                Icon icon = (Icon) event.take();
                if (icon != null) {
                    CustomizationFragment.this.updateIcon(icon);
                }
            }

            public IconObserver() {
                super(1);
            }
        }
        LiveDataExtKt.observe(this, editFolderViewModel.iconEvents, new IconObserver());
        // Tints the color preview with the event's color using SRC_IN, which keeps the image's
        // shape but replaces its pixels' color with the tint.
        final class ColorObserver extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((Event) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "it");
                Integer num = (Integer) event.take();
                if (num != null) {
                    ((ImageView) CustomizationFragment.this.findCachedView(R.id.color_imageview)).setColorFilter(num.intValue(), PorterDuff.Mode.SRC_IN);
                }
            }

            public ColorObserver() {
                super(1);
            }
        }
        LiveDataExtKt.observe(this, editFolderViewModel.colorUpdates, new ColorObserver());
        // Copies the whole folder into the controls each time folderLiveData emits. Size and
        // column progress are the folder values minus 1, e.g. 3 columns sets progress 2, and
        // transparency is used unchanged.
        final class FolderObserver extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((Folder) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Folder folder) {
                // The setProgress calls below fire the seek bar listeners when a value changes, so
                // size and columns are written back to the folder and a column event is posted;
                // without PRO, transparency is not written back.
                CustomizationFragment.this.setControlsEnabled(folder.isVisible);
                CustomizationFragment.this.updateIcon(folder.icon);
                ((ImageView) CustomizationFragment.this.findCachedView(R.id.color_imageview)).setColorFilter(folder.color, PorterDuff.Mode.SRC_IN);
                ((AppCompatSeekBar) CustomizationFragment.this.findCachedView(R.id.size_seekbar)).setProgress(((int) folder.size) - 1);
                ((AppCompatSeekBar) CustomizationFragment.this.findCachedView(R.id.transparency_seekbar)).setProgress(folder.transparency);
                ((AppCompatSeekBar) CustomizationFragment.this.findCachedView(R.id.app_columns_seekbar)).setProgress(folder.appColumns - 1);
            }

            public FolderObserver() {
                super(1);
            }
        }
        LiveDataExtKt.observe(this, editFolderViewModel.folderLiveData, new FolderObserver());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing them keeps a
        // recreated view from being served old views.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.customization_fragment, viewGroup, false);
    }

    // Looks up a view in the fragment's view and caches it by id
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        // On a miss the view is searched under the current root. It returns null when there is no
        // root yet or the id is absent, and misses are not cached, so a later call tries again.
        if (view == null) {
            View root = this.getView();
            View found = root != null ? root.findViewById(id) : null;
            if (found != null) {
                cache.put(Integer.valueOf(id), found);
                return found;
            }
            return null;
        }
        return view;
    }

    /**
     * Sets the visibility switch to match and enables or disables the icon button, color button
     * and transparency bar; the size and column bars are left as they are.
     */
    public final void setControlsEnabled(boolean enabled) {
        ((SwitchCompat) findCachedView(R.id.icon_visibility_switch)).setChecked(enabled);
        findCachedView(R.id.change_icon_button).setEnabled(enabled);
        findCachedView(R.id.change_color_button).setEnabled(enabled);
        findCachedView(R.id.transparency_seekbar).setEnabled(enabled);
    }

    public final void updateIcon(Icon icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        // getContext is null while the fragment is detached, and then the icon is not updated.
        Context context = getContext();
        if (context != null) {
            int resolve = IconResolver.getDrawableId(icon, context);
            // IconResolver reports -1 when the icon has no drawable, and in that case the preview
            // keeps its current image.
            if (resolve != -1) {
                ((ImageView) findCachedView(R.id.icon_imageview)).setImageDrawable(context.getDrawable(resolve));
            }
        }
    }

    public static final void updateNativeAd(CustomizationFragment customizationFragment, NativeAd nativeAd) {
        Drawable drawable;
        // Builds the ad only while the fragment is added, since it needs the fragment's layout
        // inflater and placeholder view.
        if (customizationFragment.isAdded()) {
            LayoutInflater layoutInflater = customizationFragment.getLayoutInflater();
            // Inflated with no parent; the root is later cast to NativeAdView, so the ad_native
            // layout must have one as its root.
            View root = layoutInflater.inflate(R.layout.ad_native, (ViewGroup) null, false);
            // missingId is advanced before each lookup, so if any required view is absent, the
            // exception below names that view's id.
            int missingId = R.id.ad_advertiser;
            TextView advertiserView = (TextView) AdHelperHolder.findViewInChildren(root, R.id.ad_advertiser);
            if (advertiserView != null) {
                missingId = R.id.ad_app_icon;
                ImageView iconView = (ImageView) AdHelperHolder.findViewInChildren(root, R.id.ad_app_icon);
                if (iconView != null) {
                    missingId = R.id.ad_body;
                    TextView bodyView = (TextView) AdHelperHolder.findViewInChildren(root, R.id.ad_body);
                    if (bodyView != null) {
                        missingId = R.id.ad_call_to_action;
                        MaterialButton callToActionView = (MaterialButton) AdHelperHolder.findViewInChildren(root, R.id.ad_call_to_action);
                        if (callToActionView != null) {
                            missingId = R.id.ad_headline;
                            TextView headlineView = (TextView) AdHelperHolder.findViewInChildren(root, R.id.ad_headline);
                            if (headlineView != null) {
                                missingId = R.id.ad_media;
                                MediaView mediaView = (MediaView) AdHelperHolder.findViewInChildren(root, R.id.ad_media);
                                if (mediaView != null) {
                                    missingId = R.id.ad_price;
                                    TextView priceView = (TextView) AdHelperHolder.findViewInChildren(root, R.id.ad_price);
                                    if (priceView != null) {
                                        missingId = R.id.ad_stars;
                                        RatingBar starRatingView = (RatingBar) AdHelperHolder.findViewInChildren(root, R.id.ad_stars);
                                        if (starRatingView != null) {
                                            missingId = R.id.ad_store;
                                            TextView storeView = (TextView) AdHelperHolder.findViewInChildren(root, R.id.ad_store);
                                            if (storeView != null) {
                                                NativeAdView nativeAdView = (NativeAdView) root;
                                                Intrinsics.checkNotNullExpressionValue(nativeAdView, "unifiedAdBinding.root");
                                                // Each asset view is registered with the ad view,
                                                // and filled in below, before setNativeAd binds the
                                                // ad.
                                                nativeAdView.setMediaView(mediaView);
                                                nativeAdView.setHeadlineView(headlineView);
                                                nativeAdView.setBodyView(bodyView);
                                                nativeAdView.setCallToActionView(callToActionView);
                                                nativeAdView.setIconView(iconView);
                                                nativeAdView.setPriceView(priceView);
                                                nativeAdView.setStarRatingView(starRatingView);
                                                nativeAdView.setStoreView(storeView);
                                                nativeAdView.setAdvertiserView(advertiserView);
                                                headlineView.setText(nativeAd.getHeadline());
                                                MediaContent mediaContent = nativeAd.getMediaContent();
                                                if (mediaContent != null) {
                                                    mediaView.setMediaContent(mediaContent);
                                                }
                                                // Absent optional fields are hidden; INVISIBLE
                                                // keeps their space so the layout does not shift,
                                                // while a missing icon uses GONE.
                                                if (nativeAd.getBody() == null) {
                                                    // Body, call to action, price, store, star rating
                                                    // and advertiser all follow this null-to-INVISIBLE
                                                    // pattern.
                                                    bodyView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    bodyView.setVisibility(View.VISIBLE);
                                                    bodyView.setText(nativeAd.getBody());
                                                }
                                                if (nativeAd.getCallToAction() == null) {
                                                    callToActionView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    callToActionView.setVisibility(View.VISIBLE);
                                                    callToActionView.setText(nativeAd.getCallToAction());
                                                }
                                                if (nativeAd.getIcon() == null) {
                                                    iconView.setVisibility(View.GONE);
                                                } else {
                                                    NativeAd.Image icon = nativeAd.getIcon();
                                                    if (icon != null) {
                                                        drawable = icon.getDrawable();
                                                    } else {
                                                        drawable = null;
                                                    }
                                                    iconView.setImageDrawable(drawable);
                                                    iconView.setVisibility(View.VISIBLE);
                                                }
                                                if (nativeAd.getPrice() == null) {
                                                    priceView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    priceView.setVisibility(View.VISIBLE);
                                                    priceView.setText(nativeAd.getPrice());
                                                }
                                                if (nativeAd.getStore() == null) {
                                                    storeView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    storeView.setVisibility(View.VISIBLE);
                                                    storeView.setText(nativeAd.getStore());
                                                }
                                                if (nativeAd.getStarRating() == null) {
                                                    starRatingView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    // The rating comes as a Double and RatingBar takes a
                                                    // float, e.g. 4.5 is shown as 4.5 stars.
                                                    Double starRating = nativeAd.getStarRating();
                                                    Intrinsics.checkNotNull(starRating);
                                                    starRatingView.setRating((float) starRating.doubleValue());
                                                    starRatingView.setVisibility(View.VISIBLE);
                                                }
                                                if (nativeAd.getAdvertiser() == null) {
                                                    advertiserView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    advertiserView.setText(nativeAd.getAdvertiser());
                                                    advertiserView.setVisibility(View.VISIBLE);
                                                }
                                                // Bound after all asset views are set; the
                                                // placeholder is then emptied before the new view is
                                                // added, so it only ever holds one ad view.
                                                nativeAdView.setNativeAd(nativeAd);
                                                ((FrameLayout) customizationFragment.findCachedView(R.id.ad_placeholder)).removeAllViews();
                                                ((FrameLayout) customizationFragment.findCachedView(R.id.ad_placeholder)).addView(nativeAdView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the required views was not found; the message gives the
            // resource name of missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    /**
     * A public no-argument constructor lets the fragment framework recreate this fragment.
     */
    public CustomizationFragment() {
        super();
    }
}
