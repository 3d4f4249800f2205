/*
 * Wraps fragment_profile. inflate builds the tree against an optional parent, adds it when asked
 * and delegates to bind. bind casts the root to LinearLayout and finds the logout button and the
 * rows' container by id below it.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movie.free.hd.asia.R;

/**
 * Binding for layout fragment_profile: the rows' container and the logout button.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout container;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives one lookup path both for a freshly inflated tree and for a tree
    // the caller already has.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Both lookups search only the root's descendants. The root itself is never matched, even if
    // it carries one of these ids.
    return new FragmentProfileBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.btn_logout),
        ViewBindings.findChildViewById(rootView, R.id.container));
  }
}
