/*
 * Runs once after the description view lays out, to check whether the description is longer than
 * getMaxLines. If it is, the code builds a collapsed text ending in an ellipsis and an expanded
 * text, links them through setTransSpan and shows the collapsed one. The line count, heights and
 * both builders are written to shared fields on the holder, so the expand and collapse code can
 * read them. Work that needs a later layout pass is posted as ExpandLinesRunnable or
 * LineCountRunnable.
 */
package app.feed;

import Y.ACallableS0S1101000_1;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.ExpandLinesRunnable;
import com.ss.android.ugc.aweme.main.homepage.viewholder.LineCountRunnable;
import com.zhiliaoapp.musically.tg.R;

public final class DescEllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public VideoDescViewHolder holder;
    /** The same view holder, under the name the line runnables read. */
    public VideoDescViewHolder host;
    public Aweme aweme;

    public DescEllipsizeLayoutListener(VideoDescViewHolder videoDescViewHolder, Aweme aweme) {
        this.holder = videoDescViewHolder;
        this.host = videoDescViewHolder;
        this.aweme = aweme;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed at once, so the work runs for a single layout pass even though the setDescText
        // calls below cause new layouts.
        this.holder.descView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // If the holder now shows an aweme with a different aid, the pending work is dropped so it
        // does not overwrite that text. Ids are compared only when both awemes exist and this aid
        // is non-empty.
        if (this.aweme != null && this.holder.aweme != null && !TextUtils.isEmpty(this.aweme.aid) && !this.aweme.aid.equalsIgnoreCase(this.holder.aweme.aid)) {
            return;
        }
        int maxLines = VideoDescViewHolder.getMaxLines(this.aweme);
        int width = this.holder.descView.getWidth();
        // The more suffix is an ellipsis followed by the d80 string. Its length, and that length
        // plus one for a space, set how many characters are trimmed before the suffix.
        String moreSuffix = "\u2026" + this.holder.context.getString(R.string.d80);
        int suffixLength = moreSuffix.length();
        int suffixLengthWithSpace = suffixLength + 1;
        int lineCount;
        // Before any layout, getLineCount is 0, so maxLines is assumed and the collapse branch
        // below is not taken.
        if (this.holder.descView.getLineCount() == 0) {
            lineCount = maxLines;
        } else {
            lineCount = this.holder.descView.getLineCount();
        }
        this.holder.lineCount = lineCount;
        Aweme currentAweme = this.aweme;
        if (currentAweme != null && currentAweme.isAd()) {
            // For ads, the measured line count is reported asynchronously on the app-log executor.
            TaskExecutor.call(new ACallableS0S1101000_1(lineCount, "ad_feed_show_v2", currentAweme, 2), AppLogEventTracker.getExecutor(), null);
        }
        // Only text longer than maxLines is collapsed. Shorter text skips to the limit-flag branch
        // and the LineCountRunnable post.
        if (lineCount > maxLines) {
            String lessSuffix = " " + this.holder.context.getString(R.string.d7z);
            int lineStart;
            int lineEnd;
            // lineStart and lineEnd bound the last visible line, at index maxLines - 1. With no
            // layout both are 0, and a lineEnd of 0 later falls back to half the text length.
            if (this.holder.descView.getLayout() != null) {
                Layout layout = this.holder.descView.getLayout();
                int lastLine = maxLines - 1;
                lineStart = layout.getLineStart(lastLine);
                lineEnd = this.holder.descView.getLayout().getLineEnd(lastLine);
            } else {
                lineEnd = 0;
                lineStart = 0;
            }
            CharSequence text = this.holder.descView.getText();
            LogcatLogger.log(3, "VideoDescView", "Desc more than 4 lines, lineCount is " + this.holder.descView.getLineCount() + "content is " + text);
            // Starts as the full measured height and is scaled below whenever the line count is
            // adjusted.
            this.holder.descHeight = this.holder.descView.getHeight();
            float lessWidth = this.holder.descView.getPaint().measureText(lessSuffix);
            boolean truncated;
            // Without the limit flag, text of 12 or more lines is cut to its first 11 lines
            // (ending at getLineEnd(10)) and the height is scaled with integer math. For example,
            // 24 lines at 480px gives 480*11/24 = 220px.
            if (!DescLimitFlag.isDescLimitEnabled(this.holder.aweme) && lineCount >= 12) {
                this.holder.descHeight = this.holder.descHeight * 11 / lineCount;
                lineCount = 11;
                if (this.holder.descView.getLayout() != null) {
                    text = text.subSequence(0, this.holder.descView.getLayout().getLineEnd(10));
                    truncated = true;
                } else {
                    truncated = false;
                }
            } else {
                truncated = false;
            }
            float remainingWidth;
            // The free width after the last line of the text, which may have been cut. With no
            // layout this is 0, so any positive width for the less suffix forces an extra line.
            if (this.holder.descView.getLayout() != null) {
                float viewWidth = this.holder.descView.getWidth();
                Paint paint = this.holder.descView.getPaint();
                Layout layout = this.holder.descView.getLayout();
                int lastLine = lineCount - 1;
                remainingWidth = viewWidth - paint.measureText(text, layout.getLineStart(lastLine), this.holder.descView.getLayout().getLineEnd(lastLine));
            } else {
                remainingWidth = 0.0F;
            }
            // The "less" label needs its own line when it does not fit after the last line
            boolean extraLine;
            if (remainingWidth < lessWidth) {
                // Adds one average line height. For example, 220px over 11 lines adds 20, giving
                // 240px and 12 lines.
                this.holder.descHeight += this.holder.descHeight / lineCount;
                lineCount++;
                extraLine = true;
            } else {
                extraLine = false;
            }
            // The collapsed height is maxLines average lines. With 4 lines, 240px and 12 lines
            // gives 4*240/12 = 80px; multiplying first keeps the integer result exact.
            this.holder.collapsedHeight = VideoDescViewHolder.getMaxLines(this.aweme) * this.holder.descHeight / lineCount;
            // Only SpannableString text is rebuilt; for any other text the method returns without
            // changing the view.
            if (text instanceof SpannableString) {
                int textLength = text.length();
                if (lineEnd == 0) {
                    lineEnd = textLength / 2;
                }
                CharSequence ellipsized;
                cut: {
                    // If the two characters at cutEnd contain an emoji, the text is cut at cutEnd
                    // directly, without the width search below. The Math.min bounds keep both ends
                    // inside the text.
                    if (lineEnd >= suffixLengthWithSpace) {
                        int cutEnd = lineEnd - suffixLengthWithSpace;
                        if (EmojiCheck.containsEmoji(text.subSequence(Math.min(textLength, cutEnd), Math.min(textLength, cutEnd + 2)).toString())) {
                            ellipsized = text.subSequence(0, Math.max(0, cutEnd));
                            break cut;
                        }
                    }
                    VideoDescViewHolder descHolder = this.holder;
                    float moreWidth = descHolder.expandButton.getPaint().measureText(moreSuffix);
                    int viewWidth = descHolder.descView.getWidth();
                    // Overflow is how far the last line, plus the more suffix and an ellipsis when
                    // appendEllipsis is set, runs past the view width. Zero or less means nothing
                    // is removed.
                    float overflow = descHolder.descView.getPaint().measureText(text, lineStart, lineEnd) + moreWidth
                            + (descHolder.appendEllipsis ? descHolder.descView.getPaint().measureText("\u2026", 0, 1) : 0.0F) - viewWidth;
                    int removeCount;
                    if (!(overflow <= 0.0F)) {
                        // Find how many trailing characters must go to make room for the "more" label
                        int maxRemove = lineEnd - lineStart + 1;
                        Paint paint = new Paint();
                        paint.setTextSize(descHolder.descView.getTextSize());
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        removeCount = suffixLength + 1;
                        for (int count = 1; count <= maxRemove; count++) {
                            int start = lineEnd - count;
                            if (start < 0 || text.length() - lineEnd < 0) {
                                break;
                            }
                            if (paint.measureText(text, start, lineEnd) >= overflow) {
                                removeCount = count;
                                break;
                            }
                        }
                    } else {
                        removeCount = 0;
                    }
                    // Math.max keeps the end at 0 or above when removeCount is larger than
                    // lineEnd.
                    ellipsized = text.subSequence(0, Math.max(0, lineEnd - removeCount));
                }
                // A trailing newline is dropped, so the ellipsis appended next goes on the same
                // line as the text.
                CharSequence trimmed = ellipsized.length() > 0 && ellipsized.charAt(ellipsized.length() - 1) == '\n'
                        ? ellipsized.subSequence(0, ellipsized.length() - 1) : ellipsized;
                SpannableStringBuilder collapsedText = new SpannableStringBuilder(trimmed);
                collapsedText.append("\u2026");
                SpannableString fullString = SpannableString.valueOf(text);
                SpannableStringBuilder expandedText = new SpannableStringBuilder(fullString);
                // Adds the line break that matches the extra line already counted into descHeight.
                if (extraLine) {
                    expandedText.append("\n");
                }
                // Text cut to 11 lines gets an ellipsis in its expanded form, then marketplace
                // text on a new line when buildText returns any.
                if (truncated) {
                    expandedText.append("\u2026");
                    CharSequence marketplaceText = MarketplaceTextHelper.buildText(this.aweme, "feed");
                    if (!TextUtils.isEmpty(marketplaceText)) {
                        expandedText.append("\n");
                        expandedText.append(marketplaceText);
                    }
                }
                // The view is fixed at maxLines lines with the collapsed text, so the check below
                // measures the real last line.
                this.holder.descView.setLines(VideoDescViewHolder.getMaxLines(this.aweme));
                this.holder.setDescText(collapsedText);
                // Runs only when the collapsed text fills exactly maxLines lines. neededWidth is
                // the suffix width minus the ellipsis that is already appended.
                if (this.holder.descView.getLineCount() == maxLines) {
                    Layout layout = this.holder.descView.getLayout();
                    int lastLine = maxLines - 1;
                    int lastLineEnd = layout.getLineEnd(lastLine);
                    float freeWidth = this.holder.descView.getWidth() - this.holder.descView.getPaint()
                            .measureText(this.holder.descView.getText(), this.holder.descView.getLayout().getLineStart(lastLine), lastLineEnd);
                    float neededWidth = this.holder.descView.getPaint().measureText(moreSuffix) - this.holder.descView.getPaint().measureText("\u2026");
                    CharSequence shortened = collapsedText;
                    // Shorten the collapsed text until the "more" label fits on the last line
                    for (; freeWidth < neededWidth; freeWidth = this.holder.descView.getWidth() - this.holder.descView.getPaint()
                            .measureText(this.holder.descView.getText(), this.holder.descView.getLayout().getLineStart(lastLine), lastLineEnd)) {
                        // Each pass cuts the text to the last line's end minus the suffix length,
                        // sets it again with an ellipsis and reads the new line end. It stops when
                        // the cut point falls outside the text or the line count changes.
                        int newEnd = lastLineEnd - moreSuffix.length();
                        if (newEnd > shortened.length() || newEnd < 0) {
                            break;
                        }
                        shortened = shortened.subSequence(0, lastLineEnd - moreSuffix.length());
                        this.holder.setDescText(new SpannableStringBuilder(shortened).append("\u2026"));
                        if (this.holder.descView.getLineCount() != maxLines) {
                            break;
                        }
                        lastLineEnd = this.holder.descView.getLayout().getLineEnd(lastLine);
                    }
                    // collapsedText is replaced only if the loop shortened the text.
                    if (!TextUtils.equals(shortened, collapsedText)) {
                        collapsedText = new SpannableStringBuilder(shortened).append("\u2026");
                    }
                }
                VideoDescViewHolder descHolder = this.holder;
                boolean isAd = this.aweme.isAd();
                // The button is made visible before its height is read into buttonHeight.
                descHolder.expandButton.setVisibility(View.VISIBLE);
                descHolder.buttonHeight = descHolder.expandButton.getHeight();
                // setTransSpan is applied to each builder with the other builder as its partner:
                // true for the collapsed text and false for the expanded text.
                descHolder.setTransSpan(collapsedText, expandedText, true, isAd);
                descHolder.setTransSpan(expandedText, collapsedText, false, isAd);
                this.holder.contentBuilder = collapsedText;
                this.holder.descSpanBuilder = expandedText;
                // Both texts are cached on the aweme only when transStatusView exists with status
                // 0 and transDesc is empty.
                if (this.holder.transStatusView != null && this.holder.transStatusView.status == 0 && TextUtils.isEmpty(this.aweme.transDesc)) {
                    this.aweme.setEllipsizeDesc(collapsedText);
                    this.aweme.setProcessedDesc(expandedText);
                }
                this.holder.setDescText(collapsedText);
                // Restores the width measured before the text changes.
                this.holder.descView.setWidth(width);
                this.holder.descView.textColor = this.holder.descView.getCurrentTextColor();
                View view = this.holder.descView;
                Aweme postAweme = this.aweme;
                // Posted so it runs after the current layout, with the final lineCount, which may
                // include the extra line.
                view.post(new ExpandLinesRunnable(this, lineCount, postAweme));
            }
            return;
        }
        // For text within maxLines, only ads with the limit flag on are handled here. Their
        // reusable builders are refilled and linked, and any exception is ignored, so
        // LineCountRunnable is still posted.
        if (DescLimitFlag.isDescLimitEnabled(this.holder.aweme)) {
            if (this.aweme.isAd()) {
                try {
                    CharSequence text2 = this.holder.descView.getText();
                    // Each builder is created once, then cleared of text and spans and refilled,
                    // so later layouts reuse it.
                    if (this.holder.cachedBuilder == null) {
                        this.holder.cachedBuilder = new SpannableStringBuilder(text2);
                    } else {
                        this.holder.cachedBuilder.clear();
                        this.holder.cachedBuilder.clearSpans();
                        this.holder.cachedBuilder.append(text2);
                    }
                    if (this.holder.lastBuilder == null) {
                        this.holder.lastBuilder = new SpannableStringBuilder(text2);
                    } else {
                        this.holder.lastBuilder.clear();
                        this.holder.lastBuilder.clearSpans();
                        this.holder.lastBuilder.append(text2);
                    }
                    this.holder.setTransSpan(this.holder.cachedBuilder, this.holder.lastBuilder, false, true);
                    this.holder.setDescText(this.holder.cachedBuilder);
                } catch (Exception e) {
                }
            }
        }
        this.holder.descView.post(new LineCountRunnable(this));
    }
}
