/*
 * Saves a picture once a prior task reports true. It builds the target path under external
 * storage, runs a media scan of that file on a thread pool, and blocks until the scan finishes,
 * returning true only when both steps report true.
 */
package app.feed

import android.os.Environment
import java.io.File

class PictureSaveAction(
    val source: TaskExecutor<Boolean>?,
    val fileName: String?,
    val payload: Object?,
    val mimeType: String?
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (FunctionTaskExecutors.awaitResult<Boolean>(source) != true) return false
        val baseDir = Environment.getExternalStorageDirectory().absolutePath + "/Pictures/Tik-Tok_Lite"
        val dirFile = File(baseDir)

        // Fall back to the public pictures folder when the app folder path is taken by a file
        val finalPath = StringBuilder()
            .append(if (dirFile.isFile()) (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator) else baseDir + File.separator)
            .append(fileName)
            .toString()

        // The scan result is awaited on the calling thread, so invoke blocks until the pool task
        // completes.
        val result = FunctionTaskExecutors.submitAsync(
            ThreadPools.get(),
            ScanMediaFileAction(finalPath, payload, mimeType)
        )

        return FunctionTaskExecutors.awaitResult(result) == true
    }
}
