/*
 * Configures a native ad unit by passing all identifiers and request maps to AdUnitConfig and
 * answering every NativeAdOptionsProvider query with a fixed default. The three list getters all
 * return EmptyItemList.INSTANCE, the media aspect ratio is UNKNOWN and AdChoices are placed top
 * right. Every boolean option answers false, and the video, gesture and publisher option getters
 * return null, so callers must handle missing option objects.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class NativeAdOptionsConfig extends AdUnitConfig implements NativeAdOptionsProvider {
    public final EmptyItemList formats = EmptyItemList.INSTANCE;
    public final EmptyItemList customFormats = formats;
    public final MediaAspectRatio mediaAspectRatio = MediaAspectRatio.UNKNOWN;
    public final AdChoicesPlacement adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT;
    /**
     * templateIds and customFormats both chain back to formats, so all three fields refer to one
     * shared object.
     */
    public final EmptyItemList templateIds = customFormats;

    public NativeAdOptionsConfig(
            String id,
            String adUnitId,
            LinkedHashSet events,
            String format,
            LinkedHashMap extraInfo,
            Bundle mediation,
            HashSet adManagers,
            HashSet customEvents,
            LinkedHashMap waterfallRequests,
            String packageName
    ) {
        // The final superclass argument is always null for this configuration.
        super(id, adUnitId, events, format, extraInfo, mediation, adManagers, customEvents, waterfallRequests, packageName, null);
    }

    @Override
    public final List getTemplateIds() {
        return templateIds;
    }

    @Override
    public final List getCustomFormats() {
        return customFormats;
    }

    @Override
    public final boolean isStartMuted() {
        return false;
    }

    @Override
    public final VideoOptionsConfig getVideoOptions() {
        return null;
    }

    @Override
    public final GestureConfig getGestureConfig() {
        return null;
    }

    @Override
    public final List getFormats() {
        return formats;
    }

    @Override
    public final AdChoicesPlacement getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public final MediaAspectRatio getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public final boolean isCustomMuteThisAdRequested() {
        return false;
    }

    @Override
    public final boolean shouldReturnUrlsForImageAssets() {
        return false;
    }

    @Override
    public final PublisherOptions getPublisherOptions() {
        return null;
    }

    @Override
    public final boolean shouldRequestMultipleImages() {
        return false;
    }
}
