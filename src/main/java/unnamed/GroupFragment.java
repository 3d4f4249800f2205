package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page of CommonFragmentActivity.
 */
public final class GroupFragment extends Fragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
