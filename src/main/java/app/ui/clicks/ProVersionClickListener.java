/*
 * Opens ProVersionActivity when the view is clicked, building the explicit Intent from the
 * fragment's context and starting it through the fragment.
 */
package app.ui.clicks;

import android.content.Intent;
import android.view.View;

import jallanor.fldr.main.editFolder.coins.CoinsFragment;
import jallanor.fldr.proVersion.ProVersionActivity;

public final class ProVersionClickListener implements View.OnClickListener {
    public final CoinsFragment fragment;

    public ProVersionClickListener(CoinsFragment coinsFragment) {
        this.fragment = coinsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), ProVersionActivity.class));
    }
}
