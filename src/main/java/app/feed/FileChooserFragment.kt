/*
 * Opens a system picker or capture app for a file request and returns the chosen file through
 * filePathCallback. openFileChooser picks the intent from the first MIME type and a capture hint
 * and always launches with request code 2048; onActivityResult answers and clears the callback for
 * that code. cameraImagePath links the two: createCameraIntent sets it as a side effect, and
 * onActivityResult falls back to that file when a successful result carries no data.
 * captureInProgress is set only after a failed launch, and it makes a later cancel answer null and
 * reset.
 */
package app.feed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

class FileChooserFragment : Fragment() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraImagePath: String? = null
    var captureInProgress = false

    /**
     * General chooser: photo, video and sound capture are offered beside an openable content
     * picker for any type, and building it also sets cameraImagePath.
     */
    private fun createChooserIntent(): Intent {
        val contentIntent = Intent("android.intent.action.GET_CONTENT").apply {
            addCategory("android.intent.category.OPENABLE")
            type = "*/*"
        }
        val result = createChooser(
            createCameraIntent(),
            Intent("android.media.action.VIDEO_CAPTURE"),
            Intent("android.provider.MediaStore.RECORD_SOUND")
        )
        result.putExtra("android.intent.extra.INTENT", contentIntent)
        return result
    }

    private fun createCameraIntent(): Intent {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The photo goes to a new file named after the current time in milliseconds, with a .jpg
        // suffix, under the EncodedPathFile directory.
        cameraImagePath = EncodedPathFile("y+6X0e/qfIqkZDbYHfFiN/8XI5fyqrwX5d+bZ2FLxi1E6LD99U2nLfLCenyKfDw=").absolutePath + File.separator + System.currentTimeMillis() + ".jpg"

        val context = context
        val imageFile = File(cameraImagePath!!)
        val uri: Uri = if (context != null && Build.VERSION.SDK_INT >= 24 && context.applicationInfo.targetSdkVersion >= 24) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imageFile)
        } else {
            Uri.fromFile(imageFile)
        }
        // The "output" extra tells the camera app where to write the image. That is why
        // onActivityResult can get no data back and must read cameraImagePath instead.
        intent.putExtra("output", uri)
        return intent
    }

    fun openFileChooser(acceptType: String?, capture: String?) {
        try {
            val safeAcceptType = acceptType ?: ""
            val acceptParts = splitTrimmed(safeAcceptType, ";")
            var normalizedAcceptType = acceptParts.getOrElse(0) { "" }
            var normalizedCapture = if (capture.isNullOrEmpty()) "filesystem" else capture

            // Only when the caller passed "filesystem" explicitly can a capture=... part override
            // it; for example, capture=camera in the accept string turns "filesystem" into
            // "camera".
            if (capture == "filesystem") {
                for (part in acceptParts) {
                    val pair = splitTrimmed(part, "=")
                    if (pair.size == 2 && "capture" == pair[0]) {
                        normalizedCapture = pair[1]
                    }
                }
            }

            // Cleared so that a path from an earlier request is never read back; only the image
            // branch and the general chooser set it again.
            cameraImagePath = null

            // Each MIME branch launches the capture app directly when the hint matches it (camera,
            // camcorder or microphone). Otherwise it launches a chooser that offers that capture
            // app beside a picker limited to the same type.
            if (normalizedAcceptType == "image/*") {
                if (normalizedCapture == "camera") {
                    startActivityForResult(createCameraIntent(), 2048)
                    return
                }

                startActivityForResult(
                    createChooser(createCameraIntent()).apply {
                        putExtra("android.intent.extra.INTENT", createContentIntent("image/*"))
                    },
                    2048
                )
                return
            }

            if (normalizedAcceptType == "video/*") {
                if (normalizedCapture == "camcorder") {
                    startActivityForResult(Intent("android.media.action.VIDEO_CAPTURE"), 2048)
                    return
                }

                startActivityForResult(
                    createChooser(Intent("android.media.action.VIDEO_CAPTURE")).apply {
                        putExtra("android.intent.extra.INTENT", createContentIntent("video/*"))
                    },
                    2048
                )
                return
            }

            if (normalizedAcceptType == "audio/*") {
                if (normalizedCapture == "microphone") {
                    startActivityForResult(Intent("android.provider.MediaStore.RECORD_SOUND"), 2048)
                    return
                }

                startActivityForResult(
                    createChooser(Intent("android.provider.MediaStore.RECORD_SOUND")).apply {
                        putExtra("android.intent.extra.INTENT", createContentIntent("audio/*"))
                    },
                    2048
                )
                return
            }

            val defaultIntent = createChooserIntent()
            startActivityForResult(defaultIntent, 2048)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the chosen intent, the general chooser is tried once more, and
            // captureInProgress makes a cancel of that launch answer null.
            try {
                captureInProgress = true
                startActivityForResult(createChooserIntent(), 2048)
            } catch (e1: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Splits the input and drops trailing empty parts.
    private fun splitTrimmed(input: String, separator: String): Array<String> {
        val parts = input.split(Regex(separator))
        var end = parts.size
        while (end > 0 && parts[end - 1].isEmpty()) {
            end--
        }
        return parts.subList(0, end).toTypedArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2048) {
            // Results are ignored when no callback is waiting, which also covers a result that
            // arrives after the callback was answered and cleared.
            val callback = filePathCallback ?: return

            if (resultCode == Activity.RESULT_CANCELED && captureInProgress) {
                callback.onReceiveValue(null)
                filePathCallback = null
                captureInProgress = false
                return
            }

            var responseUri: Uri? = null
            // Picked content arrives as the result's data Uri and is used only on RESULT_OK.
            if (data != null && resultCode == Activity.RESULT_OK) {
                responseUri = data.data
            }

            val imagePath = cameraImagePath
            // A photo written to the output file comes back as OK with no data intent. If that
            // file exists, its file Uri is returned and the media scanner is asked to index it.
            if (responseUri == null && data == null && resultCode == Activity.RESULT_OK && imagePath != null) {
                val outputFile = File(imagePath)
                if (outputFile.exists()) {
                    responseUri = Uri.fromFile(outputFile)
                    context?.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", responseUri))
                }
            }

            // A found Uri is sent as a one-element array, and a cancel, failure or missing file
            // sends null. The callback and the flag are then cleared so each request is answered
            // once.
            callback.onReceiveValue(responseUri?.let { arrayOf(it) })
            filePathCallback = null
            captureInProgress = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun createContentIntent(type: String): Intent =
            Intent("android.intent.action.GET_CONTENT").apply {
                addCategory("android.intent.category.OPENABLE")
                this.type = type
            }

        @JvmStatic
        fun createChooser(vararg intents: Intent): Intent =
            Intent("android.intent.action.CHOOSER").apply {
                // INITIAL_INTENTS lists extra choices shown beside the main target, which callers
                // add separately as EXTRA_INTENT.
                putExtra("android.intent.extra.INITIAL_INTENTS", arrayOf(*intents))
            }
    }
}
