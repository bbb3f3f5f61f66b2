/*
 * The context the bridge passes along with each BridgeFunction call. The functions in this tree
 * do not read it.
 */
package unnamed;

public interface CallContext {
}
