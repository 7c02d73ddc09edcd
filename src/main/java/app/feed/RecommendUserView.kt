/*
 * Shows a horizontal list of recommended users with a title, a retry icon, a secondary button and
 * an empty-state text. setUser decides visibility from include, does one-time RecyclerView setup,
 * and swaps in a fresh adapter whenever the title changes. It then submits the data. Clicks are
 * debounced and forwarded to recUserActionListener, with the secondary button's action depending
 * on mode. The setup reads mode, so mode must be set before the first setUser or bindAdapter call.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhiliaoapp.musically.tg.R

class RecommendUserView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), ClickDebouncerListener {
    /**
     * In mode 0 the secondary button starts the flow. Modes 1 and 2 hide the divider, change the
     * button text and padding, use a taller layout, and make the button complete the flow.
     */
    @JvmField
    var mode = 0
    @JvmField
    val titleView: TextView
    @JvmField
    val primaryButton: TuxIconView
    @JvmField
    val secondaryButton: TextView
    @JvmField
    val dividerView: View
    @JvmField
    val emptyView: TextView
    @JvmField
    val recyclerView: RecyclerView
    @JvmField
    val defaultRecUserListener: RecUserActionListener
    @JvmField
    var recUserActionListener: RecUserActionListener? = null
    /**
     * Guards the one-time setup shared by bindAdapter and setUser; whichever runs first does it.
     */
    @JvmField
    var initialized = false
    /**
     * Pairs the title with the adapter built for it. For example, going from title "A" to "B"
     * creates a new adapter with an empty list.
     */
    @JvmField
    var currentAdapter: Pair<String?, RecUserAdapter>? = null

    /**
     * Both buttons send clicks to this view. The list is attached to the "profile_rec_list"
     * tracker.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.a4h, this, true)
        titleView = findViewById(R.id.cxm)
        primaryButton = findViewById(R.id.c6m)
        secondaryButton = findViewById(R.id.cxa)
        dividerView = findViewById(R.id.c6n)
        emptyView = findViewById(R.id.cx1)
        recyclerView = findViewById(R.id.cjy)
        primaryButton.setOnClickListener(this)
        TouchFeedbackHelper.setTouchFeedbackLinked(primaryButton, null)
        secondaryButton.setOnClickListener(this)
        TouchFeedbackHelper.setTouchFeedbackLinked(secondaryButton, null)
        val trackTag = "profile_rec_list"
        TrackerFactory.getTracker(trackTag).attachRecyclerView(recyclerView)
        defaultRecUserListener = DefaultRecUserListener(this)
    }

    /**
     * Does the same one-time setup as setUser, then keeps the adapter when the title is unchanged.
     */
    private fun bindAdapter(title: String?) {
        if (!initialized) {
            initialized = true
            val itemAnimator = DefaultItemAnimator()
            // Zero durations and no change animations make replaced items appear at once, without
            // fade or move effects.
            itemAnimator.removeDuration = 0L
            itemAnimator.changeDuration = 0L
            itemAnimator.supportsChangeAnimations = false
            recyclerView.itemAnimator = itemAnimator
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The count check keeps repeated setup from stacking extra 4 dp spacing.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpacingItemDecoration(BoxedDpConverter.toPx(ValueWrapper.of(4))))
            }
            recyclerView.addOnScrollListener(RecUserScrollListener(this))
            if (mode == 1 || mode == 2) {
                dividerView.visibility = View.GONE
                secondaryButton.text = context.getString(R.string.dyw)
                secondaryButton.setPaddingRelative(
                    BoxedDpConverter.toPx(ValueWrapper.of(16)),
                    secondaryButton.paddingTop,
                    BoxedDpConverter.toPx(ValueWrapper.of(16)),
                    secondaryButton.paddingBottom
                )
            }
            // Called once, right after the first setup.
            recUserActionListener?.onClear()
        }

        if (currentAdapter?.first == title && currentAdapter?.second != null) {
            return
        }
        val adapter = RecUserAdapter(defaultRecUserListener)
        recyclerView.adapter = adapter
        currentAdapter = Pair(title, adapter)
    }

    /**
     * Does nothing in mode 0. In modes 1 and 2 it sets the view to 228 dp high and removes the
     * title's top margin, skipping either part when layout params are missing.
     */
    fun updateLayoutForMode() {
        if (mode == 1 || mode == 2) {
            val params = getLayoutParams()
            if (params != null) {
                params.height = BoxedDpConverter.toPx(ValueWrapper.of(228))
                setLayoutParams(params)
            }
            val titleParams = titleView.layoutParams as? ViewGroup.MarginLayoutParams
            if (titleParams != null) {
                titleParams.topMargin = 0
                titleView.layoutParams = titleParams
            }
        }
    }

    fun setUser(recommendTitle: String?, include: Int, data: List<Labelled>?) {
        val size = data?.size ?: 0
        // Include values 0, 1 and 3 hide the view and return before any setup. Any other value
        // shows it.
        if (include == 0 || include == 1 || include == 3) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (!initialized) {
            initialized = true
            val itemAnimator = DefaultItemAnimator()
            itemAnimator.removeDuration = 0L
            itemAnimator.changeDuration = 0L
            itemAnimator.supportsChangeAnimations = false
            recyclerView.itemAnimator = itemAnimator
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpacingItemDecoration(BoxedDpConverter.toPx(ValueWrapper.of(4))))
            }
            recyclerView.addOnScrollListener(RecUserScrollListener(this))
            if (mode == 1 || mode == 2) {
                dividerView.visibility = View.GONE
                secondaryButton.text = context.getString(R.string.dyw)
                secondaryButton.setPaddingRelative(
                    BoxedDpConverter.toPx(ValueWrapper.of(16)),
                    secondaryButton.paddingTop,
                    BoxedDpConverter.toPx(ValueWrapper.of(16)),
                    secondaryButton.paddingBottom
                )
            }
            recUserActionListener?.onClear()
        }

        // The second check is true only when no adapter exists yet.
        if (currentAdapter?.first != recommendTitle || currentAdapter?.second == null) {
            val adapter = RecUserAdapter(defaultRecUserListener)
            recyclerView.adapter = adapter
            currentAdapter = Pair(recommendTitle, adapter)
        }

        val adapter = currentAdapter?.second
        adapter?.let {
            val currentList = it.differ.currentList
            // When old and new lists are both non-empty but end on different item ids, the adapter
            // is first given null and then the new data.
            if (!data.isNullOrEmpty() && currentList.isNotEmpty()) {
                val lastItemId = CollectionReadUtils.lastItemId(data)
                if (lastItemId != CollectionReadUtils.lastItemId(currentList)) {
                    it.submitList(null, false)
                }
            }
            it.submitList(data, false)
        }

        // The empty text shows for null or empty data, but onEmpty fires only for a non-null empty
        // list.
        if (data.isNullOrEmpty()) {
            emptyView.visibility = View.VISIBLE
            data?.let {
                recUserActionListener?.onEmpty()
            }
        } else {
            emptyView.visibility = View.GONE
        }
    }

    fun setRecUserActionListener(listener: RecUserActionListener) {
        recUserActionListener = listener
    }

    /**
     * Clicks go through ClickDebouncer.dispatchDebouncedClick instead of being handled here.
     */
    override fun onClick(view: View?) {
        ClickDebouncer.dispatchDebouncedClick(this, view)
    }

    /**
     * The primary icon always asks for a retry. The secondary button calls onStart in mode 0 and
     * onComplete in modes 1 and 2. Any other mode does nothing.
     */
    override fun onDebouncedClick(view: View) {
        if (view == primaryButton) {
            recUserActionListener?.onRetry()
        } else if (view == secondaryButton) {
            when (mode) {
                0 -> recUserActionListener?.onStart()
                1, 2 -> recUserActionListener?.onComplete()
            }
        }
    }
}
