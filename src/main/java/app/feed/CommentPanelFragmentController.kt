/*
 * Drives the comment half-screen panel through one CommentPanelFragment created at construction.
 * bindData hands the fragment its aweme and arguments. showPanel then reads them to prefetch the
 * first comment page, start transition tracking and add or re-show the fragment. setListener and
 * release attach and detach the listener through the notifier installed as the fragment's pending
 * task. sendEvent forwards events to the event bus without their null-valued parameters.
 */
package app.feed

import androidx.fragment.app.FragmentManager

import Y.ACallableS0S2100000_1
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class CommentPanelFragmentController : MediaPlayerHandle {

    /**
     * Installed as the fragment's pending task in init; setListener fills it and release clears
     * it.
     */
    val listenerHolder = PanelReadyNotifier()
    var panel: CommentPanelFragment

    override val sessionId: String?
        get() = null

    override val type: HalfScreenPanelType
        get() = HalfScreenPanelType.COMMENT

    init {
        val fragment = CommentPanelFragment()
        fragment.arguments = Bundle()
        fragment.pendingTask = listenerHolder
        panel = fragment
    }

    override fun isShowing(): Boolean = panel.isEmpty()

    override fun onPageScrollStateChanged(state: Int, position: Int, userAction: Boolean) {
    }

    override fun preload(context: Context) {
    }

    override fun showPanel(manager: FragmentManager, tag: String?) {
        val p = panel
        val aweme = p.aweme
        if (aweme != null) {
            // Reports the load-time state for this aweme, flagged with whether the fragment was
            // not yet initialized, before that flag is cleared on the next line.
            p.loadTimeTracker.onStateChanged(LinkSegment(aweme.aid, !p.initialized))
        }
        p.initialized = false
        val targetAweme = p.aweme
        if (targetAweme != null) {
            val model = p.commentModel
            val awemeId = targetAweme.aid
            var stickerIds = p.commentArgs.query
            val extraStickers = p.commentArgs.token
            // Merges the extra ids into the query: query "1" and token "2" give "1,2", and an
            // empty or null query takes the token alone.
            if (extraStickers != null && extraStickers.length != 0) {
                stickerIds = if (stickerIds == null || stickerIds.length == 0) {
                    extraStickers
                } else {
                    "$stickerIds,$extraStickers"
                }
            }
            val cursor = CommentCursorRequest.buildLogMessage(awemeId, 0L, model.pageSize, stickerIds)
            // Starts the comment load only when the model has no task yet, and records the cursor
            // key only alongside that new task.
            if (model.task == null) {
                model.task = TaskExecutor.call(
                    ACallableS0S2100000_1(model, awemeId, stickerIds, 6),
                    ExecutorProvider.getExecutor(),
                    null
                ) as TaskExecutor<CommentList>
                model.key = cursor
            } else {
                model.key == cursor
            }
        }
        val tracker = TrackerFactory.getTracker("transition_comment")
        tracker.start()
        // The transition task runs on the main thread 1500 ms later, whichever branch below is
        // taken.
        Handler(Looper.getMainLooper()).postDelayed(TransitionCommentTask.INSTANCE, 1500L)
        // The first showing attaches the fragment into the activity content view, and later
        // showings re-show the same fragment. commitAllowingStateLoss lets either commit go
        // through even after state has been saved.
        if (!p.isAdded) {
            val ax = manager.beginTransaction()
            ax.add(android.R.id.content, p)
            ax.commitAllowingStateLoss()
        } else {
            p.panelContainer.showPanel()
            val ax = manager.beginTransaction()
            ax.show(p)
            ax.commitAllowingStateLoss()
            p.hasShownOnce = false
            CommentPanelFragment.applyAutoScrollState(PageStatus.STATE_PAUSE)
            // A panel marked pending clears the mark and rebinds its aweme; otherwise its
            // visibility follows the showOnOpen argument.
            if (p.isPending) {
                p.isPending = false
                p.bindAweme(false)
            } else {
                p.setVisible(p.commentArgs.showOnOpen)
            }
        }
    }

    override fun sendEvent(event: AdPageEvent) {
        val name = event.getName()
        val params = event.getParams()
        var filtered: Map<String, Any>? = null
        if (params != null) {
            // Entries with null values are left out
            val pairs = ArrayList<Pair<String, Any>>()
            for ((key, value) in params) {
                if (value != null) {
                    pairs.add(Pair(key, value))
                }
            }
            filtered = pairs.toMap()
        }
        EventBus.post(EventFactory.newEvent(name, filtered))
    }

    override fun setListener(listener: PanelLifecycleCallback) {
        listenerHolder.panel = this
        listenerHolder.listener = listener
    }

    override fun dismissPanel() {
        panel.setVisible(false)
    }

    override fun onTextChanged(text: String) {
    }

    override fun bindData(data: LoginRequestConfig) {
        // Params of any other type are ignored. The timestamp is read after commentArgs is
        // replaced, so it comes from the new arguments.
        val pp = (data as? CommentPanelParams) ?: return
        panel.setAweme(pp.aweme)
        panel.commentArgs = pp.callback
        panel.openTimeMillis = panel.commentArgs.timestamp
    }

    override fun onHidden(hidden: Boolean) {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun getLabel(): String? {
        return ""
    }

    override fun release() {
        listenerHolder.panel = null
        listenerHolder.listener = null
    }
}
