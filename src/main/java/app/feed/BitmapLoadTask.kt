/*
 * Loads a media thumbnail and posts it to the ImageView, using the view's tag as a guard so that a
 * view rebound to another uri is left alone.
 */
package app.feed

import android.net.Uri
import android.widget.ImageView
import java.util.concurrent.Callable

class BitmapLoadTask<V>(val imageView: ImageView,
                        val uri: Uri,
                        var meta: AlbumMediaModel,
                        var width: Int,
                        var height: Int) : Callable<Any?> {
    override fun call() {
        // The tag is checked both before and after the slow load, because the view may be rebound
        // while the load runs.
        if (imageView.tag != uri) {
            return
        }
        val bitmap = MediaStoreThumbnailLoader.loadThumbnail(imageView.context.contentResolver,
                meta.id, uri, width, height)
        if (imageView.tag == uri) {
            imageView.post { imageView.setImageBitmap(bitmap) }
        }
    }
}
