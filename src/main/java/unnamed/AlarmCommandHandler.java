/*
 * Holds the work scheduler's log tag for the alarm command handler; ConstraintProxy reads it.
 */
package unnamed;

public final class AlarmCommandHandler {
    public static final String tag = WorkLogger.tagWithPrefix("AlarmCommandHandler");
}
