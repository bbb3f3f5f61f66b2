/*
 * Throws unless 0 <= index < size; index 3 with size 3 throws, and so does -1.
 */
package unnamed;

public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of size " + size);
        }
    }
}
