/*
 * Declares the screens the creation flow opens from an activity: the editor and its preview, the
 * guide, the publish page, music trimming, home and capture. Implementations start the screens.
 * Most entries take the calling activity. The editor entries take an EditContext, and the publish
 * entries take a PublishContext or its parts, as the state the next screen works on.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CreativeNavigator {
    /**
     * This overload and the next differ only in the third argument: a string here, a boolean
     * there.
     */
    void openEdit(Activity activity, EditContext editContext, String str);

    void openEdit(Activity activity, EditContext editContext, boolean z);

    void openEditPreview(Activity activity, EditContext editContext, boolean z);

    void openGuide(Context context);

    /**
     * Takes the publish state as separate parts: mob parameters, creative info, external context,
     * setting, title, retake context, music and record monitor data. openPublishPage takes a
     * single PublishContext instead.
     */
    void openPublish(Activity activity, AVBaseMobParams aVBaseMobParams, CreativeInfo creativeInfo, ExternalContext externalContext, PublishSetting publishSetting, PublishTitleInfo publishTitleInfo, RetakeContext retakeContext, AVMusic aVMusic, RecordMonitorData recordMonitorData);

    void openPublishPage(Activity activity, PublishContext publishContext);

    void openTcm(Activity activity, TCMSchemaQuery tCMSchemaQuery);

    /**
     * Takes a callback with no arguments alongside the activity.
     */
    void openThen(Activity activity, Function0<Unit> function0);

    void openMusicTrim(Activity activity, MusicTrimConfig musicTrimConfig);

    void openHome(Activity activity);

    /** Opens the capture screen with default parameters. */
    void launch(Activity activity);

    /** Opens the recorder once the preload task has run; the task starts the screen itself. */
    void launchEditor(Activity activity, Function0<?> preloadTask);

    /** Opens the photo-mode editor; the EditContext carries an ImageAlbumData instead of video segments. */
    void openImageEdit(Activity activity, EditContext editContext, boolean z);
}
