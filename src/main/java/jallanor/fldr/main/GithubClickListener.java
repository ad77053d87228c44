/*
 * Reads the github_url string when the click arrives and passes it to the fragment's openUrl,
 * which opens the link.
 */
package jallanor.fldr.main;

import android.view.View;

import jallanor.fldr.R;

/**
 * Opens the github link of the icons licence.
 */
public final class GithubClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public GithubClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.github_url));
    }
}
