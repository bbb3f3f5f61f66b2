/*
 * Adds nothing to the platform's OnChecksumsReadyListener; implementers supply its one callback.
 */
package unnamed;

import android.content.pm.PackageManager;

public interface ChecksumListener extends PackageManager.OnChecksumsReadyListener {
}
