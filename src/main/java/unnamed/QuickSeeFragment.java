package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page of CommonFragmentActivity.
 */
public final class QuickSeeFragment extends Fragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
