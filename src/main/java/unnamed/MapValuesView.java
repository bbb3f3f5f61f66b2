/*
 * Live collection of a CompactHashMap's values: reads and removals go straight to the map, so
 * changes show both ways. Adding is refused, because a value alone carries no key.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, MutableCollectionMarker {

    public final CompactHashMap map;

    public MapValuesView(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass serves as a null check, so a null argument fails with NullPointerException
        // before the unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.getClass();
        return new CompactHashMapIterator(compactHashMap, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        // Mutability is checked before the lookup, so the check applies even when the value is
        // absent.
        this.map.checkMutable();
        int index = this.map.findValueIndex(obj);
        // A negative index means no entry holds the value; otherwise just the entry at that one
        // index is removed.
        if (index < 0) {
            return false;
        }
        this.map.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        // The inherited removeAll walks this view's iterator and removes through it.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}
