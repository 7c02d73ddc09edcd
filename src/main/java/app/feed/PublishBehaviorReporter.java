/*
 * Serializes a publish outcome to JSON with Gson and hands it to the runtime behavior reporter
 * under the "publish" key. Success and failure reports both use stage "UP". Success leaves code
 * and message empty, while failure passes the numeric error code as text.
 */
package app.feed;

import com.ss.android.ugc.aweme.business.api.IRuntimeBehavior;
import com.ss.android.ugc.aweme.businessImpl.RuntimeBehaviorImpl;
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorModel;
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorType;

public final class PublishBehaviorReporter {
  public static final void reportPublishSuccess(String publishId) {
    reportPublishBehavior(publishId, PublishBehaviorType.SUCCESS, "UP", "", "");
  }
  public static final void reportPublishFailure(String publishId, int errorCode, String errorMessage) {
    reportPublishBehavior(publishId, PublishBehaviorType.FAILED, "UP", String.valueOf(errorCode), errorMessage);
  }
  public static final void reportPublishBehavior(String publishId, PublishBehaviorType publishBehaviorType, String stage, String code, String message) {
    IRuntimeBehavior runtimeBehavior = RuntimeBehaviorImpl.getInstance();
    // With no reporter instance the report is dropped without error.
    if (runtimeBehavior != null) {
      runtimeBehavior.report("publish", JsonUtils.getGson()
        .toJson(new PublishBehaviorModel(System.currentTimeMillis(), publishId, publishBehaviorType, stage, code, message)));
    }
  }
}
