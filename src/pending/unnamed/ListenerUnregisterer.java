package unnamed;

public final class ListenerUnregisterer implements CompletionListener
{
    public final TaskSource source;
    public final TaskRegistry registry;
    
    public ListenerUnregisterer(final TaskRegistry registry, final TaskSource source) {
        this.registry = registry;
        this.source = source;
    }
    
    /**
     * Removes this source from the registry's pending set under the registry lock, so a completed
     * task is no longer tracked.
     */
    @Override
    public final void onComplete(final PendingTask task) {
        final TaskRegistry registry = this.registry;
        final TaskSource source = this.source;
        synchronized (registry.lock) {
            registry.pending.remove(source);
        }
    }
}
