package unnamed;

/**
 * Declares no members. It only gives ProxyMarkerBase a distinct subtype.
 */
public interface ProxyMarkerInterface extends ProxyMarkerBase {
}
