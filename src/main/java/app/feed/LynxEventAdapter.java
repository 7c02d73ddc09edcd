/*
 * Turns each named result into a LynxEvent and hands it to the view's onEvent.
 */
package app.feed;

public final class LynxEventAdapter implements ResultListener {
    public LynxView view;

    public LynxEventAdapter(LynxView lynxView) {
        this.view = lynxView;
    }

    @Override
    public final void onResult(String str, MapReader reader) {
        this.view.onEvent(new LynxEvent(str, reader));
    }
}
