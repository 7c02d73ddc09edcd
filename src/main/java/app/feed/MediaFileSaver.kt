/*
 * Writes base64 text or PNG bitmaps to a file path, either synchronously or through a background
 * task that reports a Boolean.
 */
package app.feed

import Y.ACallableS4S0100000_1
import android.graphics.Bitmap
import android.util.Base64
import java.io.FileOutputStream

object MediaFileSaver {

    fun newBackgroundTask(): TaskExecutor<Boolean> {
        val source = TaskResultSource<Boolean>()
        TaskExecutor.call(ACallableS4S0100000_1(source, 130), TaskExecutor.BACKGROUND_EXECUTOR, null)
        return source.task
    }

    @JvmStatic
    fun saveFile(path: String, data: Any?, format: String): Boolean {
        return try {
            // The file is created and opened before the data is checked, so an unsupported format
            // still leaves a file at the path and returns false.
            val file = PathFileUtils.ensureFile(path, true) ?: return false
            val out = FileOutputStream(file)
            out.use {
                when (data) {
                    is String -> if (format == "base64") {
                        // Data URLs carry a header before the comma
                        val raw = if (data.contains(",")) {
                            data.substring(data.indexOf(",") + 1)
                        } else {
                            data
                        }
                        // Flag 0 is Base64.DEFAULT; text such as data:image/png;base64,AAAA is cut
                        // to AAAA first.
                        it.write(Base64.decode(raw, 0))
                        true
                    } else false

                    is Bitmap -> when (format) {
                        "png" -> data.compress(Bitmap.CompressFormat.PNG, 100, it)
                        else -> false
                    }

                    else -> false
                }
            }
        } catch (e: Exception) {
            // Any exception, including bad base64 or an IO error, becomes false; use() closes the
            // stream either way.
            false
        }
    }

    @JvmStatic
    fun saveFileAsync(path: String, data: Any?, format: String): TaskExecutor<Boolean> {
        val source = TaskResultSource<Boolean>()
        TaskExecutor.call(ACallableS4S0100000_1(source, 130), TaskExecutor.BACKGROUND_EXECUTOR, null)
        val pending = source.task
        // The pending task from the background call is handed to SaveFileCallable, which runs on
        // ThreadPools.get().
        val saveCallable = SaveFileCallable(pending, path, data, format)
        return TaskExecutor.call(saveCallable, ThreadPools.get())
    }
}
