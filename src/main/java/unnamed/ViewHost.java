/*
 * Each ViewHost creates its own ViewSession and, with it, a listener registry.
 */
package unnamed;

public final class ViewHost {
    public final ViewSession session = new ViewSession();
}
