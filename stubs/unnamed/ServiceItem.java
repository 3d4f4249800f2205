/*
 * Stand-in for a DLNA device of the cast library: its name, and the media it was last handed to
 * play.
 */
package unnamed;

public final class ServiceItem {
    private final String name;
    private CastSupport.Media playing;

    public ServiceItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void play(CastSupport.Media media) {
        playing = media;
    }

    public CastSupport.Media getPlaying() {
        return playing;
    }
}
