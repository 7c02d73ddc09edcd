package app.feed;

import org.json.JSONArray;

/** Keeps the runtime records of one type for three days; the message lists them. */
public abstract class RecordListStrategy extends BehaviorStrategy {
    private static final long VALID_DURATION_MS = 3L * 24 * 60 * 60 * 1000;

    private final String type;

    protected RecordListStrategy(String type) {
        this.type = type;
    }

    @Override
    public boolean accepts(String type) {
        return this.type.equals(type);
    }

    /** The recorded messages still valid, oldest first, as a JSON array. */
    @Override
    public String buildMessage() {
        JSONArray messages = new JSONArray();
        for (RuntimeBehaviorEntity entity : FeedbackRecorder.queryRecords(getType(), System.currentTimeMillis() - VALID_DURATION_MS)) {
            messages.put(entity.message);
        }
        return messages.toString();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public long getValidDuration() {
        return VALID_DURATION_MS;
    }
}
