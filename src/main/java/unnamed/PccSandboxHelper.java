/*
 * Answers whether a uid belongs to private compute services, using the system PccSandboxManager
 * obtained from the context in AppContextHolder.
 */
package unnamed;

import android.app.privatecompute.PccSandboxManager;

public abstract class PccSandboxHelper {
    public static final boolean isPrivateComputeUid(int uid) {
        PccSandboxManager manager = getPccSandboxManager();
        // Without a manager the service is unavailable, so the uid counts as not private compute.
        if (manager == null) {
            return false;
        }
        if (manager.isPrivateComputeServicesUid(uid)) {
            return true;
        }
        return false;
    }

    public static final PccSandboxManager getPccSandboxManager() {
        return AppContextHolder.context.getSystemService(PccSandboxManager.class);
    }
}
