/*
 * Blocks a typed line break in a text field.
 */
package app.feed

import android.text.InputFilter
import android.text.Spanned

class SingleLineInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty string discards the insertion and null keeps it; only input that is exactly one
        // newline is dropped, so pasted text containing newlines still passes.
        return if (source.toString() == "\n") "" else null
    }
}
