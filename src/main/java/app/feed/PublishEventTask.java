/*
 * Sends one publish outcome event on a worker thread. call() maps the status to an error message,
 * fills the shared publish keys, lets the onParams callback add its own keys, sends the event
 * under eventName, and then runs onDone. The callbacks therefore run on whatever thread executes
 * the task.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PublishEventTask<V> implements Callable {
    public int status;
    public PublishContext publishContext;
    public int publishRetryCount;
    public int creationRetryCount;
    public Function1 onParams;
    public String eventName;
    public Function0 onDone;

    public PublishEventTask(
            int status,
            PublishContext publishContext,
            int publishRetryCount,
            int creationRetryCount,
            Function1 onParams,
            String eventName,
            Function0 onDone
    ) {
        this.status = status;
        this.publishContext = publishContext;
        this.publishRetryCount = publishRetryCount;
        this.creationRetryCount = creationRetryCount;
        this.onParams = onParams;
        this.eventName = eventName;
        this.onDone = onDone;
    }

    @Override
    public final Object call() {
        // Status 1 maps to "error", -1 to "terminate", and any other value to an empty message.
        int status = this.status;
        String errorMsg = "";
        if (status == 1) {
            errorMsg = "error";
        } else if (status == -1) {
            errorMsg = "terminate";
        }

        EventParams eventParams = new EventParams();
        PublishContext publishContext = this.publishContext;
        eventParams.put("shoot_way", publishContext.mobParams.shootWay);
        eventParams.put("publish_from_page", publishContext.publishMobParams.enterFrom);
        CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.getInstance();
        // Sends uploader type 0 when no upload API instance is available.
        eventParams.put("uploader_type", uploadApi != null ? uploadApi.getUploaderType() : 0);
        eventParams.put("pre_publish_type", publishContext.publishMobParams.publishType);
        eventParams.put("creation_id", publishContext.creativeInfo.creationId);
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(publishContext.creativeInfo));
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(publishContext.creativeInfo));
        eventParams.put("publish_retry_count", this.publishRetryCount);
        eventParams.put("creation_retry_count", this.creationRetryCount);
        eventParams.put("error_msg", errorMsg);
        eventParams.put("is_draft", Boolean.valueOf(publishContext.creativeInfo.isFromDraft));
        eventParams.put("network_type", NetworkTypeResolver.getNetworkType(PlayerKitAppContext.application).code);
        // Runs after every shared key is in place, so the callback sees them and adds its own
        // before sending.
        this.onParams.invoke(eventParams);

        EventRecordLogger.sendEvent(this.eventName, eventParams.params);
        // Runs only after the event has been sent, so completion work follows the report.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
