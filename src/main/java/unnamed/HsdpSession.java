/*
 * One activity's HSDP session: the window size in pixels it was last shown at.
 */
package unnamed;

public final class HsdpSession {
    public int windowWidth;
    public int windowHeight;
}
