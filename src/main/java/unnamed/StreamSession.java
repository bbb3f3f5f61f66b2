/*
 * A stream that callbacks are attached to.
 */
package unnamed;

public interface StreamSession {
}
