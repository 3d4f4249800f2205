/*
 * Keeps five nullable Long fields under integer keys 0 to 4. The constructor reads them from the
 * map built by IndexedValues.parse, and toMap writes them back under the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class LongValueHolder extends IndexedValues {

    public Long second;

    public Long third;

    public Long fourth;

    public Long fifth;

    public Long first;

    public LongValueHolder(String value) {
        HashMap map = IndexedValues.parse(value);
        // When parse returns null, all five fields stay null.
        if (map != null) {
            this.first = (Long) map.get(0);
            this.second = (Long) map.get(1);
            this.third = (Long) map.get(2);
            this.fourth = (Long) map.get(3);
            this.fifth = (Long) map.get(4);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap<>();
        map.put(0, this.first);
        map.put(1, this.second);
        map.put(2, this.third);
        map.put(3, this.fourth);
        map.put(4, this.fifth);
        return map;
    }
}
