package com.bytedance.ies.xelement.input;

import app.feed.EventEmitter;
import app.feed.HostContext;
import app.feed.InputEvent;
import app.feed.InputSelectionEmitter;
import app.feed.LynxEditText;
import app.feed.LynxProp;
import app.feed.RegexInputFilter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * Base of the light inputs (x-input-ng, x-textarea-ng): an edit text that sends "input" and
 * "selection" events to the page, and takes the methods a page calls on an input.
 */
public class LynxBaseInputLight extends LynxUI<View> {
  /** The pattern each typed character must match ("input-filter"); null lets every character in. */
  public String L;
  /** Keeps only the characters that match L; it comes first in the view's filters. */
  public final InputFilter leadingFilter = new RegexInputFilter(this);
  /** Caps the text at "maxlength" characters; it comes last in the view's filters. */
  public InputFilter trailingFilter = new InputFilter.LengthFilter(Integer.MAX_VALUE);

  public LynxBaseInputLight(HostContext context) {
    super(context);
  }

  @Override
  public View createView(Context context) {
    return createEditText(context);
  }

  /** The edit text of this input, reporting its selection and text changes as page events. */
  public LynxEditText createEditText(Context context) {
    LynxEditText editText = new LynxEditText(context);
    editText.setBackground(null);
    editText.selectionListener = new InputSelectionEmitter(this);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        InputEvent event = new InputEvent(getSign(), "input");
        event.putDetail("value", s.toString());
        event.putDetail("cursor", ((EditText) mView).getSelectionEnd());
        event.putDetail("textLength", s.length());
        sendEvent(event);
        updateHeight();
      }
    });
    return editText;
  }

  void sendEvent(InputEvent event) {
    EventEmitter eventEmitter = mContext.eventEmitter;
    if (eventEmitter != null) {
      eventEmitter.sendEvent(event);
    }
  }

  /** Called after each text change; a one-line input keeps its height, a text area follows its lines. */
  public void updateHeight() {
  }

  /** Sets the height the input's view is laid out at, in pixels. */
  public void setInputHeight(int height) {
    mHeight = height;
    ViewGroup.LayoutParams params = mView.getLayoutParams();
    if (params != null) {
      params.height = height;
      mView.setLayoutParams(params);
    }
  }

  @LynxProp(name = "input-filter")
  public void setInputFilter(String pattern) {
    L = pattern;
  }

  @LynxProp(name = "maxlength", defaultInt = -1)
  public void setMaxLength(int maxLength) {
    // A negative length lifts the cap; the view takes the new filter on the next afterPropsUpdated.
    trailingFilter = new InputFilter.LengthFilter(maxLength < 0 ? Integer.MAX_VALUE : maxLength);
  }

  @LynxProp(name = "placeholder")
  public void setPlaceholder(String placeholder) {
    ((EditText) mView).setHint(placeholder);
  }

  public void focus(ReadableMap params, Callback callback) {
    boolean focused = mView.requestFocus();
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (focused && imm != null) {
      imm.showSoftInput(mView, InputMethodManager.SHOW_IMPLICIT);
    }
    callback.invoke(focused ? 0 : 6);
  }

  public void blur(ReadableMap params, Callback callback) {
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
    mView.clearFocus();
    callback.invoke(0);
  }

  /** Selects selectionStart..selectionEnd, each clamped to the text. */
  public void setSelectionRange(ReadableMap params, Callback callback) {
    EditText editText = (EditText) mView;
    int length = editText.length();
    int start = params.hasKey("selectionStart") ? params.getInt("selectionStart") : editText.getSelectionStart();
    int end = params.hasKey("selectionEnd") ? params.getInt("selectionEnd") : start;
    start = Math.min(Math.max(start, 0), length);
    end = Math.min(Math.max(end, start), length);
    editText.setSelection(start, end);
    callback.invoke(0);
  }

  /** Replaces the text with "value" and puts the cursor at its end. */
  public void setValue(ReadableMap params, Callback callback) {
    EditText editText = (EditText) mView;
    String value = params.hasKey("value") ? params.getString("value") : "";
    editText.setText(value);
    editText.setSelection(editText.length());
    callback.invoke(0);
  }

  /** Answers with the text and the selection. */
  public void getValue(ReadableMap params, Callback callback) {
    EditText editText = (EditText) mView;
    JavaOnlyMap result = new JavaOnlyMap();
    result.put("value", String.valueOf(editText.getText()));
    result.put("selectionStart", editText.getSelectionStart());
    result.put("selectionEnd", editText.getSelectionEnd());
    callback.invoke(0, result);
  }
}
