package app.iconselector;

import a4.j6_2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import androidx.navigation.NavController;
import d1.s_2;
import d1.t_2;
import d1.w_2;
import d1.y_2;

import app.editfolder.EditFolderViewModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import folder2.AppInfo;
import folder2.Event;
import folder2.Folder;

import jallanor.fldr.main.editFolder.customization.icon.IconSelectorFragment;

/**
 * Applies the chosen icon to the folder being edited, publishes an icon event, then navigates up.
 */
public final class IconSelectionNavigator extends Lambda implements Function1 {
  public final IconSelectorFragment fragment;

  public IconSelectionNavigator(IconSelectorFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    AppInfo icon = (AppInfo) o;
    EditFolderViewModel viewModel = this.fragment.viewModel;
    Folder folder = viewModel._folder;
    folder.icon = icon;
    // The event is posted before navigating so observers get the new icon even if this activity
    // finishes.
    viewModel.folderIconEvent.j(new Event<>(icon));
    // Navigate up; when this is the only destination, relaunch the parent task as a deep link
    m_2 navController = j6_2.e(this.fragment);
    int destinationCount = navController.g();
    int index = 0;
    // A destination count of 1 means there is nothing to pop, so navigating up means relaunching
    // the parent.
    if (destinationCount == 1) {
      Activity activity = navController.b;
      Intent intent;
      BaseBundle extras;
      if (activity != null && (intent = activity.getIntent()) != null) {
        extras = intent.getExtras();
      } else {
        extras = null;
      }

      // Without deep-link ids, the loop climbs to the first parent graph whose start destination
      // is not the current one; reaching the root returns without navigating.
      if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
        w_2 destination = navController.f();
        int destinationId;
        y_2 graph;
        do {
          destinationId = destination.p;
          graph = destination.j;
          destination = graph;
          if (destination == null) {
            return Unit.INSTANCE;
          }
        } while (graph.t == destinationId);

        Bundle bundle = new Bundle();
        Activity activity1 = navController.b;
        if (activity1 != null && activity1.getIntent() != null) {
          Activity activity2 = navController.b;
          if (activity2.getIntent().getData() != null) {
            Activity activity3 = navController.b;
            // The launching intent and its matched arguments are passed on so the parent can
            // rebuild its state.
            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity3.getIntent());
            y_2 navGraph = navController.c_4;
            Activity activity4 = navController.b;
            Intent activityIntent = activity4.getIntent();
            w_2.b_2 match = navGraph.l(new t_2(activityIntent));
            if (match != null) {
              bundle.putAll(match.i.h(match.j));
            }
          }
        }

        s_2 builder = new s_2(navController);
        int parentId = destination.p;
        builder.d.clear();
        builder.d.add(new s_2.a_2(parentId, null));
        if (builder.c != null) {
          builder.c();
        }

        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
        // Starts the parent task and finishes this activity, replacing it with a rebuilt back
        // stack.
        builder.a().h();
        Activity activity2 = navController.b;
        if (activity2 != null) {
          activity2.finish();
        }
      } else if (navController.f) {
        Activity activity1 = navController.b;
        Intent activityIntent = activity1.getIntent();
        Bundle activityExtras = activityIntent.getExtras();
        int[] deepLinkIds = activityExtras.getIntArray("android-support-nav:controller:deepLinkIds");
        int length = deepLinkIds.length;
        ArrayList deepLinkIdsMutable = new ArrayList<>(length);
        for (int id : deepLinkIds) {
          deepLinkIdsMutable.add(Integer.valueOf(id));
        }

        ArrayList deepLinkArgsMutable = activityExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
        if (deepLinkIdsMutable.isEmpty()) {
          throw new NoSuchElementException("List is empty.");
        }

        // The last deep-link id is the current screen; dropping it leaves the parent chain to
        // relaunch.
        int deepLinkDest = ((Number) deepLinkIdsMutable.remove(CollectionsKt.getLastIndex(deepLinkIdsMutable))).intValue();
        if (deepLinkArgsMutable != null) {
          if (deepLinkArgsMutable.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
          }

          Bundle lastArgs = (Bundle) deepLinkArgsMutable.remove(CollectionsKt.getLastIndex(deepLinkArgsMutable));
        }

        // With only one id there is no parent to rebuild, so nothing happens.
        if (!deepLinkIdsMutable.isEmpty()) {
          w_2 deepLinkDestination = m_2.d(navController.h(), deepLinkDest);
          if (deepLinkDestination instanceof y_2) {
            int ignored = y_2.w;
            deepLinkDest = y_2.a_2.a((y_2) deepLinkDestination).p;
          }

          w_2 currentDestination = navController.f();
          if (currentDestination != null && deepLinkDest == currentDestination.p) {
            s_2 builder = new s_2(navController);
            Bundle deepLinkBundle = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", activityIntent));
            Bundle deepLinkExtras = activityExtras.getBundle("android-support-nav:controller:deepLinkExtras");
            if (deepLinkExtras != null) {
              deepLinkBundle.putAll(deepLinkExtras);
            }

            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkBundle);
            for (Object item : deepLinkIdsMutable) {
              int nextIndex = index + 1;
              if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
              }

              int id = ((Number) item).intValue();
              // Argument bundles line up with ids by index, so both lists must be the same length.
              Bundle args = deepLinkArgsMutable != null ? (Bundle) deepLinkArgsMutable.get(index) : null;
              builder.d.add(new s_2.a_2(id, args));
              if (builder.c != null) {
                builder.c();
              }
              index = nextIndex;
            }

            // Relaunches the remaining deep-link chain and finishes this activity.
            builder.a().h();
            Activity activity2 = navController.b;
            if (activity2 != null) {
              activity2.finish();
            }
          }
        }
      }
    } else if (!navController.g_3.isEmpty()) {
      w_2 currentDestination = navController.f();
      if (navController.m(currentDestination.p, true, false)) {
        navController.b();
      }
    }

    return Unit.INSTANCE;
  }
}
