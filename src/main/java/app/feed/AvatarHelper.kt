/*
 * Prepares avatar images and starts the avatar editing flow. openCamera and openAlbum each resolve
 * a FragmentActivity and then run a permission request through CameraPermissionFlow, and
 * startAvatarFlow launches AvatarFlowActivity for a chosen path. saveImageToFile copies an image
 * stream into a file named for its detected format, and loadBitmap decodes and rotates a bitmap
 * from a content URI or a file path. Early failures are reported to the callback as
 * AvatarActionResult(false). The two open methods call AvatarFlowTracker.begin, then setStage(1)
 * before the permission request, or finishWithSource on a failed check.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS0S2000000_1
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.profile.edit.AvatarFlowActivity
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.util.concurrent.ConcurrentHashMap

object AvatarHelper {
    val loadingStates = ConcurrentHashMap<String, Boolean>()
    var pendingCallback: ValueResultCallback<AvatarActionResult>? = null

    /**
     * Prefers the tracker's activity and falls back to the top of the stack; returns null when
     * neither is a FragmentActivity.
     */
    fun getCurrentActivity(): FragmentActivity? {
        return (ActivityTracker.instance.getCurrentSafeActivity()
            ?: ActivityStack.getTopActivity()) as? FragmentActivity
    }

    @JvmStatic
    fun saveImageToFile(
        fileFunction: (String) -> File,
        overwrite: Boolean,
        source: ReferenceCounted<ImageStream>?
    ): File? {
        // A null source returns null before fileFunction is called, so no file is created.
        if (source == null) return null
        var file: File? = null
        // The stream is held here so the catch block can close it if a failure comes before `use`
        // takes ownership of it.
        var opened: Closeable? = null
        return try {
            val stream = InputStreamWrapper(source.get())
            opened = stream
            val format = ImageFormatDetector.detect(stream)
            // The extension follows the detected format, and both WebP variants map to ".webp".
            // Any format not listed falls back to ".jpg".
            val ext = when (format) {
                ImageFormats.JPEG -> ".jpg"
                ImageFormats.PNG -> ".png"
                ImageFormats.WEBP, ImageFormats.WEBP_ANIMATED -> ".webp"
                ImageFormats.GIF -> ".gif"
                ImageFormats.BMP -> ".bmp"
                else -> ".jpg"
            }
            // fileFunction receives the extension, such as ".png", and chooses the path. An
            // existing file there is deleted and missing parent directories are created before
            // writing.
            file = fileFunction(ext)
            if (file.exists()) file.delete()
            file.parentFile?.mkdirs()
            val output = FileOutputStream(file)
            // Both `use` blocks close the input and output after the copy, including when the copy
            // throws.
            stream.use { input -> output.use { out -> input.copyTo(out) } }
            file
        } catch (e: Exception) {
            try {
                opened?.close()
            } catch (t: Throwable) { KotlinResultErrorReporter.report(t) }
            // On an Exception, errors from closing the stream are reported and swallowed. The
            // partly written file is deleted only when overwrite is true, and the result is null.
            if (overwrite) {
                try {
                    file?.delete()
                } catch (t: Throwable) { KotlinResultErrorReporter.report(t) }
            }
            null
        } catch (e: Throwable) {
            null
        }
    }

    // Called from Java, which needs the plain name rather than the one the Result return type gives.
    @JvmStatic
    @JvmName("loadBitmap")
    fun loadBitmap(path: String?, originalUri: String?): Result<Bitmap> {
        val app = AppEnvironmentHolder.application
        return runCatching {
            var uri: Uri? = null
            var localPath = path

            if (!localPath.isNullOrEmpty()) {
                if (localPath.startsWith("content://")) {
                    try {
                        uri = Uri.parse(localPath)
                    } catch (e: Throwable) { KotlinResultErrorReporter.report(e) }
                }
                if (localPath.startsWith("file://")) {
                    try {
                        localPath = File(URI(localPath)).absolutePath
                    } catch (e: Throwable) { KotlinResultErrorReporter.report(e) }
                }
            }

            // originalUri is only used when the path gave no content URI. If it cannot be parsed,
            // uri stays null and the file branch below decodes localPath.
            if (uri == null) {
                uri = try { Uri.parse(originalUri) } catch (e: Exception) { null }
            }

            // A failed grant is rethrown, which fails the whole runCatching block and so the load.
            if (uri != null) {
                runCatching {
                    UriPermissionHelper.grant(app, uri)
                }.getOrThrow()
            }

            val exifRotation: Int
            var bitmap: Bitmap? = null

            // Both branches decode with a 720 by 720 sampling bound. A decode exception in the URI
            // branch gives a null bitmap, while one in the file branch escapes to runCatching.
            if (uri != null) {
                exifRotation = BitmapLoader.getExifRotation(app, uri)
                bitmap = try {
                    BitmapLoader.decodeSampledBitmap(app, uri, 720, 720)
                } catch (e: Exception) {
                    null
                }
            } else {
                exifRotation = FileBitmapLoader.getExifRotation(localPath)
                bitmap = FileBitmapLoader.decodeSampledBitmap(localPath, 720, 720)
            }

            // A nonzero EXIF rotation is applied to the decoded bitmap before it is returned.
            if (exifRotation != 0) {
                bitmap = FileBitmapLoader.rotateBitmap(bitmap, exifRotation)
            }
            bitmap
        }.getOrNull()?.let { Result.success(it) } ?: run {
            val granted = originalUri?.let {
                UriPermissionHelper.grant(AppEnvironmentHolder.application, Uri.parse(it))
            }
            // Neither outcome changes the result; the load is reported as failed.
            when (granted) {
                false -> {}
                true -> {}
                null -> {}
            }
            Result.failure(Exception(""))
        }
    }

    /**
     * Before asking for permission, this reports false when the device has no camera feature or no
     * FragmentActivity can be found. The supplied activity is preferred over getCurrentActivity.
     */
    fun openCamera(activity: FragmentActivity?, callback: ValueResultCallback<AvatarActionResult>?) {
        AvatarFlowTracker.begin(2)
        if (!CameraPermissionFlow.hasCameraFeature(AppEnvironmentHolder.application)) {
            callback?.onResult(AvatarActionResult(false))
            AvatarFlowTracker.finishWithSource("No Camera"); return
        }
        val act = activity ?: getCurrentActivity() ?: run {
            callback?.onResult(AvatarActionResult(false))
            AvatarFlowTracker.finishWithSource("Invalid Activity"); return
        }
        AvatarFlowTracker.setStage(1)
        CameraPermissionFlow.requestCameraPermission(
            act, IndexedFunction(act, 54), AgeGateRetryCallback(act, callback, 13), IndexedFunction(callback, 55)
        )
    }

    fun openAlbum(activity: FragmentActivity?, callback: ValueResultCallback<AvatarActionResult>?) {
        AvatarFlowTracker.begin(1)
        // This follows the same activity fallback as openCamera, but without the camera feature
        // check, and it records the finish before calling the callback.
        val act = activity ?: getCurrentActivity() ?: run {
            AvatarFlowTracker.finishWithSource("Invalid Activity")
            callback?.onResult(AvatarActionResult(false)); return
        }
        AvatarFlowTracker.setStage(1)
        CameraPermissionFlow.requestReadMediaPermission(
            act, IndexedFunction(act, 52), AgeGateRetryCallback(act, callback, 12), IndexedFunction(callback, 53)
        )
    }

    fun startAvatarFlow(
        filePath: String, activity: FragmentActivity?, callback: ValueResultCallback<AvatarActionResult>?
    ) {
        if (filePath.isEmpty()) {
            callback?.onResult(AvatarActionResult(false)); return
        }
        // A finishing or destroyed activity is not used. The application context is used instead,
        // and starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
        val activityUsable = activity != null && !activity.isFinishing && !activity.isDestroyed
        val app = AppEnvironmentHolder.application
        val context = if (activityUsable) activity!! else app
        val intent = Intent(context, AvatarFlowActivity::class.java)
        if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("mode", 1)
        intent.putExtra("url", filePath)
        context.startActivity(intent)
        // Success is reported once startActivity returns, without waiting for the flow's outcome.
        callback?.onResult(AvatarActionResult(true))
    }

    fun reportClickEditProfile(from: String) {
        TaskExecutor.execute(
            ACallableS0S2000000_1("click_edit_profile_detail", from, 10),
            AppLogEventTracker.getExecutor(), null
        )
    }

    fun getAvatarCacheFile(prefix: String, url: String): File {
        // For example, prefix "crop" gives "avatar_crop_" followed by the MD5 of url.
        val fileName = "avatar_${prefix}_${Md5Utils.md5(url)}"
        val context = AppEnvironmentHolder.application
        // The external cache dir is reused from CacheDirHolder while it is set and valid, and
        // otherwise it is read again and stored. When it is null, the internal cache dir is chosen
        // the same way. The result is <cacheDir>/avatar_cache/<fileName>, and the file itself is
        // not created here.
        val dir = if (CacheDirHolder.externalDir != null && CacheDirHolder.valid) CacheDirHolder.externalDir
                  else context.externalCacheDir.also { CacheDirHolder.externalDir = it }
        val appCtx = AppEnvironmentHolder.application
        val cacheDir = dir ?: (if (CacheDirHolder.internalDir != null && CacheDirHolder.valid) CacheDirHolder.internalDir
                         else appCtx.cacheDir.also { CacheDirHolder.internalDir = it })
        return File("${cacheDir!!.absolutePath}${File.separator}avatar_cache${File.separator}$fileName")
    }

    fun uploadAvatar(url: String, overwrite: Boolean, fileFunction: (String) -> File, callback: (File) -> Unit) {
        val request = ImagePipelineRequest.of(url)
        val future = UploadManager.getInstance().getUploader().upload(request, null)
        // FileDataSubscriber runs on the ThreadPools executor, not necessarily the calling thread.
        future.subscribe(FileDataSubscriber(fileFunction, overwrite, callback), ThreadPools.getExecutor())
    }

    fun notifyPermissionRejected(callback: ValueResultCallback<AvatarActionResult>?) {
        callback?.onResult(AvatarActionResult(false, "Permission rejected"))
    }
}
