/*
 * Wraps fragment_vip_buy, a page whose root is a ScrollView. Both inflate overloads end in bind.
 * bind looks up six required child views one by one and returns the binding only when all six
 * exist. The first absent view stops the search and raises a NullPointerException that names that
 * view's resource id.
 */
package ggg.dd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import movie.free.hd.asia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CounterView;

/**
 * Binding for layout fragment_vip_buy, the VIP page.
 */
public final class FragmentVipBuyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final CounterView coinTv;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final LinearLayout vipLog;

  @NonNull
  public final LinearLayout vipPlans;

  @NonNull
  public final LinearLayout vipReferrals;

  private FragmentVipBuyBinding(@NonNull ScrollView rootView, @NonNull Button btnGetCode,
      @NonNull CounterView coinTv, @NonNull EditText edtCode, @NonNull LinearLayout vipLog,
      @NonNull LinearLayout vipPlans, @NonNull LinearLayout vipReferrals) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.coinTv = coinTv;
    this.edtCode = edtCode;
    this.vipLog = vipLog;
    this.vipPlans = vipPlans;
    this.vipReferrals = vipReferrals;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBuyBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it is the id of the missing view.
    int id;
    // The labeled block serves as an early exit. Each null lookup breaks out to the error path
    // below and skips the return.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      CounterView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.vip_log;
      LinearLayout vipLog = ViewBindings.findChildViewById(rootView, id);
      if (vipLog == null) {
        break missingId;
      }

      id = R.id.vip_plans;
      LinearLayout vipPlans = ViewBindings.findChildViewById(rootView, id);
      if (vipPlans == null) {
        break missingId;
      }

      id = R.id.vip_referrals;
      LinearLayout vipReferrals = ViewBindings.findChildViewById(rootView, id);
      if (vipReferrals == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the layout's root to be
      // a ScrollView.
      return new FragmentVipBuyBinding((ScrollView) rootView, btnGetCode, coinTv, edtCode, vipLog,
          vipPlans, vipReferrals);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // btn_get_code is present but coin_tv is not, id is R.id.coin_tv here and the message names
    // id/coin_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported when several views are absent: btn_get_code,
    // coin_tv, edt_code, vip_log, vip_plans, then vip_referrals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
