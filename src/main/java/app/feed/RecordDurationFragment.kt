/*
 * Shows a selector of duration options, each a pair of a localized label and a key such as
 * "video_60", and keeps the choice in step with a state model. createOptions builds the pairs and
 * populateOptions picks the starting index. bindViews and canShowHint decide whether the selector
 * and its hint are visible. onStateChanged sends a picked position to stateModel and
 * creativeViewModel.
 */
package app.feed

import Y.ARunnableS0S0200000_1
import Y.ChangeObserver
import android.graphics.Color
import android.view.View
import com.zhiliaoapp.musically.tg.R

class RecordDurationFragment : PairListPage(R.layout.a0x) {

    /**
     * Set in bindViews; because it is lateinit, reading it before then throws.
     */
    lateinit var hintView: View

    /**
     * True only when resolved mode is enabled and there is no prop limit; bindViews and
     * populateOptions both depend on it.
     */
    fun canShowHint(): Boolean {
        return ResolvedModeConfig.isResolvedModeEnabled() &&
            creativeViewModel.hasPropLimit().not()
    }

    override fun populateOptions(initialSelectedKey: String?) {
        super.populateOptions(initialSelectedKey)
        selectorView.setTextColors(-1, Color.BLACK)
        // The block runs unless the model is compressed and is also photo or quick-or-photo; in
        // that case only the text colors are applied.
        if (!creativeViewModel.isCompressed() ||
            (
                !creativeViewModel.isPhoto() &&
                    !creativeViewModel.isQuickOrPhoto()
                )
        ) {
            // Even when the first test passes, nothing is shown or selected without the hint and a
            // ready host service.
            if (!canShowHint() ||
                !PostVideoUtils.isHostServiceReady()
            ) return
            selectorView.visibility = View.VISIBLE
            // Stays -1 when no key matches. For example, a null key with options [180, 60, 15]
            // ends on index 2, the "video_15" entry.
            var selectedIndex = -1
            // Linear search on the key; the first match wins, so a duplicate key selects its
            // earliest entry.
            for (i in options.indices) {
                if (options[i].second == initialSelectedKey) {
                    selectedIndex = i
                    break
                }
            }
            // Fall back to the last option when the key is not in the list
            selectorView.selectIndex(if (selectedIndex < 0) options.size - 1 else selectedIndex)
        }
    }

    override fun observeData() {
        super.observeData()
        stateModel.change.observe(
            this,
            ChangeObserver(this, 310)
        )
        stateModel.changed.observe(
            this,
            ChangeObserver(this, 311)
        )
        stateModel.export1080.observe(
            this,
            ChangeObserver(this, 312)
        )
        creativeViewModel.recordStateData().observe(
            this,
            ChangeObserver(this, 313)
        )
    }

    override fun onStateChanged(position: Int) {
        // Guards against positions that arrive before any option views exist.
        if (optionContainer.childCount == 0) return

        stateModel.updatePosition(position)
        val view = optionContainer.getChildAt(position)
        // Posting puts the runnable on the view's message queue, so it runs after this callback
        // instead of inside it.
        view.post(
            ARunnableS0S0200000_1(
                view, this,
                32
            )
        )

        // Passes the option key, not its label, so the position must index options in the same
        // order as the child views.
        creativeViewModel.setMusicTab(
            options[position].second,
            stateModel.source
        )
    }

    override fun bindViews() {
        super.bindViews()

        hintView = selectorView.findViewById(R.id.csq)

        if (canShowHint()) {
            // Hint and selector are toggled together; INVISIBLE keeps their layout space instead
            // of collapsing it.
            hintView.visibility = View.VISIBLE
            selectorView.visibility = View.VISIBLE
        } else {
            hintView.visibility = View.INVISIBLE
            selectorView.visibility = View.INVISIBLE
        }
    }

    override fun createOptions(): List<Pair<String, String>> {
        val basicOptions = listOf(
            Pair<String, String>(StringResolver.getStringOrDefault(R.string.e20, this.activity), "video_60"),
            Pair<String, String>(StringResolver.getStringOrDefault(R.string.e1z, this.activity), "video_15")
        ).toMutableList()

        // Inserted at index 0, so the order is [180, 60, 15] when enabled and [60, 15] otherwise.
        if (Enable3MinsConfig.isEnable3Mins()) {
            basicOptions.add(
                0,
                Pair<String, String>(StringResolver.getStringOrDefault(R.string.eco, this.activity), "video_180")
            )
        }

        return basicOptions
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
