/*
 * Listener over PublishCoverResultState that also accepts a PublishCoverPageConfig to apply.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishCoverPageConfig;

public interface PublishCoverPageListener extends Listener<PublishCoverResultState> {
    void applyCoverConfig(PublishCoverPageConfig config);
}
