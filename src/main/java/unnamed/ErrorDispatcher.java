/*
 * Runnable with two behaviours, chosen by which constructor built it: mode 0 builds a pending
 * result from a BatchTask and runs a ResultHandler on the BatchRunner's executor, while mode 1
 * reports an error to a pending request. The generic Object fields hold different types in each
 * mode, so each branch casts them back to what its own constructor stored.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorDispatcher implements Runnable {
    public final int mode;
    public final Object target;
    public final Object key;
    public final Object payload;
    public final Object listener;

    public final int errorCode;

    @Override
    public final void run()
    {
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                {
                    PendingResult result = FutureUtil.create(new BatchTask(this));
                    ((BatchRunner) payload).executor.execute(new ResultHandler(this, result, 3, false));
                    return;
                }
            default:
                {
                    ConcurrentHashMap pending = ((RequestManager) target).registry.pendingRequests;
                    String packageName = (String) this.key;
                    PendingRequest request = (PendingRequest) this.listener;
                    // remove(key, value) succeeds only if the package still maps to this exact
                    // request, so the error callback fires at most once and never after the entry
                    // has been removed or replaced.
                    if (pending.remove(packageName, request)) {
                        String message = (String) payload;
                        Bundle bundle = new Bundle();
                        bundle.putString("targetPackage", packageName);
                        bundle.putInt("errorCode", errorCode);
                        bundle.putString("errorMessage", message);
                        request.callback.onError(bundle);
                    }
                    return;
                }
        }

    }

    /**
     * Mode 1 constructor; payload is the error message.
     */
    public ErrorDispatcher(RequestManager target, String key, PendingRequest listener, int errorCode, String payload) {
        this.mode = 1;
        this.target = target;
        this.key = key;
        this.listener = listener;
        this.errorCode = errorCode;
        this.payload = payload;
    }

    /**
     * Mode 0 constructor; payload is the BatchRunner whose executor runs the handler.
     */
    public ErrorDispatcher(BatchRunner payload, List target, List key, int errorCode, Runnable listener) {
        this.mode = 0;
        this.payload = payload;
        this.target = target;
        this.key = key;
        this.errorCode = errorCode;
        this.listener = listener;
    }
}
