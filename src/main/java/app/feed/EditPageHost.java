package app.feed;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * A creation page that hosts the preview and cover components of its service module: the
 * components route through its page rigger, take the values below from it (through
 * DependencyBindingHandler), and a finished edit closes the page.
 */
public abstract class EditPageHost extends CreationFragment {
    protected EditPageHost(int layoutResId) {
        super(layoutResId);
    }

    public abstract CoverInfo getCoverInfo();

    public abstract IPreviewPageData getPreviewPageData();

    public abstract PreviewConfig getPreviewConfig();

    public abstract PublishContext getPublishContext();

    /** Closes the page this fragment belongs to; nothing happens when no rigger owns it. */
    public void closePage() {
        runWithPageRigger(null);
    }
}
