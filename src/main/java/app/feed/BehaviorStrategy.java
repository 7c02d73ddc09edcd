/*
 * Policy for one kind of behavior record. FeedbackRecorder picks the first policy whose accepts
 * matches a type, and RecordWriteTask uses getValidDuration to prune old rows of that type.
 */
package app.feed;

import java.io.IOException;

public abstract class BehaviorStrategy {
    public abstract boolean accepts(String type);

    public abstract String buildMessage() throws IOException;

    public abstract String getType();

    public abstract long getValidDuration();
}
