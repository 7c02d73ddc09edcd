/*
 * Callable that writes one multi-line error log for a failed photo load and returns Kotlin's Unit.
 * The log has one labelled line per stored field plus a fixed "fromFullPage: false" line. The
 * group id is read from the state's aweme at call time, so it prints null when that aweme is null.
 */
package app.feed;

import android.util.Log;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PhotoLoadErrorTask<V> implements Callable {

   public PhotoModeState photoModel;
   public String url;
   public Integer errorCode;
   public int imageIndex;
   public long duration;
   public String enterFrom;
   public String errorMsg;
   public String loaderType;
   public String requestInfo;

   public PhotoLoadErrorTask(PhotoModeState photoModel, String url, Integer errorCode, int imageIndex, long duration, String enterFrom, String errorMsg, String loaderType, String requestInfo) {
      this.photoModel = photoModel;
      this.url = url;
      this.errorCode = errorCode;
      this.imageIndex = imageIndex;
      this.duration = duration;
      this.enterFrom = enterFrom;
      this.errorMsg = errorMsg;
      this.loaderType = loaderType;
      this.requestInfo = requestInfo;
   }

   /**
    * String concatenation prints "null" for a missing url, error code or message instead of
    * failing.
    */
   public final Object call() {
      StringBuilder builder = (new StringBuilder()).append("PhotoLoad error url: " + this.url).append('\n').append("errorCode: " + this.errorCode).append('\n');
      StringBuilder groupBuilder = new StringBuilder("group_id: ");
      Aweme aweme = this.photoModel.aweme;
      LogcatLogger.log(Log.ERROR, "PhotoModeLoad", builder.append(groupBuilder.append(aweme != null ? aweme.aid : null).toString()).append('\n')
            .append("image_index: " + this.imageIndex).append('\n').append("duration: " + this.duration).append('\n')
            .append("enterFrom: " + this.enterFrom).append('\n').append("fromFullPage: false").append('\n')
            .append("errorMsg: " + this.errorMsg).append('\n').append("photo_loader_type: " + this.loaderType).append('\n')
            .append("request_info: " + this.requestInfo).append('\n').toString());
      return Unit.INSTANCE;
   }
}
