// Stand-in for the platform's android.app.privatecompute.PccSandboxManager, which SDK 35 lacks:
// it answers for the uids registered with it.
package android.app.privatecompute;

import java.util.HashSet;
import java.util.Set;

public final class PccSandboxManager {
    public final Set<Integer> privateComputeUids = new HashSet<>();

    public boolean isPrivateComputeServicesUid(int uid) {
        return privateComputeUids.contains(uid);
    }
}
