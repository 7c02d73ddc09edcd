/*
 * Implements every player event callback with an empty body, so a subclass overrides only the
 * events it cares about and the rest are ignored. Six methods are final and cannot be overridden:
 * the boolean, source, state and completion callbacks that carry a PlaySessionParams, plus
 * onSourceChanged and onRenderStart.
 */
package app.feed;

import org.json.JSONObject;

public class PlayerListenerAdapter implements BannerHost {
    @Override
    public void onBoolEvent(String name, boolean value) {

    }

    /**
     * Because this method is final, a subclass cannot receive this event through the adapter.
     */
    @Override
    public final void onBoolCallbackEvent(String name, boolean value, PlaySessionParams payload) {

    }

    @Override
    public void onIntEvent(String name, int value) {

    }

    @Override
    public void onLongEvent(String name, long event1, long event2) {

    }

    @Override
    public void onLongIntEvent(String name, long event1, int event2) {

    }

    /**
     * Both error callbacks remain overridable, unlike the final callbacks.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onErrorCallback(String error, PlaySessionParams payload) {
    }

    @Override
    public final void onSourceChanged(String videoId) {

    }

    @Override
    public void onPreRenderReady(String videoId) {

    }

    @Override
    public final void onSourceCallback(String videoId, PlaySessionParams payload) {

    }

    @Override
    public void onStateChanged(String videoId) {

    }

    @Override
    public final void onStateCallback(String videoId, PlaySessionParams payload) {

    }

    @Override
    public void onDataEvent(String event, CacheInfo payload) {

    }

    @Override
    public void onObjectEvent(String event, PlayError payload1, PlaySessionParams payload2) {

    }

    @Override
    public void onJsonEvent(String event, JSONObject data, PlaySessionParams payload) {

    }

    @Override
    public void onCallbackEvent(String event, PlaySessionParams payload) {

    }

    @Override
    public void onTimeChanged(long duration) {
    }


    @Override
    public final void onCompleteCallback(String videoId, PlaySessionParams payload) {

    }

    @Override
    public final void onRenderStart(String videoId) {

    }
}
