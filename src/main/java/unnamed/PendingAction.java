/*
 * An action kept until its host runs it with perform.
 */
package unnamed;

public abstract class PendingAction {
    public abstract void perform();
}
