/*
 * A deferred launch of the record creation page. It packs the captured parameters into a Bundle
 * under fixed keys and wraps the bundle in a Record CreationContext. It then has the navigator
 * start the creation activity from the given activity, passing a flag derived from
 * isInMainActivity and the draft state. An explicit STANDARD launch mode is set only when a retake
 * context is present.
 */
package app.feed;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.common.CreationContext;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordPageLaunchFunction extends Lambda implements Function0 {
    public Activity $activity;
    public AVBaseMobParams $baseMobParams;
    public CreativeInfo $creationInfo;
    public ExternalContext $externalContext;
    public AVMusic $music;
    public RecordMonitorData $monitorData;
    public PublishSetting $publishSetting;
    public PublishTitleInfo $publishTitleInfo;
    public CreationNavigatorImpl $receiver;
    public RetakeContext $retakeContext;

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_base_mob_params", this.$baseMobParams);
        bundle.putParcelable("key_creation_info", this.$creationInfo);
        bundle.putParcelable("key_external_context", this.$externalContext);
        bundle.putParcelable("key_publish_setting", this.$publishSetting);
        bundle.putParcelable("key_publish_title_info", this.$publishTitleInfo);
        // The retake context is stored with putSerializable, unlike the Parcelable values, so a
        // reader must use the matching Serializable getter.
        bundle.putSerializable("key_retake_context", this.$retakeContext);
        bundle.putParcelable("key_delay_download_music", this.$music);
        bundle.putParcelable("key_record_monitor", this.$monitorData);
        LaunchMode launchMode = this.$retakeContext != null ? LaunchMode.STANDARD : null;
        CreationNavigatorImpl creationNavigatorImpl = this.$receiver;
        Activity activity = this.$activity;
        CreationContext creationContext = new CreationContext(CreationPageType.Record, bundle, launchMode, null, null, 0L, null, 120);
        boolean z = false;
        // $baseMobParams must be non-null because it is dereferenced here.
        if (this.$baseMobParams.isInMainActivity) {
            CreativeInfo creativeInfo = this.$creationInfo;
            // A null creation info counts as not coming from a draft.
            if (creativeInfo != null && creativeInfo.isFromDraft) {
                z = true;
            }
            // true ^ z negates z, so the flag ends true only inside the main activity for a
            // non-draft. E.g. main activity with isFromDraft true gives false, and outside the
            // main activity the flag stays false.
            z = true ^ z;
        }
        creationNavigatorImpl.launchCreationActivity(activity, creationContext, z);
        return Unit.INSTANCE;
    }

    /**
     * Only stores references; nothing is read until invoke, so the bundle reflects the field
     * values at that time.
     */
    public RecordPageLaunchFunction(CreationNavigatorImpl creationNavigatorImpl, AVBaseMobParams aVBaseMobParams, CreativeInfo creativeInfo, ExternalContext externalContext, PublishSetting publishSetting, PublishTitleInfo publishTitleInfo, RetakeContext retakeContext, AVMusic aVMusic, RecordMonitorData recordMonitorData, Activity activity) {
        super(0);
        this.$receiver = creationNavigatorImpl;
        this.$baseMobParams = aVBaseMobParams;
        this.$creationInfo = creativeInfo;
        this.$externalContext = externalContext;
        this.$publishSetting = publishSetting;
        this.$publishTitleInfo = publishTitleInfo;
        this.$retakeContext = retakeContext;
        this.$music = aVMusic;
        this.$monitorData = recordMonitorData;
        this.$activity = activity;
    }
}
