/*
 * Chooses one of three branches by kind and applies it to source. Kind 0 resolves a
 * DeferredSignal. Kind 1 builds an AndroidIdSignal from the secure "android_id" setting. Any other
 * kind reports arg as an error and returns an AppSetIdSignal with -1. If source is not the type
 * its kind expects, the cast throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.Objects;

/**
 * Applies one of several behaviours to {@link #source}, selected by {@link #kind}.
 */
public final class MultiCaseFunction implements ValueFunction {
    public final Object source;
    public final int kind;

    public MultiCaseFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                DeferredSignal deferred = (DeferredSignal) this.source;
                return deferred.resolve();
            case 1: {
                AndroidIdSignalSource androidIdSource = (AndroidIdSignalSource) this.source;
                Throwable error = (Throwable) arg;
                Objects.requireNonNull(androidIdSource);
                ClientUtil util = ClientSingletons.instance.util;
                ContentResolver contentResolver = androidIdSource.context.getContentResolver();
                // A null content resolver gives a signal with a null id instead of a failure.
                String androidId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
                return new AndroidIdSignal(null, androidId, new SignalBundle());
            }
            default: {
                AppSetIdSignalSource appSetIdSource = (AppSetIdSignalSource) this.source;
                Exception error = (Exception) arg;
                // Here arg must be an Exception; it is reported before the fallback signal is
                // built.
                appSetIdSource.errorReporter.report(error, "AppSetIdInfoGmscoreSignal");
                return new AppSetIdSignal(null, -1);
            }
        }
    }
}
