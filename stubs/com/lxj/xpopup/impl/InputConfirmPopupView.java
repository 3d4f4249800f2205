/*
 * Stand-in for XPopup's InputConfirmPopupView: a title, a text, a field and two buttons; OK
 * reports the field's text, Cancel reports a cancel, and both close the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import movie.free.hd.asia.R;

public class InputConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence inputContent;
    public OnCancelListener cancelListener;
    public OnInputConfirmListener confirmListener;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.popup_title)).setText(title);
        ((TextView) findViewById(R.id.popup_content)).setText(content);
        EditText input = findViewById(R.id.popup_input);
        input.setHint(hint);
        input.setText(inputContent);
        findViewById(R.id.popup_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm(input.getText().toString());
            dismiss();
        });
        findViewById(R.id.popup_cancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input_confirm;
    }
}
