/*
 * Bridge method named "request" that, for POST calls only, makes sure a content-type header is set
 * before handing the call to the base XRequestMethod. It rebuilds the headers as a JSONObject,
 * adds a form-encoded default when none is set, and passes on a copy of the request, so the
 * caller's RequestParams stays unchanged. Other methods pass through untouched.
 */
package app.feed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PostFormInterceptor extends XRequestMethod {
   public final String name;

   public PostFormInterceptor() {
      this.name = "request";
   }

   @Override
   public final void doRequest(RequestParams request, Chain chain, BridgeRuntime runtime) {
      try {
         // The method match ignores case, so "POST" and "post" both qualify.
         if(StringReplaceKt.equalsNullable(request.getMethod(), "post", true)) {
            JSONObject headers = new JSONObject();
            MapReader header = request.header;
            Set entries;
            if(header != null) {
               entries = ParamUtils.toMap(header).entrySet();
            } else {
               entries = null;
            }

            if(entries != null) {
               Iterator iterator = entries.iterator();

               while(true) {
                  if(!iterator.hasNext()) {
                     break;
                  }

                  Map.Entry entry = (Map.Entry)iterator.next();
                  headers.put((String)entry.getKey(), entry.getValue());
               }
            }

            // POST requests default to a form-encoded body
            CharSequence contentType = headers.optString("content-type");
            // optString returns an empty string for a missing key, and the lookup uses only the
            // exact lowercase key "content-type".
            if(contentType == null || contentType.length() == 0) {
               headers.put("content-type", "application/x-www-form-urlencoded");
            }

            RequestParams copy = new RequestParams();
            // Every other field is carried over as is; only header is replaced.
            copy.url = request.getUrl();
            copy.method = request.getMethod();
            copy.body = request.body;
            copy.params = request.params;
            copy.header = new JsonObjectReader(headers);
            copy.extra = request.extra;
            copy.bodyType = request.bodyType;
            request = copy;
         }

         super.doRequest(request, chain, runtime);
      } catch (Throwable thrown) {
         // Any failure, checked ones included, leaves doRequest unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String getName() {
      return this.name;
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
