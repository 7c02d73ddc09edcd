/*
 * Before a request reaches the parent interceptor, a request whose method matches "post" is
 * replaced by a copy whose headers are rebuilt as JSON and given a default form-urlencoded content
 * type when they lack one. Any other request passes through unchanged. Anything thrown on the way
 * is rethrown as it is, without being wrapped.
 */
package app.feed;

import java.util.Map;

import org.json.JSONObject;

public final class PostContentTypeInterceptor extends RequestInterceptorBase {
   public final String name = "request";

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void intercept(RequestParams request, DataCallback callback, BridgeRuntime runtime) {
      try {
         // POST requests get their headers copied and a default content type
         if(StringReplaceKt.equalsNullable(request.getMethod(), "post", true)) {
            JSONObject headers = new JSONObject();
            MapReader header = request.header;
            if(header != null) {
               // The request's header reader is turned into a map and each entry is copied, so the
               // original request's headers are left untouched.
               Iterable entries = ParamUtils.toMap(header).entrySet();
               if(entries != null) {
                  for(Map.Entry entry : (Iterable<Map.Entry>)entries) {
                     headers.put((String)entry.getKey(), entry.getValue());
                  }
               }
            }

            // optString gives "" for a missing key, and the lookup is by the exact key
            // "content-type".
            CharSequence contentType = headers.optString("content-type");
            if(contentType == null || contentType.length() == 0) {
               headers.put("content-type", "application/x-www-form-urlencoded");
            }

            // The copy shares body, extra and params with the original; only the header reader is
            // new.
            RequestParams copy = new RequestParams();
            copy.url = request.getUrl();
            copy.method = request.getMethod();
            copy.body = request.body;
            copy.bodyType = request.bodyType;
            copy.header = new JsonObjectReader(headers);
            copy.extra = request.extra;
            copy.params = request.params;
            request = copy;
         }

         super.intercept(request, callback, runtime);
      } catch(Throwable throwable) {
         // sneakyThrow throws by itself, so this throw is never reached. It is there only to end
         // the block for the compiler.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
