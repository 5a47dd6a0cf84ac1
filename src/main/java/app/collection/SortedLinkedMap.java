package app.collection;

import java.util.LinkedHashMap;

/**
 * Map for string-like keys: iterates in insertion order, and like a sorted map refuses keys that
 * are null or not comparable.
 */
public class SortedLinkedMap<K, V> extends LinkedHashMap<K, V> {
    @Override
    public V put(K key, V value) {
        ((Comparable) key).compareTo(key);
        return super.put(key, value);
    }
}
