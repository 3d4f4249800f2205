package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of CommonFragmentActivity: earning coins, opened to sign in for today when "sign" is set.
 */
public final class EarnCoinsFragment extends Fragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public EarnCoinsFragment newInstance(boolean sign) {
            EarnCoinsFragment fragment = new EarnCoinsFragment();
            Bundle args = new Bundle();
            args.putBoolean("sign", sign);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
