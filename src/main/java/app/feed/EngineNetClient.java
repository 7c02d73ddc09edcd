/*
 * Implements the media loader's network client on top of the app's NetworkClient. Each startTask
 * overload forwards the URL to the matching request method, together with the parameters, body and
 * priority where it has them. The listener is wrapped in a new CompletionListenerAdapter, which
 * turns the app's callback back into the loader's completion form.
 */
package app.feed;

import com.ss.mediakit.net.AVMDLNetClient;

import java.util.Map;

import org.json.JSONObject;

public final class EngineNetClient extends AVMDLNetClient {
    public NetworkClient engineClient;

       public EngineNetClient(NetworkClient networkClient) {
           super();
           this.engineClient = networkClient;
       }

   /**
    * Builds the same adapter that the startTask overloads create inline.
    */
   public static HttpJsonCallback wrapListener(AVMDLNetClient.CompletionListener listener) {
        return new CompletionListenerAdapter(listener);
   }

   /**
    * Does nothing, so no request started through this client is stopped here.
    */
   @Override
   public final void cancel() {
   }

    @Override
    public final void startTask(String url, AVMDLNetClient.CompletionListener listener) {
        this.engineClient.request(url, new CompletionListenerAdapter(listener));
    }

    @Override
    public final void startTask(String url, Map<String, String> params, AVMDLNetClient.CompletionListener listener) {
        this.engineClient.request(url, params, new CompletionListenerAdapter(listener));
    }

    @Override
    public final void startTask(String url, Map<String, String> params, JSONObject body, int priority, AVMDLNetClient.CompletionListener listener) {
        this.engineClient.request(url, params, body, priority, new CompletionListenerAdapter(listener));
    }
}
