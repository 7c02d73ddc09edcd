/*
 * Sends a request through the host's INetworkDepend and turns the outcome into a RequestResult,
 * returning errors instead of throwing them. It rejects a null request or an empty URL, filters
 * and maps the request headers through cached lambdas, adds one fixed header, and chooses POST or
 * GET. Status, message and mapped response headers are copied into the result. A missing network
 * dependency, like every other failure, becomes an error result.
 */
package app.feed;

import com.bytedance.ies.android.base.runtime.depend.INetworkDepend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.sequences.Sequence;

public final class SignedRequestInterceptor extends ConnectionInterceptor {
   @Override
   public final RequestResult execute(RequestInput request, int attempt, boolean isRetry) {
      try {
         if(request == null) {
            // The null-request error carries no request, unlike the later errors.
            return RequestResult.fromError(new IllegalArgumentException(""), null);
         }

         CharSequence url = request.url;
         boolean missingUrl;
         if(url != null && url.length() != 0) {
            missingUrl = false;
         } else {
            missingUrl = true;
         }

         if(missingUrl) {
            return RequestResult.fromError(new IllegalArgumentException(""), null);
         }

         Map<String, List<String>> headers = request.headers;
         LinkedHashMap filteredHeaders;
         // LinkedHashMap keeps the headers in the order the sequence yields them.
         if(headers != null && !headers.isEmpty()) {
            Sequence headerSequence = MapSequence.asSequence(headers);
            headerSequence = ReflectedCallableBase.filter(headerSequence, LambdaHandler.getCached(33));
            headerSequence = ReflectedCallableBase.filter(headerSequence, LambdaHandler.getCached(34));
            headerSequence = ReflectedCallableBase.map(headerSequence, LambdaHandler.getCached(35));
            LinkedHashMap collected = new LinkedHashMap<>();
            kotlin.collections.MapsKt.toMap(headerSequence, collected);
            filteredHeaders = collected;
         } else {
            filteredHeaders = null;
         }

         // Added whenever the request had headers, even if the filters removed all of them; a
         // request without headers is sent with none.
         if(filteredHeaders != null) {
            filteredHeaders.put("x-metasec-bypass-ttnet-features", "1");
         }

         DependNetworkRequest networkRequest = new DependNetworkRequest();
         networkRequest.url = url.toString();
         if(filteredHeaders != null) {
            filteredHeaders.isEmpty();
            networkRequest.headers = filteredHeaders;
         }

         // Any method other than POST, compared without case, is sent as GET.
         HttpMethod method = "POST".equalsIgnoreCase(request.method) ? HttpMethod.POST : HttpMethod.GET;
         NetworkResponse response;
         INetworkDepend depend = DependNetworkRequest.dependProvider.getNetworkDepend();
         if(depend != null) {
            response = depend.requestForString(method, networkRequest);
         } else {
            response = null;
         }

         if(response == null) {
            return RequestResult.fromError(new IllegalArgumentException(""), request);
         } else {
            Sequence responseHeaders = MapSequence.asSequence(response.headers);
            responseHeaders = ReflectedCallableBase.map(responseHeaders, LambdaHandler.getCached(36));
            LinkedHashMap collectedHeaders = new LinkedHashMap<>();
            kotlin.collections.MapsKt.toMap(responseHeaders, collectedHeaders);
            return new RequestResult(response.statusCode, response.message, collectedHeaders, request, null);
         }
      } catch (Throwable e) {
         // Throwable is caught, so errors are also returned as results rather than propagated.
         return RequestResult.fromError(e, request);
      }
   }
}
