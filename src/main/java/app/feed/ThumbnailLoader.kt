/*
 * Loads one media item's thumbnail at width × height when called, passes it to callback, and shows
 * it in target if that view still belongs to uri. Android Q and later use loadThumbnailForQ; older
 * versions read MediaStore thumbnails with shared decode options. Either way the result becomes a
 * task that is checked for a fault before the callback runs.
 */
package app.feed

import Y.ARunnableS0S0200000_1
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import java.io.IOException
import java.util.concurrent.Callable

class ThumbnailLoader<V>(
    var resolver: ContentResolver,
    var media: MediaModelWrap,
    var width: Int, var height: Int,
    var callback: (Bitmap?) -> Unit,
    val target: ImageView,
    var uri: Uri
) : Callable<V> {
    override fun call(): V {
        val thumbnail: Bitmap?
        // 处理加载缩略图
        val tTaskExecutor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A new CancellationSignal is made for each call and passed to the Q loader.
                val androidx: CancellationSignal =
                    CancellationSignal()  // 用于取消操作
                MediaThumbnailViewLoader.loadThumbnailForQ(
                    resolver,
                    media,
                    Size(
                        width,
                        height
                    ), androidx
                )  // 调用特定的加载缩略图方法
            } else {
                val options = MediaThumbnailViewLoader.getDecodeOptions()
                thumbnail = try {
                    // The decode options object is shared, and its outWidth and outHeight are
                    // overwritten for this call, so the lock covers both the write and the decode.
                    synchronized(options) {
                    if (media.mediaType == AlbumMediaType.VIDEO) MediaStore.Video.Thumbnails.getThumbnail(
                        resolver,
                        media.mediaModel.mediaId,
                        1, options.also {
                            it.outWidth = width
                            it.outHeight = height
                        }
                    ) else MediaStore.Images.Thumbnails.getThumbnail(
                        resolver,
                        media.mediaModel.mediaId,
                        1,
                        options.also {
                            it.outWidth = width
                            it.outHeight = height
                        }
                    )
                    }
                } catch (e: Exception) {
                    // Any exception is logged and turned into a null thumbnail, so the task below
                    // becomes faulted.
                    LevelFilteredLogger.error("loadImageBeforeAndroidQ, load failed, e: " + Log.getStackTraceString(e))
                    null
                }
                // A decoded bitmap becomes a successful task; a null one makes sure of the media
                // file path's directory and becomes a faulted task.
                if (thumbnail != null) {
                    TaskExecutor.forResult(thumbnail)
                } else {
                    PathPrefixProvider.ensureDirectory(media.mediaModel.filePath)
                    TaskExecutor.forError(IOException(""))
                }
            }
        // 根据加载缩略图的任务结果，更新UI或进行回调处理
        if (tTaskExecutor.isFaulted) {
            // A faulted task on either path reports null to the callback.
            this.callback(null)
        } else {
            val bitmap: Bitmap? = tTaskExecutor.getResult() as Bitmap?
            if (target.tag == uri && bitmap != null) {
                target.post(ARunnableS0S0200000_1(bitmap,this,23))
                this.callback(bitmap)
            } else
                this.callback(null)
        }
        // Returns Unit cast to V; the cast is unchecked, so a caller expecting another type fails
        // only when it uses the value.
        return Unit as V
    }

}
