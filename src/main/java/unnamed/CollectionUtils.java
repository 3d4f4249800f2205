package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
    public static <T> ArrayList<T> copyOf(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
