/*
 * Holds one ConfigSource, and getClass() rejects a null source with NullPointerException.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        config.getClass();
        this.config = config;
    }
}
