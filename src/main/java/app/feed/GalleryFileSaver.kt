/*
 * Saves a recorded video into the device gallery, first through a pending MediaStore entry. If
 * that fails, or no file is left at the expected path, it moves the file into the media directory
 * under a unique name and triggers a media scan. Both save routes return the final file path, or
 * an empty string when the source path is empty or names no existing file. buildVideoTask wraps
 * this kind of work in a task on the IO executor.
 */
package app.feed

import Y.ACallableS0S2010000_1
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.util.UUID

object GalleryFileSaver {
    @JvmStatic
    fun buildVideoTask(enabled: Boolean, path: String, suffix: String, flag: Boolean): TaskExecutor<String> {
        // When disabled, returns an already completed task holding an empty string, so nothing is
        // scheduled.
        if (!enabled) return TaskExecutor.completed("")
        return TaskExecutor.submit(
            ACallableS0S2010000_1(path, suffix, flag, 1) as java.util.concurrent.Callable<String>,
            ThreadPools.getIoExecutor(),
            null
        )
    }

    @JvmStatic
    fun saveVideoToAlbum(path: String, context: Context, suffix: String): String {
        if (path.isEmpty()) return ""
        val sourceFile = File(path)
        if (!UriFileUtils.isExistingFile(sourceFile)) return ""

        val cameraDirPath = UriFileUtils.withTrailingSeparator(MediaDirectory.getDirectory())
        // The expected final location is the media directory plus the source file name; it is kept
        // only if a file exists there after the MediaStore write.
        var targetPath: String = cameraDirPath + sourceFile.name

        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/")
            put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            // IS_PENDING = 1 keeps the new row hidden from other apps until the copy finishes and
            // the flag is reset to 0 below.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        var mediaUri: Uri? = null
        try {
            mediaUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            // A null insert result returns an empty path at once, without trying the fallback
            // copy.
            if (mediaUri == null) {
                return ""
            }
            StreamReader.copy(FileInputStream(sourceFile), UriFileUtils.openOutputStream2(mediaUri))
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            resolver.update(mediaUri, values, null, null)
        } catch (e: Exception) {
            CreativeToolLog.error(Log.getStackTraceString(e))
            // Removes the half-written row so no broken entry stays in the gallery; a failure of
            // the delete itself is swallowed.
            mediaUri?.let { runCatching { resolver.delete(it, null, null) } }
            // MediaStore insertion failed, fall back to a plain file copy
            targetPath = copyVideoWithUniqueName(path, context, suffix)
        }

        // Runs after both the MediaStore route and the catch fallback, so the file-copy route is
        // used whenever the resulting path holds no file.
        val isInCameraDir = File(targetPath).exists()
        if (!isInCameraDir) {
            targetPath = copyVideoWithUniqueName(path, context, suffix)
        }
        return targetPath
    }

    @JvmStatic
    fun copyVideoWithUniqueName(path: String, context: Context, suffix: String): String {
        if (path.isEmpty()) return ""
        val sourceFile = File(path)
        if (!UriFileUtils.isExistingFile(sourceFile)) return ""

        val dirPath = UriFileUtils.withTrailingSeparator(MediaDirectory.getDirectory())
        var targetPath: String = dirPath + sourceFile.name

        // On a name collision the file gets a random name in the same directory; for example, an
        // existing clip.mp4 with suffix ".mp4" gives <uuid>.mp4, so the suffix must carry its own
        // dot.
        if (File(targetPath).exists()) {
            val newParent = File(targetPath).parentFile?.absolutePath?.let { UriFileUtils.withTrailingSeparator(it) } ?: UriFileUtils.withTrailingSeparator(MediaDirectory.getDirectory())
            targetPath = newParent + UUID.randomUUID() + suffix
        }

        val targetFile = File(targetPath)
        if (sourceFile.absolutePath != targetFile.absolutePath) {
            FileDeleter.move(sourceFile, targetFile)
        }

        // Asks the media scanner to index the new file so it appears in the gallery.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(targetPath))
        context.sendBroadcast(intent)

        return targetPath
    }
}
