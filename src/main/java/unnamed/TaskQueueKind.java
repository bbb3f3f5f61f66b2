/*
 * Declares four distinct singleton instances, all passing the same kind id 7 to FunctionBase, so
 * they differ only by identity.
 */
package unnamed;

public final class TaskQueueKind extends FunctionBase {
    public static final TaskQueueKind POOL_A = new TaskQueueKind(7);
    public static final TaskQueueKind POOL_B = new TaskQueueKind(7);
    public static final TaskQueueKind POOL_C = new TaskQueueKind(7);
    public static final TaskQueueKind POOL_D = new TaskQueueKind(7);

    public TaskQueueKind(int kindId) {
        super(kindId);
    }
}
