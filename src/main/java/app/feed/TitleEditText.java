/*
 * An input view for a publish title that wraps an inflated InputEditText. The constructor sets the
 * text direction from the system's RTL setting, focuses the field and adds a lazily created
 * watcher and input callback. setTitle loads the text and its extras: it rebuilds the filters,
 * giving each hashtag range a TitleStructInputFilter, and draws an icon span over each hashtag,
 * at-user or location range. release strips the filters, watcher and callback. attached records
 * whether the watcher is on the field, so setTextWatcher or setTextChangeListener add it back only
 * once.
 */
package app.feed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleEditText extends FrameLayout implements TitleInputView {

    /**
     * True while the lazy watcher is added to editText; release sets it to false.
     */
    public boolean attached;
    public Function1<? super String, Unit> textChangeCallback;
    /**
     * getTextWatcher reads this value both to add the watcher and to remove it.
     */
    public final LazyFactoryValue watcherLazy = LazyFactory.create(new LazyInitializer(this, 309));
    public final LazyFactoryValue inputCallbackLazy = LazyFactory.create(new LazyInitializer(this, 308));

    /**
     * Empty until setTitle stores the extras.
     */
    public List<TitleExtraStruct> titleStructs = EmptyList.INSTANCE;
    /**
     * Field initializers run before the constructor body, so editText exists when the constructor
     * uses it.
     */
    public InputEditText editText = (InputEditText) LayoutInflater.from(getContext()).inflate(R.layout.a6_, this).findViewById(R.id.cvh);
    public boolean spanEnabled;

    public TextChangeListener textWatcher;
    public boolean filterEnabled;

    /**
     * Default limit, changed only by setMaxLimitLength and read through getMaxLength.
     */
    public int maxLength = 150;

    public TitleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public TitleEditText(Context context, AttributeSet attrs, byte b) {
        super(context, attrs, 0);
        if (RtlUtils.isSystemRtl()) {
            editText.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            editText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        focusInput();

        editText.addTextChangedListener(getTextWatcher());
        // The lazy callback is cast to Function2 for the field; release sets the field back to
        // null.
        editText.inputCallback = (Function2) inputCallbackLazy.getValue();

        // The watcher was added just above, so the setters must not add it again.
        attached = true;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void addInputFilter(InputFilter filter) {
        // The new filter goes after all current ones.
        List<InputFilter> filters = ArrayUtils.asMutableList(editText.getFilters());
        filters.add(filter);
        InputFilter[] target = new InputFilter[0];
        target = filters.toArray(target);
        editText.setFilters(target);
    }

    @Override
    public void setTitle(String title, List<TitleExtraStruct> titles, boolean spanEnabled) {
        this.spanEnabled = spanEnabled;
        titleStructs = titles;
        editText.setText(title);
        // Places the cursor after the last character.
        editText.setSelection(editText.length());

        List<InputFilter> structFilters = new ArrayList<>();
        if (!filterEnabled) {
            structFilters.add(new SingleLineInputFilter());
        }

        // Drop the range filters of the previous title before adding the new ones.
        TextView text = editText;
        // Only TitleStructInputFilter instances are dropped; filters added through addInputFilter
        // stay.
        InputFilter[] currentFilters = text.getFilters();
        Collection<InputFilter> remaining = new ArrayList<>();
        for (InputFilter f : currentFilters) {
            if (!(f instanceof TitleStructInputFilter)) {
                remaining.add(f);
            }
        }
        Object[] remainingArray = ((List) remaining).toArray(new InputFilter[0]);
        text.setFilters((InputFilter[]) remainingArray);

        // Only hashtag extras get a range filter; at-user and location extras only get spans.
        if (!titles.isEmpty()) {
            Collection hashTags = new ArrayList();
            Iterator iterator = titles.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((TitleExtraStruct) element).isHashTag()) {
                    hashTags.add(element);
                }
            }
            Iterable hashTagList = (List) hashTags;
            Collection hashTagFilters = new ArrayList(CollectionSizeHintUtils.sizeOf(hashTagList, 10));
            Iterator iterator2 = hashTagList.iterator();
            while (iterator2.hasNext()) {
                TitleExtraStruct hashTag = (TitleExtraStruct) iterator2.next();
                hashTagFilters.add(new TitleStructInputFilter(hashTag.start, hashTag.end, editText));
            }
            structFilters.addAll((List) hashTagFilters);
        }

        TextView textView = editText;
        InputFilter[] currentFilters1 = textView.getFilters();
        // The kept filters are appended after the new ones, so the order is the single-line
        // filter, then the hashtag filters, then the earlier filters.
        CollectionEditUtils.addAll(structFilters, currentFilters1);

        Object[] mergedArray = structFilters.toArray(new InputFilter[0]);
        textView.setFilters((InputFilter[]) mergedArray);

        Editable text1 = editText.getText();
        if (text1 != null) {
            int length = text1.length();
            // Empty text gets no spans.
            if (length != 0) {
                for (TitleExtraStruct struct : titles) {
                    int start = struct.start;
                    // A span is set only when 0 <= start <= end <= length; with a text length of
                    // 5, an extra from 3 to 9 is skipped.
                    if (start >= 0 && length >= start) {
                        int end = struct.end;
                        if (end >= 0 && length >= end && struct.start <= struct.end) {
                            ReplacementSpan iconSpan = null;
                            if (struct.isHashTag()) {
                                Context ctx = editText.getContext();
                                iconSpan = new ChallengeSpan(ctx, editText);
                            } else if (struct.isAtUser()) {
                                Context ctx2 = editText.getContext();
                                iconSpan = new IconSpan(ctx2, editText, R.drawable.aib);
                            } else if (struct.isLocation()) {
                                Context ctx3 = editText.getContext();
                                iconSpan = new IconSpan(ctx3, editText, R.drawable.aic);
                            }
                            if (iconSpan != null) {
                                Editable text2 = editText.getText();
                                if (text2 != null) {
                                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at
                                    // either edge of the range is not taken into the span.
                                    text2.setSpan(iconSpan, struct.start, struct.end, 33);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        // An empty array removes every filter, including those from addInputFilter and the
        // single-line filter.
        InputFilter[] inputFilterArr = new InputFilter[0];
        this.editText.setFilters(inputFilterArr);
        this.editText.removeTextChangedListener(getTextWatcher());
        this.editText.inputCallback = null;

        // With attached false, the next setTextWatcher or setTextChangeListener call adds the
        // watcher again.
        this.attached = false;
        this.textWatcher = null;
    }

    @Override
    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * Called from the constructor, so the field asks for focus as soon as it is built.
     */
    public final void focusInput() {
        EditText editText = this.editText;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setCursorVisible(true);
    }

    @Override
    public void setEditTextOnFocusChangedListener(View.OnFocusChangeListener listener) {
        this.editText.setOnFocusChangeListener(listener);
    }

    private TextLimitWatcher getTextWatcher() {
        return (TextLimitWatcher) this.watcherLazy.getValue();
    }

    @Override
    public void setTextWatcher(TextChangeListener watcher) {
        this.textWatcher = watcher;
        // While attached the watcher has already been added. Adding it again would run
        // it twice.
        if (!this.attached) {
            this.editText.addTextChangedListener(getTextWatcher());
            this.attached = true;
        }
    }

    /**
     * Only stores the value, which getMaxLength returns.
     */
    public final void setMaxLimitLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Adds the watcher back only after release, the same way setTextWatcher does.
     */
    public final void setTextChangeListener(Function1<? super String, Unit> textChangeListener) {
        this.textChangeCallback = textChangeListener;

        if (!this.attached) {
            this.editText.addTextChangedListener(getTextWatcher());
            this.attached = true;
        }
    }
}
