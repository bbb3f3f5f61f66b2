/*
 * Keeps the given enum array itself, by reference, as an EnumValueList.
 */
package unnamed;

public final class ArrayEnumValueList implements EnumValueList {
    public final Enum[] entries;

    public ArrayEnumValueList(Enum[] entries) {
        this.entries = entries;
    }
}
