// Stand-in for the Smaato SDK's ng Ad model: just the members this project calls.
package com.smaato.sdk.ng.models;

public class Ad {
    public boolean endCardEnabled;

    public boolean isEndCardEnabled() {
        return endCardEnabled;
    }
}
