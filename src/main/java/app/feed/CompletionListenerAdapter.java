/*
 * Adapts an HttpJsonCallback result into the media loader's CompletionListener call, so that
 * EngineNetClient can send the loader's requests through the app's NetworkClient.
 */
package app.feed;

import com.ss.mediakit.net.AVMDLNetClient;

import org.json.JSONObject;

public final class CompletionListenerAdapter implements HttpJsonCallback {

   public AVMDLNetClient.CompletionListener listener;

   public CompletionListenerAdapter(AVMDLNetClient.CompletionListener completionListener){
        super();
        this.listener = completionListener;
    }

   @Override
   public final void onResult(JSONObject result, PagerError pagerError) {
      // A non-null error wins even if a result object also arrived. The listener gets a null body
      // and an Error built from the error code, an empty string and the error's toString.
      if(pagerError != null) {
         AVMDLNetClient.CompletionListener completionListener = this.listener;
         int code = pagerError.code;
         String pagerErrorStr = pagerError.toString();
         completionListener.onCompletion((JSONObject)null, new com.ss.mediakit.net.Error(code, "", pagerErrorStr));
      } else {
         // On success the JSON result is passed on unchanged with a null error.
         this.listener.onCompletion(result, (com.ss.mediakit.net.Error)null);
      }

   }
}
