package app.feed

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey

/**
 * Fetches the upload auth key for a publish and hands it to the publisher on the UI thread:
 * onGetAuthKeySuccess with the key, or onGetAuthKeyFailed when there is no uploader, the request
 * fails or answers nothing. The fetched key is stored for the user by AuthKeyFetchContinuation.
 * The tracker gets the request's start and end times. run may be called again to retry.
 */
class AuthKeyAction(
    @JvmField val publishModel: PublishContext,
    @JvmField val publisher: BasePublisher,
    @JvmField val publishTracker: PublishTaskHolder?
) : Runnable {

    override fun run() {
        publishTracker?.authKeyToken = System.currentTimeMillis()
        val task = CreativeToolUploadApi.Companion.getInstance()?.getAuthKey()
        if (task == null) {
            publisher.onGetAuthKeyFailed()
            return
        }
        task.continueWith(AuthKeyFetchContinuation.INSTANCE)
            .continueWith(TaskContinuation<Any?, Unit> { result ->
                publishTracker?.authKeyTime = System.currentTimeMillis()
                val key = if (result.isFaulted || result.isCancelled) null else result.result as UploadAuthKey?
                if (key == null) {
                    publisher.onGetAuthKeyFailed()
                } else {
                    publisher.onGetAuthKeySuccess(key)
                }
            }, TaskExecutor.UI_THREAD_EXECUTOR, null)
    }
}
