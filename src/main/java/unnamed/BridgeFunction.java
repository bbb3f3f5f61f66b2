/*
 * A function the bridge calls by name: it reads or sets one value on the objects in its argument
 * list and returns the result (null for a setter).
 */
package unnamed;

import java.util.ArrayList;

public interface BridgeFunction {
    Object call(ArrayList args, CallContext context);
}
