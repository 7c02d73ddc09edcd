/*
 * A text view that shows a follow relation label pushed to it through notifyStatus, and that
 * tracks whether it should respond to taps or show loading. Taps go to a
 * RelationTextViewClickListener built in the three-argument constructor. The listeners held in
 * fields are told about each new status, and onUserUpdated forwards a user to the controller.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.RelationTextViewClickListener
import com.zhiliaoapp.musically.tg.R

/**
 * 控制Follow按钮的显示逻辑的TextView子类
 *
 */
class FollowStatusTextView : TuxTextView, RelationViewStatusCallback {
    @JvmField var needShowLoading = false
    @JvmField var controller: FollowView? = null
    @JvmField var message: InnerPushMessage? = null
    @JvmField var loadingListener: PushVisibilityCallback? = null
    @JvmField var followListener: FollowResultListener? = null
    /**
     * Created lazily on the first lookup. A lookup that finds no view stores null, and that id is
     * searched again on the next call.
     */
    var viewCache: HashMap<Int, View?>? = null
    @JvmField var textClickable = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, com.zhiliaoapp.musically.tg.R.attr.a96)

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun notifyStatus(status: RelationViewStatus?) {
        text = status!!.text
        // These three labels are the ones RecUserViewHolder shows for relations 2, 3 and 4. Each
        // such state gets a separate text color and stops being clickable.
        if (status.text == context.getString(com.zhiliaoapp.musically.tg.R.string.d_b)
            || status.text == context.getString(com.zhiliaoapp.musically.tg.R.string.d9p)
            || status.text == context.getString(com.zhiliaoapp.musically.tg.R.string.d9h)
        ) {
            setTextColorRes(com.zhiliaoapp.musically.tg.R.attr.a7f)
            // Other statuses set textClickable back to true.
            textClickable = false
        } else {
            textClickable = true
        }

        needShowLoading = status.text == context.getString(com.zhiliaoapp.musically.tg.R.string.d97)
            || status.text == context.getString(com.zhiliaoapp.musically.tg.R.string.cbs)
        // The follow listener sees the status before the loading listener is dismissed.
        followListener?.onFollowResult(status)
        if (loadingListener != null) {
            loadingListener!!.onDismiss()
        }
    }

    fun onUserUpdated(user: User?) {
        if (controller != null) {
            controller!!.bindUser(user)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setOnClickListener(RelationTextViewClickListener(this))
    }
}
