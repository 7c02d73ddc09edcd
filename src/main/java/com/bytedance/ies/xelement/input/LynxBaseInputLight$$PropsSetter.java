package com.bytedance.ies.xelement.input;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxBaseUI$$PropsSetter;

import java.lang.reflect.InvocationTargetException;

public class LynxBaseInputLight$$PropsSetter extends LynxBaseUI$$PropsSetter {

  @Override
  public void L(LynxBaseUI obj, String name, Props props) throws IllegalAccessException, InvocationTargetException {
    LynxBaseInputLight targetObj = (LynxBaseInputLight)obj;
    switch (name) {
      case "input-filter":
        targetObj.setInputFilter(props.getString(name));
        break;
      case "maxlength":
        targetObj.setMaxLength(props.getInt(name, -1));
        break;
      case "placeholder":
        targetObj.setPlaceholder(props.getString(name));
        break;
      default:
        super.L(obj, name, props);
        break;
    }
  }
}
