package unnamed;

/**
 * Every method returns without logging anything.
 */
public final class SilentLogTree implements LogTree {
    @Override // unnamed.LogTree
    public final void reset() {
    }

    @Override // unnamed.LogTree
    public final void warn() {
    }

    @Override // unnamed.LogTree
    public final void info(String msg) {
    }

    @Override // unnamed.LogTree
    public final void debug() {
    }
}
