/*
 * On click, attaches a TCM context to the publish context's extra creation context and then starts
 * publishing. The TCM context holds the received data and a schema query built from the publish
 * context and the playback repository, and the holder is created if it is missing. When
 * marketplace is enabled, publishing starts with a LoginCallback that can query marketplace
 * status; otherwise no listener is passed.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

public final class TcmClickListener extends IntervalDebouncedClickListener {
    public final PublishLogicFragment host;

    public TcmClickListener(PublishLogicFragment publishLogicFragment) {
        super(1000L);
        this.host = publishLogicFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        PublishContext publishContext = this.host.getPublishContext();
        ExtraCreationContext extraCreationContext = publishContext.extraCreationContext;
        // A new holder is made only when none exists; an existing one keeps its other fields, and
        // only tcmContext is replaced.
        if (extraCreationContext == null) {
            extraCreationContext = new ExtraCreationContext(false, 3);
        }
        // Taken from LiveData, so it is null when no value has been set, and it is stored as is.
        TCMReceivedData receivedData = this.host.getPlaybackController().receivedData.getValue();
        TCMSchemaQuery buildTcmQuery = CreationContextFactory.INSTANCE.buildTcmQuery(this.host.getPublishContext(), this.host.getPlaybackController().getRepository());
        extraCreationContext.tcmContext = new TcmContext(receivedData, buildTcmQuery);
        // Writing the holder back matters when it was just created.
        publishContext.extraCreationContext = extraCreationContext;
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            this.host.getExportHelper().startPublishWithListener(this.host.getPublishContext(), new LoginCallback(this));
        } else {
            this.host.getExportHelper().startPublishWithListener(this.host.getPublishContext(), (SimpleActionCallback) null);
        }
    }
}
