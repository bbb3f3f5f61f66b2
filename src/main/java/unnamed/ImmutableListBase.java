package unnamed;

import java.util.AbstractList;

// An immutable list over a slice of an internal array.
public abstract class ImmutableListBase extends AbstractList {
    public final int kind;

    public ImmutableListBase(int kind) {
        this.kind = kind;
    }

    public abstract int copyInto(Object[] target);

    public abstract int getOffset();

    public abstract Object[] internalArray();

    public abstract int getLength();
}
