/*
 * Builds and shows a non-cancelable dialog that asks whether to stop a running download, with a
 * progress ring and percent text. It keeps weak static references to the shown dialog and its
 * activity so a later call can close it. showCancelDialog first closes any earlier dialog, then
 * records the activity, builds the header and picks one of two string sets by page id. It then
 * wires the continue, cancel and dismiss listeners, shows the dialog and logs a show event through
 * trackDownloadCancel.
 */
package app.feed

import Y.ACallableS0S3000000_1
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference

class CancelDownloadDialog() {

    /** The byte argument is ignored; the same as the no-argument constructor. */
    constructor(marker: Byte) : this()

    /**
     * Shared by every instance, so only one dialog and one activity are tracked at a time; a new
     * showCancelDialog replaces the old pair.
     */
    companion object {
        @JvmField
        var dialogRef: WeakReference<DialogController>? = null
        @JvmField
        var dialogShowing = false
        var activityRef: WeakReference<Activity>? = null

        // The event is not logged on the calling thread: the callable gets segmentsId, from,
        // eventType and 1 and runs on the executor from AppLogEventTracker.
        @JvmStatic
        fun trackDownloadCancel(eventType: String, segmentsId: String?, from: String?) {
            TaskExecutor.execute(
                ACallableS0S3000000_1(segmentsId, from, eventType, 1),
                AppLogEventTracker.getExecutor(),
                null
            )
        }

        @JvmStatic
        fun dismissDialog() {
            val dialog = dialogRef?.get()
            if (dialog != null) {
                // Anything thrown while dismissing is swallowed, so the references below are still
                // cleared.
                try {
                    val activity = activityRef?.get()
                    // The dialog is dismissed only while its activity is still reachable and not
                    // finishing; otherwise the dismiss call is skipped.
                    if (activity != null && !activity.isFinishing) {
                        dialog.dismissDialog()
                    }
                } catch (_: Exception) {
                }
            }
            // Both references are cleared on every call, even when nothing was dismissed, so a
            // stale dialog is never targeted again.
            activityRef = null
            dialogRef = null
        }
    }

    var progressBar: CircularProgressBar? = null
    var percentText: TuxTextView? = null

    /** Shows the cancel dialog for this page, as showCancelDialog does. */
    fun init(activity: Activity, segmentsId: String?) = showCancelDialog(activity, segmentsId)

    fun showCancelDialog(activity: Activity, segmentsId: String?) {
        // Closing the previous dialog first also nulls activityRef, which is why the new activity
        // is stored only after this call.
        dismissDialog()
        activityRef = WeakReference(activity)

        // Inflated with no parent; its layout params are set below before it is added to the
        // frame.
        val view = LayoutInflater.from(activity).inflate(R.layout.xa, null, false)
        // Percent text and ring both show the progress read at build time, so a progress of 42
        // shows "42%"; this class does not update them afterward.
        percentText = view.findViewById<TuxTextView>(R.id.ci9)
            .apply { text = "${DownloadProgressState.getDownloadProgress()}%" }
        progressBar = view.findViewById<CircularProgressBar>(R.id.c7x)
            .apply { setProgress(DownloadProgressState.getDownloadProgress()) }

        // Only these two page ids pick the alternate strings and the reversed button order; any
        // other id, null included, gets the default set.
        val isFormulaPage = segmentsId == "video_edit_page" || segmentsId == "video_shoot_page"
        val titleRes: Int; val messageRes: Int; val positiveRes: Int; val negativeRes: Int
        if (isFormulaPage) {
            titleRes = R.string.c_m; messageRes = R.string.clg; negativeRes = R.string.c_i; positiveRes = R.string.c_l
        } else {
            titleRes = R.string.ctp; messageRes = R.string.c_j; negativeRes = R.string.cl3; positiveRes = R.string.cl4
        }

        val builder = CustomAlertDialogBuilder(activity)
        val frame = android.widget.FrameLayout(activity)
            .apply {
                // The header frame gets 24 dp of top padding and 16 dp of bottom padding,
                // converted to pixels.
                setPadding(0, BoxedDpConverter.toPx(ValueWrapper.wrap(24)), 0, BoxedDpConverter.toPx(ValueWrapper.wrap(16)))
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
        view.layoutParams = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.TOP }
        frame.addView(view)
        builder.headerView = frame

        builder.setTitle(titleRes)
        builder.setMessage(messageRes)
        builder.setPositiveButton(positiveRes, DownloadContinueListener(segmentsId))
        builder.setNegativeButton(negativeRes, DownloadCancelListener(segmentsId))
        builder.reverseButtonOrder = isFormulaPage
        builder.dismissListener = DownloadDismissListener.INSTANCE
        // Back and outside touches do not close it, so the user must pick one of the two buttons.
        builder.cancelable = false

        // dialogRef is stored only after the dialog is built and shown, so dismissDialog can reach
        // it from then on.
        val dialog = builder.create()
        dialog.createCustomDialog()
        dialogRef = WeakReference(dialog)

        CancelDownloadDialog.trackDownloadCancel("aab_download_cancel_confirmation_page_show", segmentsId, null)
    }

}
