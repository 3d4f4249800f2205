/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served: a popup is a view laid over the
 * activity's content, on a dimmed background that dismisses it when tapped. It is a
 * LifecycleOwner: resumed while shown, destroyed after a dismiss when popupInfo asks for it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final int gravity;
    private View content;

    public BasePopupView(Context context) {
        this(context, android.view.Gravity.CENTER);
    }

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            params.gravity = gravity;
            if (getMaxWidth() > 0 && (params.width < 0 || params.width > getMaxWidth())) {
                params.width = getMaxWidth();
            }
            if (getPopupHeight() > 0) {
                params.height = getPopupHeight();
            } else if (getMaxHeight() > 0 && (params.height < 0 || params.height > getMaxHeight())) {
                params.height = getMaxHeight();
            }
            addView(content, params);
            onCreate();
        }
        if (getParent() == null) {
            setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
            ViewGroup root = activity(getContext()).findViewById(android.R.id.content);
            root.addView(this, new ViewGroup.LayoutParams(-1, -1));
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            onShow();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onDismiss();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(this);
            }
            if (popupInfo.isDestroyOnDismiss) {
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            }
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
