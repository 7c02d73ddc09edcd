package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * The publish listener that carries a publish's context: PublishScheduler adds one to its
 * listeners when it creates the publisher, SequencePublishScheduler gives one to each task, and
 * the retry dialog reads the creation id through it.
 */
public final class PublishContextHolder implements ToolLogger {
    public final PublishContext context;

    public PublishContextHolder(PublishContext context) {
        this.context = context;
    }

    // The publish events themselves are shown and reported by the other listeners
    // (PublishNotifyService and the scheduler); this one only keeps the context.
    @Override
    public void logCode(int code) {
    }

    @Override
    public void logEnd() {
    }

    @Override
    public void logError(String message, Exception exception) {
    }

    @Override
    public void logEvent(String event) {
    }

    @Override
    public void logMessage(String message) {
    }

    @Override
    public void logReport(String event, AwemeResponse response) {
    }

    @Override
    public void logStart() {
    }
}
