/*
 * Extends the Lynx text area so a host script can insert a styled lead-in of up to three segments
 * into the editor. setTikTokPostPrefix works only after LD() has prepared the view and registered
 * its span handlers. It builds the prefix, infix and suffix text and lays style, color and
 * truncation spans over each segment's range. It then wraps the result through PrefixSpan, commits
 * it through the view's input connection and reports a status code to the callback.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui.input;

import app.feed.EditorHolder;
import app.feed.DefaultSpanHandler;
import app.feed.SpanArrayProvider;
import android.view.inputmethod.InputConnection;
import app.feed.HostContext;
import app.feed.LynxMethod;
import app.feed.IconTruncateSpan;
import app.feed.ArrowTruncateSpan;
import app.feed.PrefixSpan;
import app.feed.SpanCursorGuard;
import app.feed.CursorWatcherSpan;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.bytedance.ies.xelement.input.LynxTextAreaView;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.utils.ColorUtils;

import java.util.Objects;

public final class TextAreaView extends LynxTextAreaView {
    public TextAreaView(HostContext context) {
        super(context);
    }

    @Override
    public final SpannableStringBuilder L(Editable editable, int start, int end) {
        return super.L(editable, start, end);
    }

    @Override
    public final void LD() {
        // Sets the low bit of LI, which setTikTokPostPrefix checks before inserting anything, so
        // LD() must run first.
        this.LI |= 1;
        L(DefaultSpanHandler.INSTANCE);
        L(SpanCursorGuard.INSTANCE);
        this.LD = true;
        // NoCopySpan marks a span that Android does not carry over when the text is sliced or
        // copied into a new Spanned, so the watcher stays with the live editor text.
        final NoCopySpan[] noCopySpanArr = {new CursorWatcherSpan()};
        L(new SpanArrayProvider(noCopySpanArr));
    }

    @LynxMethod
    public final void setTikTokPostPrefix(ReadableMap map, Callback callback) {
        // bit 1 of LI is set by LD(); without it the prefix cannot be applied
        if ((this.LI & 1) != 1) {
            if (callback != null) {
                // Status 4 tells the caller the view was not prepared, and nothing is inserted.
                callback.invoke(4);
            }
            return;
        }
        // Each segment is followed by one space, so "@ann", "hi" and "x" give "@ann hi x ".
        String withPrefix = map.getString("prefix") + " ";
        String withInfix = withPrefix + map.getString("infix") + " ";
        String fullText = withInfix + map.getString("suffix") + " ";
        PrefixSpan prefixSpan = new PrefixSpan(fullText);
        // The styled text is PrefixSpan's prefix, not fullText. The offsets below come from the
        // raw map strings, so if spanText is shorter than those ranges, setSpan throws
        // IndexOutOfBoundsException.
        String spanText = prefixSpan.prefix;
        Spannable spannable = new SpannableString(spanText);
        int length = spannable.length();
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and is used for every span here, so text
        // typed at either edge of a range does not take on its styling.
        spannable.setSpan(this.mView.getHeight(), 0, length, 33);
        String prefix = map.getString("prefix");
        if (map.hasKey("prefix-font-style")) {
            int prefixStyle = map.getInt("prefix-font-style");
            spannable.setSpan(new StyleSpan(prefixStyle), 0, prefix.length(), 33);
        }
        // Stays 0 when no background key is given, and that value is still passed to the truncate
        // span below.
        int prefixBackground;
        if (map.hasKey("prefix-background-color")) {
            prefixBackground = ColorUtils.L(map.getString("prefix-background-color"));
            spannable.setSpan(new BackgroundColorSpan(prefixBackground), 0, prefix.length(), 33);
        } else {
            prefixBackground = 0;
        }
        if (map.hasKey("prefix-color")) {
            int prefixColor = ColorUtils.L(map.getString("prefix-color"));
            spannable.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), 33);
        }
        if (prefix.startsWith("@")) {
            // Only segments starting with "@" get a truncate span. The single pre-icon key applies
            // to all three segments: "comment" selects IconTruncateSpan, and any other value or no
            // key selects ArrowTruncateSpan.
            if (map.hasKey("pre-icon") && TextUtils.equals("comment", map.getString("pre-icon"))) {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new IconTruncateSpan(mContext, mView, prefixBackground), 0, prefix.length(), 33);
            } else {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new ArrowTruncateSpan(mContext, mView, prefixBackground), 0, prefix.length(), 33);
            }
        }
        // The infix starts one past the prefix to skip its trailing space, so a 4-character prefix
        // "@ann" gives an infix range of [5, 5 + infix length).
        int infixStart = prefix.length() + 1;
        String infix = map.getString("infix");
        if (map.hasKey("infix-font-style")) {
            int infixStyle = map.getInt("infix-font-style");
            spannable.setSpan(new StyleSpan(infixStyle), infixStart, infix.length() + infixStart, 33);
        }
        int infixBackground;
        if (map.hasKey("infix-background-color")) {
            infixBackground = ColorUtils.L(map.getString("infix-background-color"));
            spannable.setSpan(new BackgroundColorSpan(infixBackground), infixStart, infix.length() + infixStart, 33);
        } else {
            infixBackground = 0;
        }
        if (map.hasKey("infix-color")) {
            int infixColor = ColorUtils.L(map.getString("infix-color"));
            spannable.setSpan(new ForegroundColorSpan(infixColor), infixStart, infix.length() + infixStart, 33);
        }
        if (infix.startsWith("@")) {
            if (map.hasKey("pre-icon") && TextUtils.equals("comment", map.getString("pre-icon"))) {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new IconTruncateSpan(mContext, mView, infixBackground), infixStart, infix.length() + infixStart, 33);
            } else {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new ArrowTruncateSpan(mContext, mView, infixBackground), infixStart, infix.length() + infixStart, 33);
            }
        }
        // The suffix starts after the infix and its space, so with "@ann" and "hi", infixStart 5
        // gives suffixStart 8.
        int suffixStart = infixStart + (infix.length() + 1);
        String suffix = map.getString("suffix");
        if (map.hasKey("suffix-font-style")) {
            int suffixStyle = map.getInt("suffix-font-style");
            spannable.setSpan(new StyleSpan(suffixStyle), suffixStart, suffix.length() + suffixStart, 33);
        }
        int suffixBackground;
        if (map.hasKey("suffix-background-color")) {
            suffixBackground = ColorUtils.L(map.getString("suffix-background-color"));
            spannable.setSpan(new BackgroundColorSpan(suffixBackground), suffixStart, suffix.length() + suffixStart, 33);
        } else {
            suffixBackground = 0;
        }
        if (map.hasKey("suffix-color")) {
            int suffixColor = ColorUtils.L(map.getString("suffix-color"));
            spannable.setSpan(new ForegroundColorSpan(suffixColor), suffixStart, suffix.length() + suffixStart, 33);
        }
        if (suffix.startsWith("@")) {
            if (map.hasKey("pre-icon") && TextUtils.equals("comment", map.getString("pre-icon"))) {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new IconTruncateSpan(mContext, mView, suffixBackground), suffixStart, suffix.length() + suffixStart, 33);
            } else {
                HostContext mContext = this.mContext;
                View mView = this.mView;
                spannable.setSpan(new ArrowTruncateSpan(mContext, mView, suffixBackground), suffixStart, suffix.length() + suffixStart, 33);
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The builder receives whatever PrefixSpan.wrap returns for the styled text and the span
        // built from fullText.
        builder.append(PrefixSpan.wrap(spannable, prefixSpan));
        View mView = this.mView;
        Objects.requireNonNull(mView, "");
        // The view must implement EditorHolder, or the cast throws ClassCastException.
        InputConnection connection = ((EditorHolder) mView).getInputConnection();
        if (connection != null) {
            // A newCursorPosition of 1 puts the cursor just after the inserted text.
            connection.commitText(builder, 1);
        }
        // Status 0 is sent even when there was no input connection and nothing was committed.
        if (callback != null) {
            callback.invoke(0);
        }
    }
}
