// Stand-in for the Inneractive SDK's InneractiveUnitController: just the members this project calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    public Object selectedContentController;

    public Object getSelectedContentController() {
        return selectedContentController;
    }
}
