package unnamed;

import timber.log.Timber;

/**
 * Every method returns without logging anything. Each only touches Timber.Forest.
 */
public final class SilentLogTree implements LogTree {
    @Override // unnamed.LogTree
    public final void reset() {
    }

    @Override // unnamed.LogTree
    public final void warn() {
        Timber.Forest companion = Timber.Forest;
    }

    @Override // unnamed.LogTree
    public final void info(String msg) {
        Timber.Forest companion = Timber.Forest;
    }

    @Override // unnamed.LogTree
    public final void debug() {
        Timber.Forest companion = Timber.Forest;
    }
}
