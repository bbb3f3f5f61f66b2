/*
 * Immutable data for a rewarded ad unit. It passes the common id, adapters and settings plus the
 * unpacked configs to the AdUnitData base. equals, hashCode and toString cover only the four
 * fields held in this class.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class RewardedAdUnitData extends AdUnitData {
    public final AdProperties adProperties;
    public final boolean isPublisherLoad;
    public final AdUnitConfigs configs;
    public final AdUnitCommonData adUnitCommonData;

    public RewardedAdUnitData(AdProperties adProperties, boolean isPublisherLoad, AdUnitCommonData adUnitCommonData, AdUnitConfigs configs) {
        // The adapter config must be non-null; Objects.requireNonNull throws NullPointerException
        // before any field is set.
        super(adProperties, adUnitCommonData.adUnitId, adUnitCommonData.adapters, adUnitCommonData.settings, Objects.requireNonNull(configs.adapterConfig), configs.loadConfig, configs.cacheConfig, configs.showConfig, new IndexedFunction(5), configs.eventConfig);
        this.adProperties = adProperties;
        this.isPublisherLoad = isPublisherLoad;
        this.adUnitCommonData = adUnitCommonData;
        this.configs = configs;
    }

    @Override
    public final AdProperties getAdProperties() {
        return this.adProperties;
    }

    @Override
    public final JSONObject extractJson(AdResponse response) {
        // Returns the response's own JSON object; a null response or null json throws
        // NullPointerException.
        response.getClass();
        JSONObject json = response.json;
        json.getClass();
        return json;
    }

    @Override
    public final boolean isPublisherLoaded() {
        return this.isPublisherLoad;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the four fields held here one by one; base-class state is not compared.
        if (this == other) {
            return true;

        }
        if (!(other instanceof RewardedAdUnitData)) {
            return false;

        }
        RewardedAdUnitData rewardedAdUnitData = (RewardedAdUnitData) other;
        return ObjectUtil.areEqual(this.adProperties, rewardedAdUnitData.adProperties) &&
                this.isPublisherLoad == rewardedAdUnitData.isPublisherLoad &&
                ObjectUtil.areEqual(this.adUnitCommonData, rewardedAdUnitData.adUnitCommonData) &&
                ObjectUtil.areEqual(this.configs, rewardedAdUnitData.configs);

    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over adProperties, isPublisherLoad, adUnitCommonData and
        // configs, in that order. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (int) (0L + this.configs.hashCode() + ((this.adUnitCommonData.hashCode() + ((Boolean.hashCode(this.isPublisherLoad) + (this.adProperties.hashCode() * 31)) * 31)) * 31));

    }

    @Override
    public final String toString() {
        return "RewardedAdUnitData(adProperties=" + this.adProperties + ", isPublisherLoad=" + this.isPublisherLoad + ", adUnitCommonData=" + this.adUnitCommonData + ", configs=" + this.configs + ")";

    }
}
