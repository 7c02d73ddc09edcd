/*
 * Colors the mention ranges of a comment draft and pushes the result into the target view model's
 * description text. It acts only on a "close_comment_panel" result whose value is a Pair. The
 * Pair's first element must equal the target's cachedText. Its second element must be a
 * CommentInputTextInfo. Any other result is ignored, and nothing is dispatched.
 */
package app.feed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.zhiliaoapp.musically.tg.R

class CommentMentionHighlighter(var target: AwemeViewModel) : KeyValueEventCallback {
    override fun onResult(kv: KeyValuePair) {
        val key = kv.key; val any = kv.value
        if (key != "close_comment_panel") return
        val pair = any as? Pair<*, *> ?: return
        val (cachedText, textInfo) = pair
        // This check ties the result to the draft the target cached, so a result for some other
        // text is dropped.
        if (cachedText != target.cachedText) return
        val info = textInfo as? CommentInputTextInfo ?: return
        val spannable = SpannableString(info.text)
        val extras: List<TextExtraStruct> = info.textExtras
        if (extras.isNotEmpty()) {
            // A failure while coloring is reported, but the spannable is still dispatched below,
            // so the text appears with whatever spans were already set. If a range runs past the
            // text end, setSpan throws and the loop ends: extras before it keep their color and
            // later ones get none.
            runCatching {
                val color = AppEnvironmentHolder.application.resources.getColor(R.color.mx)
                for (ex in extras) {
                    // Empty, reversed and negative ranges are skipped. For example, start 5 and
                    // end 5 is skipped, while start 0 and end 4 is colored.
                    if (ex.start >= 0 && ex.end > 0 && ex.start < ex.end) {
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            ex.start,
                            ex.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }.onFailure { KotlinResultErrorReporter.report(it) }
        }
        target.descriptionText.dispatchOnMainThread(spannable)
    }
}
