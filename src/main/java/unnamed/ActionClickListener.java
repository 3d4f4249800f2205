package unnamed;

import android.view.View;

import af.fragment.MovieDetailFragment;

/**
 * Clicks on an action of a page; the case picks the page.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            // The other-source card offers the matches found on the other sources.
            ((MovieDetailFragment) owner).showSourceResults();
        }
    }
}
