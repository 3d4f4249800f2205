package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * A page of CommonFragmentActivity: a Douban movie.
 */
public final class DoubanDetailFragment extends Fragment {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public DoubanDetailFragment newInstance(Context context, DoubanMovie movie) {
            DoubanDetailFragment fragment = new DoubanDetailFragment();
            Bundle args = new Bundle();
            args.putString("douban_movie", new Gson().toJson(movie));
            fragment.setArguments(args);
            return fragment;
        }
    }
}
