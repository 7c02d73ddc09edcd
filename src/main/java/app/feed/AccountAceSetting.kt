/*
 * Declares a settings holder that Gson fills from JSON keys named in @SerializedName, with
 * value-based equals, hashCode and toString that compare and print the two arrays by content.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.util.Arrays

internal class AccountAceSetting constructor() {
    /**
     * Gson sets these fields through reflection after the no-arg constructor runs, so a key
     * missing from the JSON keeps the initializer value: false, null or 3.
     */
    @SerializedName("account_ace_l1_control") public final val l1Control: Boolean = false

    @SerializedName("account_ace_scene_control") public final val sceneControl: Array<String>? = null

    @SerializedName("account_ace_nvv") public final val nvv: Int = 3

    @SerializedName("account_ace_link_dialog_scene") public final val dialogScenes: Array<Int>? = null
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is app.feed.AccountAceSetting) {
            return false
        } else return l1Control == other.l1Control &&
                Arrays.equals(sceneControl, other.sceneControl) &&
                nvv == other.nvv &&
                Arrays.equals(dialogScenes, other.dialogScenes)
    }

    /**
     * Combines the fields with multiplier 31, and a null array counts as 0. For example, l1Control
     * true, both arrays null and nvv 3 give ((1*31+0)*31+3)*31+0 = 29884.
     */
    public override fun hashCode(): Int =
        (((if (l1Control) 1 else 0) * 31 + (sceneControl?.let { Arrays.hashCode(it) } ?: 0)) * 31 + nvv) * 31 +
                (dialogScenes?.let { Arrays.hashCode(it) } ?: 0)

    public override fun toString(): String {
        return buildString {
            append("AccountAceSetting(l1Control=").append(l1Control)
                .append(", sceneControl=").append(Arrays.toString(sceneControl))
                .append(", nvv=").append(nvv)
                .append(", dialogScenes=").append(Arrays.toString(dialogScenes))
                .append(")")
        }
    }
}
