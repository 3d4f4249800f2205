/* Stand-in for the DLNA cast library's device manager companion: it holds nothing. */
package unnamed;

public final class EventLogger {
}
