package com.bytedance.ies.xelement.input;

import app.feed.EditorHolder;
import app.feed.HostContext;
import app.feed.InputTextWatcher;
import app.feed.LengthEmojiFilter;
import app.feed.LynxProp;
import app.feed.SpanDeleteHandler;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;

import com.lynx.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the x-input and x-textarea elements: an edit text whose changes go to the page as
 * "input" events, capped at a length without splitting an emoji ("length" events), with a font
 * family of its own.
 */
public class LynxBaseInputView extends LynxUI<View> {
  /** The edit text; the element's view. */
  public EditorHolder L;
  /** The length and pattern filter on the typed text. */
  public LengthEmojiFilter lengthFilter;
  /** Whether the page listens to "input" events. */
  public boolean LCC;
  /** Whether the page listens to "length" events. */
  public boolean LCI;
  /** When set, the next text change sends no "input" event; it is then cleared. */
  public boolean LD;
  /** The most characters the text may have. */
  public int LB = 140;
  /** Feature bits a subclass sets up in LD(). */
  public int LI;
  /** Asked in order on a delete key; the first that handles it consumes the key. */
  public final List<SpanDeleteHandler> deleteHandlers = new ArrayList<>();

  public LynxBaseInputView(HostContext context) {
    super(context);
    L.setOnKeyListener((view, keyCode, event) -> {
      if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
        return false;
      }
      for (SpanDeleteHandler handler : deleteHandlers) {
        if (handler.handle(L.getText())) {
          return true;
        }
      }
      return false;
    });
    LD();
  }

  @Override
  public View createView(Context context) {
    // Runs inside the LynxUI constructor, before this class's field initializers.
    EditorHolder editText = new EditorHolder(context);
    editText.setBackground(null);
    editText.setPadding(0, 0, 0, 0);
    L = editText;
    lengthFilter = new LengthEmojiFilter(this);
    editText.setFilters(new InputFilter[] {lengthFilter});
    editText.addTextChangedListener(new InputTextWatcher(this));
    return editText;
  }

  /** Sets up a subclass's text handling once the view exists; the plain input has none. */
  public void LD() {
  }

  /** Adds a handler asked on each delete key. */
  public void L(SpanDeleteHandler handler) {
    deleteHandlers.add(handler);
  }

  /** Sets how the edit text builds its Editable, e.g. with watcher spans attached. */
  public void L(Editable.Factory factory) {
    L.setEditableFactory(factory);
  }

  /** The text the filtered source puts into dest; the plain input takes it as it is. */
  public CharSequence L(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    return source;
  }

  /** A copy of start..end of the text, spans included. */
  public SpannableStringBuilder L(Editable editable, int start, int end) {
    return new SpannableStringBuilder(editable, start, end);
  }

  /** A font the text uses finished loading: lays the text out again with it. */
  public void LCC() {
    L.requestLayout();
    L.invalidate();
  }

  @Override
  public void setEvents(Map<String, ?> events) {
    super.setEvents(events);
    LCC = events != null && events.containsKey("input");
    LCI = events != null && events.containsKey("length");
  }

  @LynxProp(name = "font-family")
  public void setFontFamily(String fontFamily) {
    L.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
  }

  @LynxProp(name = "maxlength", defaultInt = 140)
  public void setMaxLength(int maxLength) {
    LB = maxLength;
    lengthFilter.setMaxLength(maxLength);
  }

  /** Characters matching the pattern are removed from typed text. */
  @LynxProp(name = "input-filter")
  public void setInputFilter(String pattern) {
    lengthFilter.setPattern(pattern == null ? "" : pattern);
  }

  /** Sets the text from the page; the change sends no "input" event back. */
  @LynxProp(name = "value")
  public void setValue(String value) {
    LD = true;
    L.setText(value);
    L.setSelection(L.length());
  }

  @LynxProp(name = "placeholder")
  public void setPlaceholder(String placeholder) {
    L.setHint(placeholder);
  }
}
