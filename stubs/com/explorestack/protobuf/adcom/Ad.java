// Stand-in for the explorestack AdCOM protobuf's Ad: just the members this project calls.
package com.explorestack.protobuf.adcom;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    public final List<String> bundle = new ArrayList<>();

    public String getBundle(int index) {
        return bundle.get(index);
    }
}
