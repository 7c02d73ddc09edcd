package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/** One way of publishing a creation: the steps a publish task drives it through. */
public interface PublisherBase {
    void cancelPublish();

    /** Stops pre-synthesis; needLog also logs the cancel. */
    void cancelSynthetic(boolean needLog);

    void preSynthetic(PublishContext context);

    void preUpload(PublishContext context);

    void setMinProgress(int progress);

    /** The lowest progress the publish shows, as setMinProgress set it. */
    int getMinProgress();

    void startDiskResumePublish(PublishContext context);

    void startPublish(PublishContext context);
}
