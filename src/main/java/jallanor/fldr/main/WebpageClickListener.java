/*
 * Reads the webpage_url string on each click and passes it to the fragment's openUrl, which
 * decides how to open it.
 */
package jallanor.fldr.main;

import android.view.View;

import jallanor.fldr.R;

/**
 * Opens the webpage link of the icons licence.
 */
public final class WebpageClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public WebpageClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.webpage_url));
    }
}
