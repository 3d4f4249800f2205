package unnamed;

/**
 * Hands each dispatched event to the visitor's target, which must be an EventTarget.
 */
public final class EventForwarder extends EventCallback
{
    public final EventVisitor _visitor;
    
    public EventForwarder(final EventVisitor visitor) {
        this._visitor = visitor;
    }
    
    @Override
    public final void dispatchEvent(final EventPayload event) {
        ((EventTarget)this._visitor.target).handleEvent(event);
    }
}
