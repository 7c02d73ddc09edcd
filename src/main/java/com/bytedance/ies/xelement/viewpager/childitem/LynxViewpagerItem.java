/*
 * A view pager page in a plain FrameLayout that carries a tag and can report attach changes.
 * setEvents turns attach reporting on when the bound event set has an "attach" key.
 * sendAttachEvent then emits an "attach" event with the attach flag, tag and index. setTag also
 * notifies any registered tagListener.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.widget.FrameLayout;
import app.feed.EventEmitter;
import app.feed.HostContext;
import app.feed.InputEvent;
import feed.TagListener;
import app.feed.UiProp;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.UIGroup;

import java.util.Map;

public final class LynxViewpagerItem extends UIGroup {
    public TagListener tagListener;
    public String tag;
    public boolean attachEnabled;

    public void sendAttachEvent(boolean attach, int index) {
        if (!attachEnabled) {
            return;
        }
        EventEmitter emitter = mContext.eventEmitter;
        InputEvent event = new InputEvent(getSign(), "attach");
        event.put("attach", attach);
        // String.valueOf turns a null tag into the text "null", so this field is always a string.
        event.put("tag", String.valueOf(tag));
        event.put("index", index);
        emitter.sendEvent(event);
    }

    @UiProp(name = "tag")
    public void setTag(String tag) {
        this.tag = tag;
        if (tagListener != null) {
            tagListener.onTagChanged(tag);
        }
    }

    public LynxViewpagerItem(HostContext context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        FrameLayout view = new FrameLayout(context);
        return view;
    }

    @Override
    public void setEvents(Map eventSet) {
        super.setEvents(eventSet);
        if (eventSet != null) {
            attachEnabled = eventSet.containsKey("attach");
        }
    }

}
