// Stand-in for the Smaato SDK's VAST VideoClicks: just the members this project calls.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public class VideoClicks {
    public final List<Object> clickTrackings = new ArrayList<>();
}
