/*
 * Handles the commands sent to the system alarm service; ConstraintProxy reads its log tag.
 */
package unnamed;

public final class AlarmCommandHandler {
    public static final String tag = WorkLogger.tagWithPrefix("AlarmCommandHandler");
}
