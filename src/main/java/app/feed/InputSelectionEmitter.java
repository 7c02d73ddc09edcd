/*
 * Turns cursor selection changes in an input view into a "selection" event that carries the begin
 * and end offsets and is sent through the view's event emitter under the view's sign.
 */
package app.feed;

import com.bytedance.ies.xelement.input.LynxBaseInputLight;

public final class InputSelectionEmitter implements SelectionListener {
    public LynxBaseInputLight input;

    public InputSelectionEmitter(LynxBaseInputLight lynxBaseInputLight) {
        this.input = lynxBaseInputLight;
    }

    @Override
    public final void onSelectionChanged(int i, int i2) {
        EventEmitter eventEmitter = this.input.mContext.eventEmitter;
        int sign = this.input.getSign();
        InputEvent inputEvent = new InputEvent(sign, "selection");
        inputEvent.putDetail("cursorBegin", Integer.valueOf(i));
        inputEvent.putDetail("cursorEnd", Integer.valueOf(i2));
        eventEmitter.sendEvent(inputEvent);
    }
}
