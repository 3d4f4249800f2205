/*
 * Bottom sheet for player settings: six labels select a playback speed, two switches toggle player
 * options, and one entry opens the download manager. onCreate restores the saved speed and switch
 * states from AppConfig. It then wires one shared click listener to all seven views and, when one
 * is given, a single checked-change listener to both switches. A speed click reports an index and
 * text to speedListener and recolors the labels through highlightSpeed, and the popup stays open.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.core.BottomPopupView;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.ScreenUtils;
import unnamed.SpeedSelectListener;
import unnamed.TextColorUtils;

public class PlaybackSpeedPopup extends BottomPopupView {
    public View.OnClickListener clickListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public View downloadManagerView;
    public SwitchButton showBottomProgressSwitch;
    public SwitchButton sensorProgressSwitch;
    public SpeedSelectListener speedListener;
    public TextView speed05Text;
    public TextView speed10Text;
    public TextView speed125Text;
    public TextView speed15Text;
    public TextView speed175Text;
    public TextView speed20Text;

    @Override
    public int getImplLayoutId() {
        return R.layout.c5;
    }

    @Override
    public int getMaxHeight() {
        // The 0.6d factor is truncated, so a screen 2400 pixels high gives a maximum of 1440.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6d);
    }

    public PlaybackSpeedPopup(Context context) {
        super(context);
    }

    /**
     * Any of the three listeners may be null and each use below checks for it; with a null
     * speedListener no click in the popup does anything, the download entry included.
     */
    public PlaybackSpeedPopup(Context context, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, SpeedSelectListener speedSelectListener, View.OnClickListener onClickListener) {
        super(context);
        this.checkedChangeListener = onCheckedChangeListener;
        this.speedListener = speedSelectListener;
        this.clickListener = onClickListener;
    }

    // Binds the views and restores the saved player settings.
    @Override
    public final void onCreate() {
        this.showBottomProgressSwitch = (SwitchButton) findViewById(R.id.za);
        this.sensorProgressSwitch = (SwitchButton) findViewById(R.id.zc);
        // Saved values are applied before the checked-change listener is attached at the end of
        // onCreate, so restoring them does not reach that listener.
        this.showBottomProgressSwitch.setChecked(AppConfig.INSTANCE.getShowBottomProgress());
        this.sensorProgressSwitch.setChecked(AppConfig.INSTANCE.getSensorProgress());
        this.speed05Text = (TextView) findViewById(R.id.y0);
        this.speed10Text = (TextView) findViewById(R.id.y2);
        this.speed125Text = (TextView) findViewById(R.id.y3);
        this.speed15Text = (TextView) findViewById(R.id.y4);
        this.speed175Text = (TextView) findViewById(R.id.y5);
        this.speed20Text = (TextView) findViewById(R.id.y7);
        this.downloadManagerView = (View) findViewById(R.id.fd);
        // Needs the six label fields found above; a saved speed other than the six listed values
        // matches no branch and leaves the labels' colors as the layout sets them.
        highlightSpeed(AppConfig.INSTANCE.getPlaySpeed());
        // One listener serves all seven views and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlaybackSpeedPopup.this.speedListener != null) {
                    if (view.getId() == R.id.y0) {
                        // Indexes 0 to 5 follow the labels from slowest to fastest, paired with
                        // the speed as text: 0 is "0.5", 2 is "1.25", 5 is "2.0". The listener is
                        // told first, then the labels are recolored, and the popup is not
                        // dismissed.
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(0, "0.5");
                        PlaybackSpeedPopup.this.highlightSpeed(0.5f);
                        return;
                    }
                    if (view.getId() == R.id.y2) {
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(1, "1.0");
                        PlaybackSpeedPopup.this.highlightSpeed(1.0f);
                        return;
                    }
                    if (view.getId() == R.id.y3) {
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(2, "1.25");
                        PlaybackSpeedPopup.this.highlightSpeed(1.25f);
                        return;
                    }
                    if (view.getId() == R.id.y4) {
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(3, "1.5");
                        PlaybackSpeedPopup.this.highlightSpeed(1.5f);
                        return;
                    }
                    if (view.getId() == R.id.y5) {
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(4, "1.75");
                        PlaybackSpeedPopup.this.highlightSpeed(1.75f);
                        return;
                    }
                    if (view.getId() == R.id.y7) {
                        PlaybackSpeedPopup.this.speedListener.onSpeedSelected(5, "2.0");
                        PlaybackSpeedPopup.this.highlightSpeed(2.0f);
                    } else {
                        // Only the download entry reaches this branch. With no click listener it
                        // returns early, and dismiss() is not called either.
                        if (view.getId() != R.id.fd || PlaybackSpeedPopup.this.clickListener == null) {
                            return;
                        }
                        // The caller's listener runs before the popup closes.
                        PlaybackSpeedPopup.this.clickListener.onClick(view);
                        PlaybackSpeedPopup.this.dismiss();
                    }
                }
            }
        };
        this.speed05Text.setOnClickListener(onClickListener);
        this.speed10Text.setOnClickListener(onClickListener);
        this.speed125Text.setOnClickListener(onClickListener);
        this.speed15Text.setOnClickListener(onClickListener);
        this.speed175Text.setOnClickListener(onClickListener);
        this.speed20Text.setOnClickListener(onClickListener);
        // The download entry shares this listener with the speed labels, so only its id test in
        // the final branch routes it.
        this.downloadManagerView.setOnClickListener(onClickListener);
        // Both switches share a single listener, so it must tell them apart by the button it
        // receives; without one, no listener is attached to either switch here.
        if (this.checkedChangeListener != null) {
            this.showBottomProgressSwitch.setOnCheckedChangeListener(this.checkedChangeListener);
            this.sensorProgressSwitch.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    // Marks the label of the given speed and resets the others.
    public void highlightSpeed(float speed) {
        // The float is widened to double for this test; 0.5 is exact in both types, so it behaves
        // as a test against 0.5f.
        if (speed == 0.5d) {
            // Every branch follows one pattern: the chosen label gets color nk through ContextCompat,
            // and the other five get nj through TextColorUtils.
            this.speed05Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed10Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed125Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed15Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed175Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed20Text);
            return;
        }
        if (speed == 1.0f) {
            this.speed10Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed05Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed125Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed15Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed175Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed20Text);
            return;
        }
        if (speed == 1.25f) {
            this.speed125Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed05Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed10Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed15Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed175Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed20Text);
            return;
        }
        if (speed == 1.5f) {
            this.speed15Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed05Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed125Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed10Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed175Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed20Text);
            return;
        }
        if (speed == 1.75f) {
            this.speed175Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed05Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed125Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed15Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed10Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed20Text);
            return;
        }
        if (speed == 2.0f) {
            // The last branch needs no return since nothing follows it.
            this.speed20Text.setTextColor(ContextCompat.getColor(getContext(), R.color.nk));
            TextColorUtils.setTextColor(this, R.color.nj, this.speed10Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed125Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed15Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed175Text);
            TextColorUtils.setTextColor(this, R.color.nj, this.speed05Text);
        }
    }
}
