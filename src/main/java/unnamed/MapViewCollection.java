/*
 * A read-only-for-insertion view over a CompactHashMap that behaves as its entry set when mode is
 * 0 and as its key set otherwise. Every query and removal goes straight to the shared map, so
 * changes through the view and through the map are seen by both. Removals first call
 * checkIsMutable on the map, then find the slot with findKey and drop it with removeKeyAt. Adds
 * are always rejected, and bulk removals check mutability before handing the work to the base
 * class.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends AbstractCollectionView {
    // 0: view over the map's entries, otherwise view over its keys
    public final int mode;
    public final CompactHashMap map;

    /**
     * The view keeps a reference to the given map rather than a copy, so its size and contents
     * follow the map's later changes.
     */
    public MapViewCollection(CompactHashMap map, int mode) {
        super(0);
        this.mode = mode;
        this.map = map;
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean add(Object obj) {
        // Both branches throw, so nothing can be inserted through this view in either mode.
        switch (this.mode) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean addAll(Collection collection) {
        // A null collection fails here with NullPointerException rather than with
        // UnsupportedOperationException.
        collection.getClass();
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final void clear() {
        switch (this.mode) {
            case 0:
                // Clearing the view empties the whole backing map, in both modes.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // Anything that is not a Map.Entry, including null, gives false without touching
                // the map.
                boolean isEntry = obj instanceof Map.Entry;
                boolean result = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    CompactHashMap compactHashMap = this.map;
                    compactHashMap.getClass();
                    int index = compactHashMap.findKey(entry.getKey());
                    // A negative index from findKey means the key is absent; the entry counts as
                    // present only when its value also matches the value stored at the same index,
                    // so key k with value 2 does not match a map holding k mapped to 1.
                    if (index >= 0) {
                        Object[] values = compactHashMap.valuesArray;
                        values.getClass();
                        result = ObjectUtil.areEqual(values[index], entry.getValue());
                    }
                }
                return result;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // unnamed.AbstractCollectionView
    public boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                // In entry mode the whole check is delegated to the map, which tests the entries
                // in bulk instead of looping through contains.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                compactHashMap.getClass();
                // The second argument tells the iterator what to yield: 0 in entry mode and 1 in
                // key mode.
                return new CompactHashMapIterator(compactHashMap, 0);
            default:
                CompactHashMap backingMap = this.map;
                backingMap.getClass();
                return new CompactHashMapIterator(backingMap, 1);
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                CompactHashMap compactHashMap = this.map;
                compactHashMap.getClass();
                // Mutability is checked before the lookup, so a non-mutable map rejects the call
                // even when the entry is absent.
                compactHashMap.checkIsMutable();
                int index = compactHashMap.findKey(entry.getKey());
                if (index < 0) {
                    return false;
                }
                Object[] values = compactHashMap.valuesArray;
                values.getClass();
                // A key match alone is not enough; when the stored value differs, the entry is
                // left in place and false is returned.
                if (!ObjectUtil.areEqual(values[index], entry.getValue())) {
                    return false;
                }
                compactHashMap.removeKeyAt(index);
                return true;
            default:
                // In key mode the argument is used directly as the key, with no value comparison.
                this.map.checkIsMutable();
                int keyIndex = this.map.findKey(obj);
                if (keyIndex < 0) {
                    return false;
                }
                this.map.removeKeyAt(keyIndex);
                return true;
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                collection.getClass();
                // The mutability check runs up front so the call fails before the base class
                // starts removing elements one by one.
                compactHashMap.checkIsMutable();
                return super.removeAll(collection);
            default:
                CompactHashMap backingMap = this.map;
                collection.getClass();
                backingMap.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                collection.getClass();
                // As in removeAll, the mutability check comes first, before the base class walks
                // the elements.
                compactHashMap.checkIsMutable();
                return super.retainAll(collection);
            default:
                CompactHashMap backingMap = this.map;
                collection.getClass();
                backingMap.checkIsMutable();
                return super.retainAll(collection);
        }
    }

    @Override // unnamed.AbstractCollectionView
    public final int getSize() {
        switch (this.mode) {
            case 0:
                // The view's size is always the map's entry count, since each key has exactly one
                // entry.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
