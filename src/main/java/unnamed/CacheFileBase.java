/*
 * Abstract holder of two final File fields and one String, all set once in the constructor.
 */
package unnamed;

import java.io.File;

public abstract class CacheFileBase {
    public final File name;
    public final File key;
    public final String value;

    public CacheFileBase(File name, File key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }
}
