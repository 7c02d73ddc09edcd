/*
 * Filters text typed into the photo description field. A lone newline is dropped and moves the
 * cursor to the start of the title edit text. Input that would take the field past 90 characters
 * is cut down or dropped, and a toast shows the limit string.
 */
package app.feed

import android.app.Activity
import android.text.InputFilter
import android.text.Spanned
import androidx.fragment.app.Fragment
import com.zhiliaoapp.musically.tg.R

/**
 * 照片描述输入过滤器 [PhotoDescInputFilter]。
 *
 * 处理「输入换行时将焦点转移到标题编辑框」以及「限制总字符长度不超过 90」两项逻辑。
 */
class PhotoDescInputFilter(
    var container: PhotoDescContainer,
    var activity: Activity,
    var fragment: Fragment,
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        if (source.toString() == "\n") {
            container.titleInput.editText.run {
                requestFocus()
                setSelection(0)
            }
            return ""
        }
        val maxInput = activity.resources.getString(R.string.dug)
        // Room left once the replaced range is removed. For example, a dest length of 88 with dend
        // - dstart = 2 gives 90 - 86 = 4.
        val allowed = 90 - (dest.length - (dend - dstart))
        val insertLen = end - start
        return when {
            allowed >= insertLen -> null
            allowed <= 0 -> {
                AnchoredPopupToastBuilder(fragment).apply {
                    setText(maxInput)
                    show()
                }
                ""
            }
            else -> {
                // Keeps the first allowed chars. If the last kept char is a high surrogate it is
                // dropped too, and if that leaves nothing the insertion becomes empty.
                var endIndex = start + allowed
                // 不在代理对中间截断
                if (Character.isHighSurrogate(source[endIndex - 1])
                    && --endIndex == start
                ) {
                    AnchoredPopupToastBuilder(fragment).apply {
                        setText(maxInput)
                        show()
                    }
                    ""
                } else {
                    AnchoredPopupToastBuilder(fragment).apply {
                        setText(maxInput)
                        show()
                    }
                    source.subSequence(start, endIndex)
                }
            }
        }
    }
}
