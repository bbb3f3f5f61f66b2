/*
 * The frame a loader keeps in its continuation across a suspension.
 */
package unnamed;

public interface FrameState {
}
