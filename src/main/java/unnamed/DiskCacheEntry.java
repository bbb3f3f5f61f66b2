/*
 * Adds nothing to CacheFileBase. The constructor forwards both files and the string.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry extends CacheFileBase {
    public DiskCacheEntry(File name, File key, String value) {
        super(name, key, value);
    }
}
