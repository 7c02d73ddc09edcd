/*
 * Holds one shared RecordContext, built when the class loads, with empty mob strings and default
 * creative, external, publish and title parts.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

public final class DefaultRecordContext {
    /**
     * currentTimeMillis is read once, when the class initializes, so every user of this context
     * sees that same timestamp rather than the time of its own use.
     */
    public static final RecordContext defaultContext = new RecordContext(new AVBaseMobParams("", "", "", System.currentTimeMillis(), false), new CreativeInfo(null, 0, null, 0, false, null, 65535), new ExternalContext(null, null, null, null, null, 255), new PublishSetting(), new PublishTitleInfo(null, null, null, null, 15), null, null, null);
}
