/*
 * A one-method callback that receives a single String value.
 */
package app.feed;

public interface StringCallback {
   void onReceive(String value);
}
