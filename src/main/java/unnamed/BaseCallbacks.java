/*
 * A marker interface with no methods for implementers to share.
 */
package unnamed;

public interface BaseCallbacks {
}
