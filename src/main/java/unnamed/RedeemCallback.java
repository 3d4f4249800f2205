/*
 * Handles the reply to a redeem-code request for a VipBuyFragment, with the result read as a
 * String through StringTypeToken. On failure it hides loading and shows an error toast. On success
 * it shows the coin amount, clears the code field, disables the get-code button, adds the coins to
 * the displayed count and refreshes.
 */
package unnamed;

import ggg.dd.databinding.FragmentVipBuyBinding;

import java.lang.reflect.Type;

import movie.free.hd.asia.R;

public final class RedeemCallback extends CoinCallback {
    public final String code;
    public final VipBuyFragment this$0;

    public RedeemCallback(VipBuyFragment fragment, String code) {
        this.this$0 = fragment;
        this.code = code;
    }

    @Override
    public final Type getResultType() {
        return new StringTypeToken().getType();
    }

    @Override
    public final void onFailure(int errorCode, String msg) {
        this.this$0.hideLoading();
        String message = null;
        // Codes 901 and 902 put the code in brackets before their own message, so code "X" gives
        // "[X]" followed by the text. Any other code leaves message null, and the generic network
        // error is shown.
        if (errorCode == 901) {
            StringBuilder builder = PathJoiner.builderWith('[');
            builder.append(this.code);
            builder.append(']');
            builder.append(this.this$0.getString(R.string.redeem_used));
            message = builder.toString();
        } else if (errorCode == 902) {
            StringBuilder builder = PathJoiner.builderWith('[');
            builder.append(this.code);
            builder.append(']');
            builder.append(this.this$0.getString(R.string.redeem_error));
            message = builder.toString();
        }
        if (message == null || StringUtil.isBlank(message)) {
            ToastUtils.showError(this.this$0.getString(R.string.net_error));
        } else {
            ToastUtils.showError(message);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        String coins = (String) result;
        this.this$0.hideLoading();
        ToastUtils.showSuccess(this.this$0.getString(R.string.redeem_coin) + coins);
        ((FragmentVipBuyBinding) this.this$0.getBinding()).edtCode.setText("");
        ((FragmentVipBuyBinding) this.this$0.getBinding()).btnGetCode.setEnabled(false);
        if (coins != null) {
            VipBuyFragment fragment = this.this$0;
            try {
                // Both numbers must parse. For example, coins "5" and a displayed "10" pass "15"
                // to updateCoinCount; text that is not a number skips the update without an error.
                int added = Integer.parseInt(coins);
                int current = Integer.parseInt(((FragmentVipBuyBinding) fragment.getBinding()).coinTv.getText().toString());
                fragment.updateCoinCount(((FragmentVipBuyBinding) fragment.getBinding()).coinTv.getText().toString(), String.valueOf(added + current));
            } catch (Exception e) {
            }
        }
        this.this$0.refreshAfterRedeem();
    }
}
