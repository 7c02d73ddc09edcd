package app.feed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/** One line of the password rules list: a description that turns to the "met" look while its rule passes. */
class RuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var variant: RuleState = RuleState.None
        private set

    fun setDesc(desc: String?) {
        text = desc ?: ""
    }

    fun setVariant(state: RuleState) {
        variant = state
        setTextColor(if (state == RuleState.Success) Color.parseColor("#20D5EC") else Color.GRAY)
    }
}
