/*
 * A host's session, with the registry of listeners told about its views.
 */
package unnamed;

public final class ViewSession {
    public final ViewListenerRegistry registry = new ViewListenerRegistry();
}
