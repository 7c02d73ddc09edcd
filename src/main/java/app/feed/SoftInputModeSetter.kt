/*
 * Applies a soft input mode to the window of the closest x-overlay-ng ancestor of the input,
 * falling back to the input's own window only when no such ancestor exists. If the overlay has no
 * window, nothing is set.
 */
package app.feed

import com.bytedance.ies.xelement.input.LynxBaseInputLight
import com.lynx.tasm.behavior.ui.LynxBaseUI

internal class SoftInputModeSetter(private val input: LynxBaseInputLight) : IntValueListener {
    override fun onValue(mode: Int) {
        // The nearest x-overlay-ng ancestor's window takes the mode if there is one.
        var parent: LynxBaseUI? = input.getParentBaseUI()
        while (parent != null) {
            if (parent.getTagName() == "x-overlay-ng") {
                parent.getWindow()?.setSoftInputMode(mode)
                return
            }
            parent = parent.getParentBaseUI()
        }
        input.getWindow()?.setSoftInputMode(mode)
    }
}
