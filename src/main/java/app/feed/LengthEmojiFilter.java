/*
 * Input filter that first strips every match of a configurable pattern from incoming text and then
 * enforces a maximum total length on the field. When no room is left it rejects the insert and may
 * emit "length" and "input" events. Otherwise it runs the view's own filter and, if that result is
 * still too long, truncates it. The cut falls before a regex match that would straddle the limit.
 * The limit defaults to 140 and the pattern to empty, which means no stripping.
 */
package app.feed;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.inputmethod.BaseInputConnection;

import com.bytedance.ies.xelement.input.LynxBaseInputView;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class LengthEmojiFilter implements InputFilterBuilder {
    public int maxLength;
    public CharSequence pattern;
    public LynxBaseInputView view;

    public LengthEmojiFilter(LynxBaseInputView lynxBaseInputView) {
        this.view = lynxBaseInputView;
        this.maxLength = 140;
        this.pattern = "";
    }

    @Override
    public final InputFilterBuilder setMaxLength(int i) {
        this.maxLength = i;
        return this;
    }

    @Override
    public final InputFilterBuilder setPattern(String str) {
        this.pattern = str;
        return this;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence charSequence2;
        SpannableStringBuilder builder;
        // A blank pattern skips stripping and keeps the source as it came.
        if (!StringChecks.isBlank(this.pattern)) {
            LynxBaseInputView view2 = this.view;
            String pattern2 = this.pattern.toString();
            boolean z = false;
            // Records whether the incoming text is being composed by the keyboard, so the rebuilt
            // text can get composing spans back below.
            if ((charSequence instanceof Spannable) && view2.L.getInputConnection() != null && ComposingUtils.isComposing((Spannable) charSequence)) {
                z = true;
            }
            // Remove every match of the pattern from the incoming text
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            charSequence2 = spannableStringBuilder;
            // The pattern is compiled on every call; an invalid pattern throws
            // PatternSyntaxException here.
            Matcher matcher = Pattern.compile(pattern2).matcher(charSequence);
            int length = charSequence.length();
            boolean find = matcher.find();
            int lastEnd = 0;
            while (find) {
                int start = matcher.start();
                int end = matcher.end();
                spannableStringBuilder.append(charSequence.subSequence(lastEnd, start));
                spannableStringBuilder.append("");
                lastEnd = end;
                find = matcher.find();
            }
            // Copies the tail after the last match; with no match at all, this copies the whole
            // source.
            if (lastEnd < length) {
                spannableStringBuilder.append(charSequence.subSequence(lastEnd, length));
            }
            if (z) {
                builder = spannableStringBuilder;
                BaseInputConnection.setComposingSpans(builder);
            } else {
                builder = spannableStringBuilder;
            }
            // i2 now holds the length of the stripped text, while i keeps its earlier value.
            i2 = builder.length();
        } else {
            charSequence2 = charSequence;
        }
        // Room left is the limit minus what stays in the field once the replaced range from i3 to
        // i4 is removed. Example: limit 140, field holds 138 chars and 2 are being replaced, so
        // 140 - (138 - 2) = 4.
        int length2 = this.maxLength - (spanned.length() - (i4 - i3));
        if (length2 <= 0) {
            // With LCI set, a "length" event is sent only when the current text length equals LB.
            if (this.view.LCI) {
                EditorHolder textView = this.view.L;
                Editable text = (textView == null ? null : textView).getText();
                if (text != null && text.length() == this.view.LB) {
                    EventEmitter eventEmitter = this.view.mContext.eventEmitter;
                    int sign = this.view.getSign();
                    eventEmitter.sendEvent(new InputEvent(sign, "length"));
                }
            }
            // With LCC set, the current unchanged text is sent again as an "input" event, since
            // this insert is dropped.
            if (this.view.LCC) {
                EditorHolder editorHolder2 = this.view.L;
                if (editorHolder2 == null) {
                    editorHolder2 = null;
                }
                EventEmitter eventEmitter2 = this.view.mContext.eventEmitter;
                int sign2 = this.view.getSign();
                InputEvent inputEvent = new InputEvent(sign2, "input");
                inputEvent.putDetail("value", String.valueOf(editorHolder2.getText()));
                inputEvent.putDetail("cursor", Integer.valueOf(editorHolder2.getSelectionEnd()));
                inputEvent.putDetail("textLength", Integer.valueOf(String.valueOf(editorHolder2.getText()).length()));
                eventEmitter2.sendEvent(inputEvent);
            }
            // Returning an empty string makes the field insert nothing.
            return "";
        }
        // The view's own filter L runs on the stripped text with the updated end index.
        CharSequence filter = this.view.L(charSequence2, i, i2, spanned, i3, i4);
        // Fits when the room covers everything from start i to the end of the filtered text.
        // Example: room 4, i 0, filtered length 3, so 4 >= 3 and the text is returned whole.
        if (length2 >= filter.length() - i) {
            return filter;
        }
        // Cut before an emoji that would be split by the length limit
        Regex regex = new Regex("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)");
        LynxBaseInputView lynxBaseInputView = this.view;
        Sequence<MatchResult> matches = regex.findAll(filter, 0);
        Iterator<MatchResult> iterator = matches.iterator();
        while (iterator.hasNext()) {
            MatchResult matchResult = iterator.next();
            int i5 = matchResult.getRange().getFirst();
            // limit is the index at which kept text must end. Example: i 0, room 3, and a two-char
            // match at index 2 covering 2 to 4; 2 <= 3 and 4 > 3, so the text is cut to indices 0
            // to 2.
            int limit = length2 + i;
            if (i5 <= limit && matchResult.getRange().getFirst() + matchResult.getValue().length() > limit) {
                CharSequence truncated = filter.subSequence(i, matchResult.getRange().getFirst());
                // A cut before a straddling match sends a "length" event when LCI is set; the
                // plain cut below sends none.
                if (lynxBaseInputView.LCI) {
                    EventEmitter eventEmitter3 = lynxBaseInputView.mContext.eventEmitter;
                    int sign3 = lynxBaseInputView.getSign();
                    eventEmitter3.sendEvent(new InputEvent(sign3, "length"));
                }
                return truncated;
            }
        }
        // No match straddles the limit, so exactly room chars are kept, starting at i.
        return filter.subSequence(i, i + length2);
    }
}
