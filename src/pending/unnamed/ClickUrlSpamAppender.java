package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;

public final class ClickUrlSpamAppender implements Callable {

    public final ClickHandler clickHandler;

    public final Uri clickUrl;

    public final ViewWrapper viewWrapper;

    @Override
    public final Object call() throws Exception {
        ClickHandler handler = this.clickHandler;
        Uri uri = this.clickUrl;
        ViewWrapper wrapper = this.viewWrapper;
        try {
            Flag flag = Flags.alternateSignalsEnabled;
            // With the flag on, the alternate appender is preferred when present
            if ((Boolean) FlagRegistry.INSTANCE.flags.get(flag)) {
                AlternateSignalsAppender alternate = handler.alternateSignalsAppender;
                if (alternate != null) {
                    uri = alternate.appendSignals(uri, handler.context, (View) WrapperUtils.unwrap(wrapper), null);
                } else {
                    uri = handler.signalsAppender.appendSignals(uri, handler.context, (View) WrapperUtils.unwrap(wrapper), null);
                }
            } else {
                uri = handler.signalsAppender.appendSignals(uri, handler.context, (View) WrapperUtils.unwrap(wrapper), null);
            }
        } catch (ClickSignalsException e) {
            AdLogger.warn("", e);
        }
        if (uri.getQueryParameter("") == null) {
            throw new Exception("Failed to append spam signals to click url.");
        }
        return uri;
    }

    public ClickUrlSpamAppender(ClickHandler clickHandler, Uri clickUrl, ViewWrapper viewWrapper) {
        this.clickHandler = clickHandler;
        this.clickUrl = clickUrl;
        this.viewWrapper = viewWrapper;
    }
}
