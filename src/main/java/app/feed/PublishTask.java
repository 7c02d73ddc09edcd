/*
 * Groups the data for one publish job: creation info, publisher, logger, retry count and result
 * listener. equals, hashCode and toString all go through snapshot(), so they cover the mutable
 * step, retryCount and result as well. A task's hash therefore changes when any of these fields is
 * set, which matters if tasks are kept in hashed collections.
 */
package app.feed;

import java.util.Objects;

public final class PublishTask {
    public final CreationInfo sequence;
    public PublisherBase step;
    public final ToolLogger action;
    public int retryCount;
    public AppBackgroundEnterListener result;

    public PublishTask(CreationInfo creationInfo, PublisherBase publisherBase, ToolLogger toolLogger) {
        this.sequence = creationInfo;
        this.step = publisherBase;
        this.action = toolLogger;
        this.retryCount = 0;
        this.result = null;
    }

    /**
     * The order of this array fixes equality, hashing and the five %s slots in toString; a new
     * field needs an entry here and in the format string.
     */
    private Object[] snapshot() {
        return new Object[]{this.sequence, this.step, this.action, Integer.valueOf(this.retryCount), this.result};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishTask)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishTask) obj).snapshot(), snapshot());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(snapshot());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SequencePublishScheduler$PublishTask:%s,%s,%s,%s,%s", snapshot());
    }
}
