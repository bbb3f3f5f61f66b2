/*
 * Returns the selected content controller of the unit controller at the front of the list. The
 * call context is not used.
 */
package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.ArrayList;

public final class SelectedContentExtractor implements BridgeFunction {

    @Override
    public final Object call(ArrayList args, CallContext context) {
        // An empty list makes get(0) throw IndexOutOfBoundsException. Any other element type
        // throws ClassCastException.
        InneractiveUnitController controller = (InneractiveUnitController) args.get(0);

        return controller.getSelectedContentController();
    }

}
