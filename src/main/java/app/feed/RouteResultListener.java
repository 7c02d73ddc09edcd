/*
 * Callback that receives each host's request outcome from HostStatusStrategy.
 */
package app.feed;

public interface RouteResultListener {
   void onResult(String host, HostRequestOutcome result);
}
