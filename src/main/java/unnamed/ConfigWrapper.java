/*
 * Holds one ConfigSource, and getClass rejects a null one at construction.
 */
package unnamed;

public final class ConfigWrapper {
    public final ConfigSource dataSource;

    public ConfigWrapper(ConfigSource dataSource) {
        dataSource.getClass();
        this.dataSource = dataSource;
    }
}
