/*
 * Holds a category, a name, a duration array and segment records; the arrays are stored by
 * reference. path joins category and name with a slash, so "a" and "b" give "a/b".
 */
package unnamed;

public final class MediaSourceEntry {
    public final String category;
    public final String name;
    public final long[] durations;
    public final BinaryRecord[] segments;

    public MediaSourceEntry(String category, String name, long[] durations, BinaryRecord[] segments) {
        super();
        this.category = category;
        this.name = name;
        this.durations = durations;
        this.segments = segments;
    }

    public final String path() {
        return this.category + '/' + this.name;
    }
}
