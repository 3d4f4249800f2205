package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static <T> ArrayList<T> copyOf(Collection<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> List<T> toList(Collection<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
