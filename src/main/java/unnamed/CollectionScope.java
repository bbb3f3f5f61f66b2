/*
 * The scope a chained collection runs in, kept by its continuation across a suspension.
 */
package unnamed;

public interface CollectionScope {
}
