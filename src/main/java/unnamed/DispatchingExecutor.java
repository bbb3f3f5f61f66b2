package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int variant;
    public final Object target;

    public DispatchingExecutor(
            int variant,
            Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.variant) {
            case 0:
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                EmptyContext context = EmptyContext.INSTANCE;
                // When the dispatcher reports that no dispatch is needed for the empty context,
                // the command runs at once on the calling thread.
                if (DispatchSupport.isDispatchNeeded(dispatcher, context)) {
                    DispatchSupport.dispatch(dispatcher, context, command);
                    break;
                } else {
                    command.run();
                    break;
                }
            case 1:
                ((LooperHandler) this.target).post(command);
                break;
            case 2:
                ((Handler) ((HandlerHolder) this.target).handler).post(command);
                break;
            // Variant 3, set by the no-argument constructor, lands here and posts to the
            // main-looper handler.
            default:
                ((LooperHandler) this.target).post(command);
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return ((TaskDispatcher) this.target).toString();
            default:
                return super.toString();
        }
    }

    public DispatchingExecutor() {
        this.variant = 3;
        LooperHandler handler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }

    public DispatchingExecutor(Looper looper) {
        this.variant = 1;
        this.target = new LooperHandler(looper, 2);
    }
}
