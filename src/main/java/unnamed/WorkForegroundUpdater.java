package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {

    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public final WorkSpecAccess workSpecDao;
    public final WorkTaskExecutor taskExecutor;
    public final ForegroundProcessor processor;

    /**
     * Creates an instance of {@link WorkForegroundUpdater}.
     *
     * @param workDatabase The {@link WorkDatabase}
     * @param taskExecutor The {@link WorkTaskExecutor}
     * @param foregroundProcessor The {@link ForegroundProcessor}
     */
    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            WorkTaskExecutor taskExecutor,
            ForegroundProcessor foregroundProcessor) {

        this.taskExecutor = taskExecutor;
        this.processor = foregroundProcessor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

}
