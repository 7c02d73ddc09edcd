/*
 * Sets DownloadContext.finished on every change and, only when the value is Boolean false, posts
 * BackgroundChangeTask.INSTANCE to the main thread.
 */
package app.feed

import android.os.Handler
import android.os.Looper

object FlagObserver : ChangeListener<Any?> {
    override fun onChanged(
        value: Any?,
    ) {
        DownloadContext.finished = true


        val isFrontend = value as? Boolean


        if (isFrontend == false) {
            val handler = Handler(Looper.getMainLooper())


            handler.post(BackgroundChangeTask.INSTANCE)
        }
    }


}
