/*
 * Entry point for writing and reading runtime behavior records. record checks a settings switch,
 * then gives the message to the first strategy in a fixed list whose accepts matches the type, and
 * RecordWriteTask writes it on a pool thread. queryRecords reads stored rows of a type through a
 * new RuntimeBehaviorDao.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Iterator;
import java.util.List;

public final class FeedbackRecorder {
    public static FeedbackRecorder instance;
    public static List<BehaviorStrategy> strategies;

    static {
        instance = FeedbackRecordHolder.instance;
        strategies = ListFactory.asList(new BehaviorStrategy[] {new PublishStrategy(), new PlayStrategy(), new DraftStrategy(), new UploadStrategy(), new PostStrategy(), new NetworkStrategy(), new StorageStrategy(), new EditStrategy(), new RecordStrategy(), new ShareRecordStrategy()});
    }

    public FeedbackRecorder(byte b) {
    }

    /**
     * Returns rows of the type whose stored time is strictly greater than validTime, read through
     * a new DAO.
     */
    public static List<RuntimeBehaviorEntity> queryRecords(String type, long validTime) {
        return new RuntimeBehaviorDao().queryEntities(type, validTime);
    }

    public static void record(String type, String message) {
        if (!isEnabled()) {
            return;
        }
        // The time is taken on the caller's thread, so the stored time is the moment of recording
        // rather than the moment the pool runs the task; it is also the base for pruning.
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<BehaviorStrategy> iterator = strategies.iterator();
        while (true) {
            if (iterator.hasNext()) {
                BehaviorStrategy strategy = iterator.next();
                if (strategy.accepts(type)) {
                    // Only the first matching strategy is used, so list order decides when several
                    // strategies accept the same type.
                    ThreadPools.getExecutor().execute(new RecordWriteTask(type, message, currentTimeMillis, strategy));
                    break;
                }
            } else {
                // A type that no strategy accepts ends here with a RuntimeException whose message
                // is empty.
                throw new RuntimeException("");
            }
        }
    }

    /**
     * Reads feedback_record_enable with a default of true; any exception while reading turns
     * recording off.
     */
    public static boolean isEnabled() {
        try {
            SettingsManager.L();
            return SettingsManager.L("feedback_record_enable", true);
        } catch (Exception e) {
            return false;
        }
    }
}
