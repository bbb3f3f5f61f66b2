/*
 * Shows HSDP sessions: the latest one shown is the current presentation.
 */
package unnamed;

public final class HsdpManager {
    public HsdpPresentation currentPresentation;

    public void show(HsdpSession session, int width, int height) {
        this.currentPresentation = new HsdpPresentation(session, width, height);
    }
}
