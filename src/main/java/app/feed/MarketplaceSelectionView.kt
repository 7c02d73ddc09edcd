/*
 * Shows one field of a marketplace listing form, picked by state.selectedIndex. Mode 0 is a price
 * input, mode 1 a condition choice and mode 2 a category choice. setState lays the field out and
 * stores the options, so it must run before bindContext and refreshState, which both branch on the
 * stored state. The choice modes have two presentations, chosen by
 * HomePageStatus.isHomePageInteracting. When it is true, the chosen title is shown as text in
 * endSelectedView; otherwise a horizontal option list marks the matching item. query holds the
 * chosen title and is shared by bindContext, applyQuery, resetSelection and refreshState.
 */
package app.feed

import androidx.fragment.app.FragmentManager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext
import com.zhiliaoapp.musically.tg.R
import kotlin.math.roundToInt

class MarketplaceSelectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Starts as a default config until setState replaces it.
     */
    @JvmField var state = MarketplaceSelectionConfig()

    lateinit var titleView: TextView

    /** The list's label (titleView), which MarketplaceEntryView.attach anchors its one-time tip below. */
    @JvmField var textView: TextView? = null

    lateinit var endSelectedView: TextView

    lateinit var searchInput: CurrencyEditText

    lateinit var settlementCurrencyView: ActionButton

    lateinit var listFooterView: View

    lateinit var optionRecyclerView: RecyclerView

    var adapter: OptionAdapter? = null

    /**
     * The adapter is built once, on the first non-empty list. Later setupAdapter calls do nothing,
     * even with different items.
     */
    var adapterHasSet = false

    /** Set when a value is written into the views, so the first text change after it is not reported. */
    @JvmField var bound = false

    @JvmField var fragmentManager: FragmentManager? = null

    /**
     * The options backing the list; the adapter is handed this same list, so selection flags set
     * here are what it shows.
     */
    val items = mutableListOf<MarketplaceItemBean>()

    @JvmField var marketplaceSelectionItem: MarketplaceSearchListener? = null

    /**
     * Title of the chosen option; null or empty means nothing is chosen.
     */
    @JvmField var query: String? = null

    /**
     * The layout is inflated without attaching, then added as this frame's only child.
     */
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.a2t, this, false)
        titleView = contentView.findViewById(R.id.czw)
        textView = titleView
        endSelectedView = contentView.findViewById(R.id.cyh)
        searchInput = contentView.findViewById(R.id.cty)
        settlementCurrencyView = contentView.findViewById<ActionButton>(R.id.c7m).apply {
            setTintColor(resources.getColor(R.color.p8))
        }
        listFooterView = contentView.findViewById(R.id.bp4)
        optionRecyclerView = contentView.findViewById(R.id.cmv)
        optionRecyclerView.setHorizontalFadingEdgeEnabled(true)
        addView(contentView)

        searchInput.setOnEditorActionListener(EditorDoneListener(this))

        searchInput.setICurrencyEditTextChangeListener(SkipFirstChangeListener(this))

        endSelectedView.setOnClickListener(FilterMenuClickListener(this))
    }

    private fun setupAdapter(list: List<MarketplaceItemBean>) {
        if (!adapterHasSet) {
            // An empty list leaves adapterHasSet false, so a later call with items can still build
            // the adapter.
            if (list.isNotEmpty()) {
                adapterHasSet = true
                val mAdapter = OptionAdapter().apply {
                    clickListener = MarketplaceSelectionClickHandler(this@MarketplaceSelectionView) as (Int, Boolean, MarketplaceItemBean) -> Unit
                }
                optionRecyclerView.adapter = mAdapter
                optionRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                optionRecyclerView.addItemDecoration(
                    HorizontalSpacingDecoration(8.dp.roundToInt())
                )
                mAdapter.setItems(list)
                adapter = mAdapter
            }
        }
    }

    fun setState(state: MarketplaceSelectionConfig, items: List<MarketplaceItemBean>) {
        this.state = state
        // An empty items argument keeps the previously stored options rather than clearing them.
        if (items.isNotEmpty()) {
            this.items.clear()
            this.items.addAll(items)
        }

        // -1 is logged as an init error. Any value other than 0, 1 or 2 leaves the views as they
        // were.
        when (state.selectedIndex) {
            -1 -> {
                CreativeToolLog.error("currentItemType:${state.selectedIndex}, init error")
            }
            0 -> {
                titleView.text = "- " + String.format(context.getString(R.string.dkq), state.currencySymbol)
                setEndSelectedViewVisibility(false)
                searchInput.visibility = View.VISIBLE
            }
            1 -> {
                titleView.text = "- "+context.getString(R.string.dks)
                searchInput.visibility = View.GONE

                if (HomePageStatus.isHomePageInteracting()) {
                    setEndSelectedViewVisibility(true)
                } else {
                    setEndSelectedViewVisibility(false)
                    optionRecyclerView.visibility = View.VISIBLE
                    setupAdapter(this.items)
                }
            }
            2 -> {
                titleView.text = "- "+context.getString(R.string.dku)
                searchInput.visibility = View.GONE
                // Only the category mode hides the footer; the condition mode leaves it as it was.
                listFooterView.visibility = View.GONE

                if (HomePageStatus.isHomePageInteracting()) {
                    setEndSelectedViewVisibility(true)
                } else {
                    setEndSelectedViewVisibility(false)
                    optionRecyclerView.visibility = View.VISIBLE
                    setupAdapter(this.items)
                }
            }
        }
    }

    /**
     * Sets bound before any setText, so the text listener can tell this write from user typing.
     */
    fun bindContext(marketplaceContext: MarketplaceContext) {
        bound = true
        val price = marketplaceContext.currentPrice

        // Conditions 0 to 2 and categories 0 to 8 map to their strings. Any other value gives "",
        // which applyQuery treats as no choice.
        val itemCondition = with(context) {
            when (marketplaceContext.condition) {
                0 -> getString(R.string.dkw)
                1 -> getString(R.string.dkx)
                2 -> getString(R.string.dky)
                else -> ""
            }
        }

        val categoryType = with(context) {
            when (marketplaceContext.category) {
                0 -> getString(R.string.dkn)
                1 -> getString(R.string.dkf)
                2 -> getString(R.string.dkg)
                3 -> getString(R.string.dkh)
                4 -> getString(R.string.dki)
                5 -> getString(R.string.dkj)
                6 -> getString(R.string.dkk)

                7 -> getString(R.string.dkl)

                8 -> getString(R.string.dkm)

                else -> ""
            }
        }

        when (state.selectedIndex) {
            0 -> {
                // A null price empties the input instead of writing "null".
                if (price == null) {
                    searchInput.setText("")
                } else {
                    searchInput.setText(price.toString())
                }
            }

            1 -> {
                query = itemCondition
                applyQuery()
            }

            2 -> {
                query = categoryType
                applyQuery()
            }

            else -> {

            }

        }

    }

    private fun applyQuery() {
        // When interacting, a non-empty query is shown as text and the settlement view is hidden.
        // An empty one resets to the placeholder.
        if (HomePageStatus.isHomePageInteracting()) {
            if (StringChecks.isNotEmpty(query)) {
                endSelectedView.text = query
                settlementCurrencyView.visibility = View.GONE
                // Marks every option whose title equals the query, so duplicate titles would all
                // be marked.
                items.forEach {
                    it.selected = it.title == query
                }
            } else {
                resetSelection()
            }
        } else {
            let detail@{
                if (query.isNullOrEmpty()) {
                    // The adapter refresh and scroll run once per item.
                    items.forEach {
                        it.selected = false
                        adapter?.setItems(items)
                        optionRecyclerView.scrollToPosition(0)
                    }
                    return@detail
                }

                items.forEach {
                    it.selected = it.title == this.query
                }
                adapter?.setItems(items)
                // Scrolls to the first option with the query's title; with no match the list keeps
                // its position.
                items.find { it.title == query }?.let {
                    val position = items.indexOf(it)
                    optionRecyclerView.scrollToPosition(position)
                }
            }
        }
    }

    /**
     * Shows the placeholder text and unmarks every option without refreshing the adapter.
     */
    private fun resetSelection() {
        setEndSelectedViewVisibility(true)
        endSelectedView.setText(R.string.dkr)
        query = null
        items.forEach {
            it.selected = false
        }
    }

    /**
     * The end text and the settlement view always share visibility here; applyQuery hides the
     * settlement view separately.
     */
    private fun setEndSelectedViewVisibility(visible: Boolean) {
        endSelectedView.visibility = if (visible) View.VISIBLE else View.GONE
        settlementCurrencyView.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * Like bindContext, sets bound first so clearing the price text is not reported as a change.
     */
    fun refreshState() {
        bound = true
        when (state.selectedIndex) {
            0 -> {
                searchInput.setText("")
            }

            1, 2 -> {
                if (HomePageStatus.isHomePageInteracting()) {
                    resetSelection()
                } else {
                    optionRecyclerView.visibility = View.VISIBLE
                    // Only the first selected option is unmarked. It is written back at the
                    // adapter's anchor position, or 0 when there is no adapter, and the list
                    // returns to its start.
                    items.find { it.selected }?.let {
                        it.selected = false
                        adapter?.setItem(adapter?.anchorPosition ?: 0, it)
                    }
                    optionRecyclerView.scrollToPosition(0)
                }
                // Both choice paths end with no query, matching the cleared selection.
                query = null
            }

            else -> {

            }
        }
    }

    /** Clears the chosen value, as refreshState does. */
    fun clear() = refreshState()

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun setIMarketplaceSelectionItem(item: MarketplaceSearchListener?) {
        marketplaceSelectionItem = item
    }
}
