// Stand-in for the BidMachine rendering SDK's VideoAdElementParams: just the members this project calls.
package io.bidmachine.rendering.model.adelement;

public class VideoAdElementParams {
    public String resource;

    public String getResource() {
        return resource;
    }
}
