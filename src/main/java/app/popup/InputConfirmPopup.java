/*
 * A centered dialog with a name field, a confirm button and a loading view. The popup is its own
 * text watcher, which enables the button only while the field has text, and its own click
 * listener, which routes taps through ClickDebouncer. A confirm tap launches InputConfirmBlock as
 * a coroutine in the popup's lifecycle scope and hands it this popup.
 */
package app.popup;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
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

import unnamed.InputConfirmBlock;
import unnamed.ScreenUtils;
import unnamed.SysUser;

public final class InputConfirmPopup extends CenterPopupView implements TextWatcher, NoDoubleClickListener {
   public Button confirmButton;
   public EditText nameEdit;
   public View loadingView;
   public SysUser confirmJob;

   public InputConfirmPopup(Context context) {
      super(context);
   }

   @Override
   public int getImplLayoutId() {
      return R.layout.i2;
   }

   @Override
   public final void onCreate() {
      View view = this.findViewById(R.id.iu);
      this.nameEdit = (EditText)view;
      view = this.findViewById(R.id.eg);
      this.confirmButton = (Button)view;
      view = this.findViewById(R.id.oa);
      this.loadingView = view;
      // The same popup object serves as both click listener and text watcher; the button's enabled
      // state before the first edit comes from the layout, not from this code.
      this.confirmButton.setOnClickListener(this);
      this.nameEdit.addTextChangedListener(this);
   }

   @Override
   public int getMinimumWidth() {
      // Minimum width is 70% of the screen, e.g. 1080 px gives 756.
      return (int)(ScreenUtils.getScreenWidth(this.getContext()) * 0.7F);
   }

   @Override
   public int getMinimumHeight() {
      // Minimum height is 80% of the screen, e.g. 2000 px gives 1600.
      return (int)(ScreenUtils.getScreenHeight(this.getContext()) * 0.8F);
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   // The confirm button is enabled only while a name is entered.
   @Override
   public final void afterTextChanged(Editable s) {
      String str = this.nameEdit.getText().toString();
      this.confirmButton.setEnabled(str.length() > 0);
   }

   @Override
   public final void onNoDoubleClick(View view) {
      // A boxed Integer lets a null view yield a null id, so the click is ignored instead of
      // failing.
      Integer id;
      if (view != null) {
         id = view.getId();
      } else {
         id = null;
      }

      if (id != null && id == R.id.eg) {
         // The coroutine starts right away with no extra context and belongs to the popup's
         // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InputConfirmBlock(this));
      }

   }

   @Override
   public final void onClick(View view) {
      // Same behaviour as the interface default, so this popup still gets only debounced clicks.
      ClickDebouncer.debounceClick(this, view);
   }

}
