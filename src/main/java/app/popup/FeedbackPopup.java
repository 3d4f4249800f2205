/*
 * Bottom sheet that collects feedback text and a feedback type chosen in a spinner. The post
 * button is enabled only while the input holds text. Clicks are debounced through
 * NoDoubleClickListener and then reach onNoDoubleClick. If a callback is set, the text goes to it
 * and the popup closes. Otherwise a loading view is shown and UserRepository submits the text,
 * with extraInfo appended when present.
 */
package app.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lxj.xpopup.core.BottomPopupView;

import kotlin.text.StringsKt;

import movie.free.hd.asia.R;

import unnamed.FeedbackCallback;
import unnamed.FeedbackResultListener;
import unnamed.ScreenUtils;
import unnamed.UserRepository;

public final class FeedbackPopup extends BottomPopupView implements TextWatcher, NoDoubleClickListener {
    public EditText feedbackInput;
    public Button postButton;
    public View loadingView;
    public Spinner feedbackTypeSpinner;
    /**
     * Hint and button text replace the layout defaults only when they are non-blank.
     */
    public String inputHint;
    public String postButtonText;
    public FeedbackCallback callback;
    public String extraInfo;

    public FeedbackPopup(Context ctx) {
        super(ctx);
    }

    public FeedbackPopup(Context ctx, String inputHint, String postButtonText, FeedbackCallback callback) {
        super(ctx);
        this.inputHint = inputHint;
        this.postButtonText = postButtonText;
        this.callback = callback;
        this.extraInfo = null;
    }

    /**
     * No callback is set here, so posting always goes through UserRepository.
     */
    public FeedbackPopup(Context ctx, String extraInfo) {
        super(ctx);
        this.extraInfo = extraInfo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.i4;
    }

    @Override
    public final void onCreate() {
        this.feedbackInput = this.findViewById(R.id.j0);
        this.postButton = this.findViewById(R.id.em);
        this.loadingView = this.findViewById(R.id.cp);
        this.feedbackTypeSpinner = this.findViewById(R.id.xv);
        this.feedbackInput.addTextChangedListener(this);
        if (this.inputHint != null && !StringsKt.isBlank(this.inputHint)) {
            this.feedbackInput.setHint(this.inputHint);
        }

        if (this.postButtonText != null && !StringsKt.isBlank(this.postButtonText)) {
            this.postButton.setText(this.postButtonText);
        }

        // The click path is onClick, then debounceClick, then onNoDoubleClick.
        this.postButton.setOnClickListener(this);

    }

    @Override
    public int getMaxHeight() {
        return (int)((float)ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any character counts as text, so input made only of spaces still enables posting.
        final boolean hasText = this.feedbackInput.getText().toString().length() > 0;
        this.postButton.setEnabled(hasText);
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // A null view becomes a null id, and nothing happens.
        final Integer viewId = (view != null) ? view.getId() : null;
        if (viewId != null && viewId == R.id.em) {

            // With a callback the popup closes at once. Without one it stays open with the loading
            // view, and the outcome goes to FeedbackResultListener.
            if (this.callback != null) {
                this.callback.onSubmit(feedbackInput.getText().toString());
                dismiss();
            } else {
                loadingView.setVisibility(VISIBLE);
                // Example: the text "crash" with extraInfo "ep 3" is sent as "crash\nep 3". The
                // spinner position is sent as the feedback type.
                UserRepository.INSTANCE.submitFeedback(
                        (this.extraInfo == null || StringsKt.isBlank(this.extraInfo)) ? this.feedbackInput.getText().toString() : new StringBuilder().append(feedbackInput.getText()).append('\n').append(this.extraInfo).toString(),
                        this.feedbackTypeSpinner.getSelectedItemPosition(),
                        this, new FeedbackResultListener(this));
            }
        }
    }
}
