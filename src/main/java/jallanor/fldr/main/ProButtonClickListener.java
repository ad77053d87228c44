/*
 * Starts ProVersionActivity with an explicit intent built from the fragment's context.
 * requireContext throws if the fragment is detached when the click arrives.
 */
package jallanor.fldr.main;

import android.content.Intent;
import android.view.View;

import jallanor.fldr.proVersion.ProVersionActivity;

/**
 * Opens the PRO version screen.
 */
public final class ProButtonClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ProButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ProVersionActivity.class));
    }
}
