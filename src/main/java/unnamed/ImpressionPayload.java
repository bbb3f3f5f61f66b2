/*
 * The data of one ad impression, passed unchanged from LevelPlay to the Unity bridge.
 */
package unnamed;

public final class ImpressionPayload {
}
