/*
 * Centered dialog with two password fields and a submit button. onCreate binds the views and
 * registers this object as the button's click listener and as the text watcher of both fields.
 * Every edit then re-runs afterTextChanged, and a press of the button, routed through
 * ClickDebouncer, starts ChangePasswordTask as a coroutine. The callbacks read fields that only
 * onCreate fills, so they depend on it having run first.
 */
package app.popup;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

import movie.free.hd.asia.R;

import unnamed.ChangePasswordTask;
import unnamed.ScreenUtils;

public final class ChangePasswordPopup extends CenterPopupView implements TextWatcher, NoDoubleClickListener {
    public Button mButton;
    public EditText mEdtPwd;
    public EditText mEdtPwd2;
    public View mLoadingView;

    @Override
    public int getImplLayoutId() {
        return R.layout.i3;
    }

    @Override
    public int getMinimumHeight() {
        // Sizes are fractions of the screen, truncated to int: a screen 2000 pixels high gives a
        // minimum height of 1600, and one 1080 wide gives a minimum width of 756.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
    }

    @Override
    public int getMinimumWidth() {
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7f);
    }

    public ChangePasswordPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        View findViewById = findViewById(R.id.iv);
        // checkNotNullExpressionValue throws at once if the layout lacks the view, so a missing id
        // fails here rather than at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.edtPwd)");
        this.mEdtPwd = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.iw);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.edtPwd2)");
        this.mEdtPwd2 = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.ee);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.btnChangePwd)");
        this.mButton = (Button) findViewById3;
        View findViewById4 = findViewById(R.id.oa);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.loadingView)");
        this.mLoadingView = findViewById4;
        Button button = this.mButton;
        // These checks throw UninitializedPropertyAccessException naming the field; here the field
        // was just assigned from a checked value, so they cannot fire.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mButton");
            throw null;
        }
        button.setOnClickListener(this);
        EditText textView = this.mEdtPwd;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdtPwd");
            throw null;
        }
        textView.addTextChangedListener(this);
        EditText textView2 = this.mEdtPwd2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdtPwd2");
            throw null;
        }
        textView2.addTextChangedListener(this);
    }

    // The button is enabled only when both entries match and have at least 6 characters.
    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields share this watcher, so editing either one re-reads both texts. "abc123" in
        // both enables the button, while "abc12" in both (5 characters) or "abc123" against
        // "abc124" leaves it disabled.
        EditText textView = this.mEdtPwd;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdtPwd");
            throw null;
        }
        String password = textView.getText().toString();
        EditText textView2 = this.mEdtPwd2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEdtPwd2");
            throw null;
        }
        String password2 = textView2.getText().toString();
        Button button = this.mButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mButton");
            throw null;
        }
        button.setEnabled(password.length() >= 6 && password2.length() >= 6 && Intrinsics.areEqual(password, password2));
    }

    /**
     * Required by TextWatcher; all checking happens in afterTextChanged, once the text has
     * changed.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.ee) {
            return;
        }
        // The task gets this popup and runs in the popup's lifecycle scope, so it is cancelled if
        // that lifecycle is destroyed before the task finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordTask(this));
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

}
