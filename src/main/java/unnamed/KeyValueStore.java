/*
 * Stores and fetches StoreValue entries by string key.
 */
package unnamed;

public interface KeyValueStore {
    void put(String key, StoreValue value);

    StoreValue get(String key);
}
