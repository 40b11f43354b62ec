/*
 * A Map built on BaseArrayMap, whose entries live in a hashes array and a keysAndValues array that
 * holds two slots per entry. The copy constructor shows this: it copies size hashes and size << 1
 * key/value slots. The entry-set, key-set and values views are each created on first request and
 * kept in a field, so later calls return the same object. The bulk helpers containsAllKeys,
 * removeAllKeys and putAll loop over their input and call the single-key operations of
 * BaseArrayMap.
 */
package app.collections;

import androidx.datastore.preferences.protobuf.i0_2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends BaseArrayMap implements Map {
    public i0_2 entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    public ArrayMap() {
        super(0);
    }

    public ArrayMap(int size) {
        super(size);
    }

    public ArrayMap(BaseArrayMap source) {
        super(0);
        int size = source.size;
        ensureCapacity(this.size + size);
        // The entries are put one by one when this map already holds entries. For an empty map the
        // arrays are copied in bulk instead: a source of 3 entries copies 3 hashes and 6 key/value
        // slots, then size is set to 3.
        if (this.size != 0) {
            for (int i = 0; i < size; i++) {
                put(source.keyAt(i), source.valueAt(i));
            }
        } else if (size > 0) {
            xb.k_2.q(0, 0, size, source.hashes, this.hashes);
            xb.k_2.r(0, 0, size << 1, source.keysAndValues, this.keysAndValues);
            this.size = size;
        }
    }

    @Override
    public final Set entrySet() {
        i0_2 entrySet = this.entrySetCache;
        if (entrySet == null) {
            entrySet = new i0_2(this, 2);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    /**
     * Returns true for an empty collection, and stops at the first key that is absent.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Absent or repeated keys are harmless. The result is true exactly when the size dropped,
     * meaning at least one key was removed.
     */
    public final boolean removeAllKeys(Collection collection) {
        int oldSize = this.size;
        for (Object key : collection) {
            super.remove(key);
        }
        return oldSize != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int oldSize = this.size;
        // Reserves room for the case where none of the incoming keys already exists.
        ensureCapacity(map.size() + oldSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesCache = valuesView;
        }
        return valuesView;
    }
}
