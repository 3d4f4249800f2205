/*
 * A bottom sheet with four playback speed buttons: 0.5x, 1x, 1.5x and 2x. onCreate highlights the
 * button for the current speed and makes the popup the listener for all four buttons. A debounced
 * tap reports the speed at that button's index to the listener, if one is set, and then dismisses
 * the popup.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import movie.free.hd.asia.R;

import kotlin.collections.CollectionsKt;
import unnamed.OnSpeedSelectListener;
import unnamed.ScreenUtils;

public final class SpeedSelectPopup extends BottomPopupView implements NoDoubleClickListener {
   public float speed;
   /**
    * The button at index i (y1, y6, y8, y9) maps to speeds.get(i) both in onCreate and in
    * onNoDoubleClick, so reordering this list changes which speed each button reports.
    */
   public final ArrayList speeds;
   public TextView speed1View;
   public TextView speed2View;
   public TextView speed3View;
   public TextView speed4View;
   public OnSpeedSelectListener onSpeedSelectListener;

   public SpeedSelectPopup(Context ctx) {
      super(ctx);
      // The one-argument constructor starts at 1.0x with no listener, so taps only dismiss.
      this.speed = 1.0F;
      Float[] speedValues = new Float[]{0.5F, 1.0F, 1.5F, 2.0F};
      this.speeds = (ArrayList)CollectionsKt.arrayListOf(speedValues);
   }

   @Override
   public int getImplLayoutId() {
      return R.layout.j3;
   }

   @Override
   public final void onCreate() {
      View view = this.findViewById(R.id.y1);
      this.speed1View = (TextView)view;
      view = this.findViewById(R.id.y6);
      this.speed2View = (TextView)view;
      view = this.findViewById(R.id.y8);
      this.speed3View = (TextView)view;
      view = this.findViewById(R.id.y9);
      this.speed4View = (TextView)view;
      // Highlight the current speed; an unlisted speed falls back to 1.0x.
      int index = this.speeds.indexOf(this.speed);
      // indexOf boxes speed to Float and compares it with equals, so only an exact float match
      // counts; 1.25F gives -1 and falls back to index 1.
      if (index < 0) {
         index = 1;
      }

      TextView speedView;
      // Only the matched button gets the sa text colour and the kj background, while the others
      // keep their layout styling; index is always 0 to 3, so one case always runs.
      switch(index) {
      case 0:
         speedView = this.speed1View;
         speedView.setTextColor(this.getResources().getColor(R.color.sa, null));
         speedView = this.speed1View;
         speedView.setBackgroundResource(R.drawable.kj);
         break;
      case 1:
         speedView = this.speed2View;
         speedView.setTextColor(this.getResources().getColor(R.color.sa, null));
         speedView = this.speed2View;
         speedView.setBackgroundResource(R.drawable.kj);
         break;
      case 2:
         speedView = this.speed3View;
         speedView.setTextColor(this.getResources().getColor(R.color.sa, null));
         speedView = this.speed3View;
         speedView.setBackgroundResource(R.drawable.kj);
         break;
      case 3:
         speedView = this.speed4View;
         speedView.setTextColor(this.getResources().getColor(R.color.sa, null));
         speedView = this.speed4View;
         speedView.setBackgroundResource(R.drawable.kj);
      }

      // All four buttons share this popup as their listener, and onNoDoubleClick tells them apart
      // by view id.
      TextView clickView = this.speed1View;
      clickView.setOnClickListener(this);
      clickView = this.speed2View;
      clickView.setOnClickListener(this);
      clickView = this.speed3View;
      clickView.setOnClickListener(this);
      clickView = this.speed4View;
      clickView.setOnClickListener(this);
   }

   @Override
   public int getPopupHeight() {
      // The sheet opens at half the screen height, e.g. 2000 px gives 1000.
      return (int)(ScreenUtils.getScreenHeight(this.getContext()) * 0.5F);
   }

   @Override
   public int getMaxHeight() {
      // It can grow to 70% of the screen, e.g. 2000 px gives 1400.
      return (int)(ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
   }

   @Override
   public final void onNoDoubleClick(View view) {
      // A null view is ignored entirely, without dismissing.
      if (view != null) {
         int id = view.getId();
         OnSpeedSelectListener listener;
         // Each button reports the speed at its own index. With no listener, nothing is reported,
         // but dismiss() is still called.
         if (id == R.id.y1) {
            listener = this.onSpeedSelectListener;
            if (listener != null) {
               listener.onSpeedSelected(((Number)this.speeds.get(0)).floatValue());
            }

            this.dismiss();
         } else {
            if (id == R.id.y6) {
               listener = this.onSpeedSelectListener;
               if (listener != null) {
                  listener.onSpeedSelected(((Number)this.speeds.get(1)).floatValue());
               }

               this.dismiss();
            } else {
               if (id == R.id.y8) {
                  listener = this.onSpeedSelectListener;
                  if (listener != null) {
                     listener.onSpeedSelected(((Number)this.speeds.get(2)).floatValue());
                  }

                  this.dismiss();
               } else {
                  if (id == R.id.y9) {
                     listener = this.onSpeedSelectListener;
                     if (listener != null) {
                        listener.onSpeedSelected(((Number)this.speeds.get(3)).floatValue());
                     }

                     this.dismiss();
                  } else {
                     // A tap from any other view id dismisses without reporting a speed.
                     this.dismiss();
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onClick(View view) {
      ClickDebouncer.debounceClick(this, view);
   }

   public SpeedSelectPopup(Context context, float speed, OnSpeedSelectListener onSpeedSelectListener) {
      super(context);
      // This constructor builds its own list with the same four values, so both constructors must
      // be changed together.
      this.speeds = (ArrayList)CollectionsKt.arrayListOf(new Float[]{0.5F, 1.0F, 1.5F, 2.0F});
      // speed is read only in onCreate, so changing it after the popup is created does not move
      // the highlight.
      this.speed = speed;
      this.onSpeedSelectListener = onSpeedSelectListener;
   }
}
