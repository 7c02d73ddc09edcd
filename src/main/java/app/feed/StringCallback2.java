/*
 * Callback interface with two separate string-receiving methods, onFirst and onSecond.
 */
package app.feed;

public interface StringCallback2 extends BaseApi {
    void onFirst(String value);
    void onSecond(String value);
}
