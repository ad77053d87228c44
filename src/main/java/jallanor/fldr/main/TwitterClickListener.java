/*
 * Looks up twitter_url when the click arrives and hands it to the fragment's openUrl, as the
 * github and webpage listeners do.
 */
package jallanor.fldr.main;

import android.view.View;

import jallanor.fldr.R;

/**
 * Opens the twitter link of the icons licence.
 */
public final class TwitterClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public TwitterClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.twitter_url));
    }
}
