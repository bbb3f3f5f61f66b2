/*
 * Callback interface for ad lifecycle events. The collapse, expand and display-failure hooks have
 * default bodies that only call getClass() on the ad, which throws if it is null, so implementers
 * must supply just the other five methods.
 */
package unnamed;

public interface AdEventListener {
    void onAdClicked(AdInstance ad);

    default void onAdCollapsed(AdInstance ad) {
        ad.getClass();
    }

    void onAdDisplayed(AdInstance ad);

    default void onAdDisplayFailed(AdInstance ad, AdFailure adError) {
        ad.getClass();
    }

    default void onAdExpanded(AdInstance ad) {
        ad.getClass();
    }

    void onAdLeftApplication(AdInstance ad);

    void onAdLoadFailed(AdFailure adError);

    void onAdLoaded(AdInstance ad);
}
