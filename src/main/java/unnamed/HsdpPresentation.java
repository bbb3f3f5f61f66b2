/*
 * A session shown at one window size; it is marked invalidated once a newer size replaces it.
 */
package unnamed;

public final class HsdpPresentation {
    public final HsdpSession session;
    public final int width;
    public final int height;
    public boolean invalidated;

    public HsdpPresentation(HsdpSession session, int width, int height) {
        this.session = session;
        this.width = width;
        this.height = height;
    }
}
