/*
 * An interface with no methods, used only as a shared type.
 */
package unnamed;

public interface MediaPlayerHost {
}
