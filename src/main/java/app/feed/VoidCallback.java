/*
 * Single-method callback interface that signals an event without any arguments.
 */
package app.feed;

public interface VoidCallback extends BaseApi {
    void onEvent();
}
