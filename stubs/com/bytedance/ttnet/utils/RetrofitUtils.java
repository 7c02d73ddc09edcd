// Stand-in for the outside network library's service factory. A service made here really sends
// each call: the request is built from the API interface's annotations (@GetRequest, @PostRequest,
// @DeleteRequest, @PutRequest, @RequestUrl, @Url, @Query, @EncodedQuery, @FieldMap, @FormFieldMap,
// @RequestHeader, @NetHeaders, @NetListParam, @Body, @Part, @Streaming), passes the interceptors the library was
// given (addInterceptor) and those of the client's builder, and goes out with HttpURLConnection.
// Methods return the call types the interfaces declare: ApiCall<T>, or TaskExecutor<T> run on the
// background pool; bodies are read by the builder's converters (Gson), a String or ResponseBody as
// they come. The geo-block configuration handed over (init) is run as one more interceptor. An
// answer whose JSON status_code is -555 ends as the library's traffic-control drop
// ("ERR_TTNET_TRAFFIC_CONTROL_DROP, -555"), which the interceptors see; any other status_code but
// 0 is handed to the session error chain the app gave it (addInterceptor).
package com.bytedance.ttnet.utils;

import app.feed.ApiCall;
import app.feed.Body;
import app.feed.ConverterFactory;
import app.feed.Converter;
import app.feed.DeleteRequest;
import app.feed.EncodedQuery;
import app.feed.FieldMap;
import app.feed.FormFieldMap;
import app.feed.FormRequestBody;
import app.feed.GetRequest;
import app.feed.GsonConverterFactory;
import app.feed.RequestHeader;
import app.feed.HttpHeader;
import app.feed.HttpHeaders;
import app.feed.HttpStatusException;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.NetHeaders;
import app.feed.NetListParam;
import app.feed.NetworkInterceptor;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestBody;
import app.feed.ByteArrayBody;
import app.feed.RequestBuilder;
import app.feed.RequestChain;
import app.feed.RequestHolder;
import app.feed.RequestHook;
import app.feed.RequestInput;
import app.feed.RequestResult;
import app.feed.RequestUrl;
import app.feed.ApiCallResponse;
import app.feed.ResponseBody;
import app.feed.ResponseCallback;
import app.feed.Streaming;
import app.feed.TaskExecutor;
import app.feed.Url;

import com.google.gson.Gson;

import common.PutRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetrofitUtils {
    private static final List<Object> INTERCEPTORS = new CopyOnWriteArrayList<>();

    /** The services of one base URL. */
    public static final class Retrofit {
        public final String baseUrl;

        Retrofit(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public <T> T L(Class<T> service) {
            return create(baseUrl, service);
        }
    }

    public static Retrofit LB(String baseUrl) {
        return new Retrofit(baseUrl);
    }

    public static <T> T LB(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }

    /** A service of a client builder: its interceptors, hooks and converters take part in each call. */
    public static <T> T LB(String baseUrl, Class<T> service, List<NetworkInterceptor> interceptors,
                           List<RequestHook> hooks, List<ConverterFactory> converters) {
        Client client = new Client(baseUrl, interceptors, hooks, converters);
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(client, args);
            }
            return client.invoke(method, args == null ? new Object[0] : args);
        });
        return service.cast(proxy);
    }

    public static void addInterceptor(Object interceptor) {
        if (interceptor != null) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void init(Object geoBlockConfig) {
        addInterceptor(geoBlockConfig);
    }

    /**
     * The answer's API status (its JSON status_code): -555 is the traffic-control drop, thrown as
     * the library's error; another code but 0 goes to the session error chain.
     */
    static void checkStatus(ResponseBody body, RequestHolder holder, ApiCallResponse<?> response) throws IOException {
        if (!(body instanceof ByteArrayBody)) {
            return;
        }
        com.google.gson.JsonElement status;
        try {
            com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(new String(((ByteArrayBody) body).bytes, StandardCharsets.UTF_8));
            status = json.isJsonObject() ? json.getAsJsonObject().get("status_code") : null;
        } catch (RuntimeException notJson) {
            return;
        }
        if (status == null || !status.isJsonPrimitive() || !status.getAsJsonPrimitive().isNumber() || status.getAsInt() == 0) {
            return;
        }
        if (status.getAsInt() == -555) {
            throw new IOException("ERR_TTNET_TRAFFIC_CONTROL_DROP, -555");
        }
        app.feed.ErrorInfo error = new app.feed.ErrorInfo();
        error.code = status.getAsInt();
        for (Object o : INTERCEPTORS) {
            if (o instanceof app.feed.SessionBaseInterceptor) {
                ((app.feed.SessionBaseInterceptor) o).handle(new app.feed.ErrorContext(error), holder, response);
                return;
            }
        }
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        List<ConverterFactory> converters = new ArrayList<>();
        converters.add(new GsonConverterFactory(new Gson()));
        return LB(baseUrl, service, Collections.emptyList(), Collections.emptyList(), converters);
    }

    /** One client: what a built builder hands over. */
    static final class Client {
        final String baseUrl;
        final List<NetworkInterceptor> interceptors;
        final List<RequestHook> hooks;
        final List<ConverterFactory> converters;

        Client(String baseUrl, List<NetworkInterceptor> interceptors, List<RequestHook> hooks, List<ConverterFactory> converters) {
            this.baseUrl = baseUrl;
            this.interceptors = interceptors == null ? Collections.emptyList() : interceptors;
            this.hooks = hooks == null ? Collections.emptyList() : hooks;
            this.converters = converters == null ? Collections.emptyList() : converters;
        }

        Object invoke(Method method, Object[] args) throws Exception {
            RequestHolder request = new RequestHolder();
            Type type = method.getGenericReturnType();
            Type bodyType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            if (method.getDeclaringClass().getName().equals("com.bytedance.ttnet.INetworkApi")) {
                buildGeneral(method.getName(), args, request);
            } else {
                build(method, args, request);
            }
            Call<Object> call = new Call<>(this, request, bodyType, method.getAnnotations());
            if (TaskExecutor.class.isAssignableFrom(method.getReturnType())) {
                return TaskExecutor.call(() -> {
                    ApiCallResponse<Object> response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(response.statusCode);
                    }
                    return response.body;
                }, TaskExecutor.BACKGROUND_EXECUTOR);
            }
            return call;
        }

        /** The library's own general interface: GET, POST and download of a whole url. */
        private void buildGeneral(String name, Object[] args, RequestHolder request) {
            Map<?, ?> query;
            if (name.equals("downloadFile")) {
                request.streaming = (Boolean) args[0];
                request.url = (String) args[2];
                query = (Map<?, ?>) args[3];
            } else if (name.equals("doGet")) {
                request.url = (String) args[2];
                query = (Map<?, ?>) args[3];
                addHeaders(request, (List<?>) args[4]);
                request.extraInfo = args[5];
            } else {
                request.method = "POST";
                request.url = (String) args[1];
                query = (Map<?, ?>) args[2];
                request.body = formBody((Map<?, ?>) args[3]);
                addHeaders(request, (List<?>) args[4]);
                request.extraInfo = args[5];
            }
            request.url = resolve(request.url, encode(query));
        }

        private void build(Method method, Object[] args, RequestHolder request) throws IOException {
            String path = "";
            String verb = null;
            GetRequest get = method.getAnnotation(GetRequest.class);
            PostRequest post = method.getAnnotation(PostRequest.class);
            DeleteRequest delete = method.getAnnotation(DeleteRequest.class);
            PutRequest put = method.getAnnotation(PutRequest.class);
            RequestUrl requestUrl = method.getAnnotation(RequestUrl.class);
            if (get != null) {
                verb = "GET";
                path = first(get.value(), get.url());
            } else if (post != null) {
                verb = "POST";
                path = post.value();
            } else if (delete != null) {
                verb = "DELETE";
                path = delete.value();
            } else if (put != null) {
                verb = "PUT";
                path = put.value();
            }
            if (path.isEmpty() && requestUrl != null) {
                path = first(first(requestUrl.value(), requestUrl.url()), requestUrl.L());
            }
            request.streaming = method.isAnnotationPresent(Streaming.class);
            NetHeaders fixed = method.getAnnotation(NetHeaders.class);
            if (fixed != null) {
                for (String line : fixed.value()) {
                    int colon = line.indexOf(':');
                    request.headers.add(new HttpHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
                }
            }
            StringBuilder query = new StringBuilder();
            Map<Object, Object> form = null;
            app.feed.MultipartBuilder parts = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            Type[] types = method.getGenericParameterTypes();
            for (int i = 0; i < args.length; i++) {
                Object value = args[i];
                for (Annotation a : annotations[i]) {
                    if (a instanceof Url) {
                        path = (String) value;
                    } else if (value == null) {
                        continue;
                    } else if (a instanceof Query) {
                        appendQuery(query, first(((Query) a).value(), ((Query) a).L()), value, false);
                    } else if (a instanceof EncodedQuery) {
                        appendQuery(query, ((EncodedQuery) a).value(), value, true);
                    } else if (a instanceof FieldMap) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                            appendQuery(query, String.valueOf(e.getKey()), e.getValue(), false);
                        }
                    } else if (a instanceof FormFieldMap) {
                        form = form == null ? new LinkedHashMap<>() : form;
                        form.putAll((Map<?, ?>) value);
                    } else if (a instanceof RequestHeader) {
                        request.headers.add(new HttpHeader(((RequestHeader) a).value(), String.valueOf(value)));
                    } else if (a instanceof NetListParam) {
                        addHeaders(request, (List<?>) value);
                    } else if (a instanceof Body) {
                        request.body = requestBody(value, types[i], annotations[i], method.getAnnotations());
                    } else if (a instanceof app.feed.ParamNameAnnotation) {
                        path = fillPath(path, (app.feed.ParamNameAnnotation) a, value);
                    } else if (a instanceof common.Part) {
                        parts = parts == null ? new app.feed.MultipartBuilder().setType(app.feed.MultipartPayload.FORM) : parts;
                        parts.addPart((app.feed.MultipartPart) value);
                    }
                }
            }
            if (form != null) {
                request.body = formBody(form);
            }
            if (parts != null) {
                // A @Multipart method's @Part arguments, sent as one multipart/form-data body.
                app.feed.MultipartPayload payload = parts.build();
                app.feed.OkioBuffer bytes = new app.feed.OkioBuffer();
                payload.writeTo(bytes);
                request.body = new ByteArrayBody(payload.getMediaType().toString(), bytes.readByteArray());
            }
            request.method = verb != null ? verb : (request.body != null ? "POST" : "GET");
            request.url = resolve(path, query.toString());
        }

        /** A {name} part of the path, filled with the argument as the code gives it. */
        private static String fillPath(String path, app.feed.ParamNameAnnotation name, Object value) {
            return path.replace("{" + name.value() + "}", String.valueOf(value));
        }

        private static String first(String a, String b) {
            return a != null && !a.isEmpty() ? a : (b == null ? "" : b);
        }

        private static void addHeaders(RequestHolder request, List<?> headers) {
            if (headers != null) {
                for (Object h : headers) {
                    if (h instanceof HttpHeader) {
                        request.headers.add((HttpHeader) h);
                    }
                }
            }
        }

        private static void appendQuery(StringBuilder query, String name, Object value, boolean encoded) {
            if (value == null) {
                return;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encoded ? name : urlEncode(name)).append('=').append(encoded ? String.valueOf(value) : urlEncode(String.valueOf(value)));
        }

        private static String encode(Map<?, ?> map) {
            StringBuilder query = new StringBuilder();
            if (map != null) {
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    appendQuery(query, String.valueOf(e.getKey()), e.getValue(), false);
                }
            }
            return query.toString();
        }

        private static String urlEncode(String s) {
            try {
                return URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        private static RequestBody formBody(Map<?, ?> fields) {
            Map<String, String> form = new LinkedHashMap<>();
            if (fields != null) {
                for (Map.Entry<?, ?> e : fields.entrySet()) {
                    form.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            FormRequestBody body = new FormRequestBody(form);
            body.interceptRequestBody();
            return body;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private RequestBody requestBody(Object value, Type type, Annotation[] parameter, Annotation[] method) {
            if (value instanceof RequestBody) {
                return (RequestBody) value;
            }
            if (value instanceof String) {
                return new ByteArrayBody("text/plain; charset=UTF-8", ((String) value).getBytes(StandardCharsets.UTF_8));
            }
            for (ConverterFactory factory : converters) {
                Converter converter = factory.requestBodyConverter(type, parameter, method, null);
                if (converter != null) {
                    return (RequestBody) converter.convert(value);
                }
            }
            throw new IllegalArgumentException("no converter for " + type);
        }

        /** The base url with the path (or the whole url a call names) and the query. */
        private String resolve(String path, String query) {
            String url;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                url = path;
            } else {
                String base = baseUrl == null ? "" : baseUrl;
                if (base.endsWith("/") && path.startsWith("/")) {
                    url = base + path.substring(1);
                } else if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
                    url = base + "/" + path;
                } else {
                    url = base + path;
                }
            }
            if (query.isEmpty()) {
                return url;
            }
            return url + (url.indexOf('?') < 0 ? "?" : "&") + query;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        <T> T convert(ResponseBody body, Type type, Annotation[] annotations) {
            if (type == ResponseBody.class) {
                return (T) body;
            }
            if (type == String.class) {
                return (T) new String(readAll(body.openStream()), StandardCharsets.UTF_8);
            }
            for (ConverterFactory factory : converters) {
                Converter converter = factory.responseBodyConverter(type, annotations, null);
                if (converter != null) {
                    return (T) converter.convert(body);
                }
            }
            throw new IllegalArgumentException("no converter for " + type);
        }
    }

    /** One call of a service method. */
    static final class Call<T> implements ApiCall<T> {
        final Client client;
        final RequestHolder request;
        final Type bodyType;
        final Annotation[] annotations;
        volatile boolean canceled;
        volatile HttpURLConnection connection;

        Call(Client client, RequestHolder request, Type bodyType, Annotation[] annotations) {
            this.client = client;
            this.request = request;
            this.bodyType = bodyType;
            this.annotations = annotations;
        }

        @SuppressWarnings("unchecked")
        @Override
        public ApiCallResponse<T> execute() throws IOException {
            List<Interceptor> chain = new ArrayList<>();
            for (Object o : INTERCEPTORS) {
                if (o instanceof Interceptor) {
                    chain.add((Interceptor) o);
                }
            }
            ApiCallResponse<?> response = new Chain(chain, 0, request).proceed(request);
            if (response == null) {
                throw new IOException("no response for " + request.url);
            }
            return (ApiCallResponse<T>) response;
        }

        @Override
        public void enqueue(ResponseCallback<T> callback) {
            TaskExecutor.BACKGROUND_EXECUTOR.execute(() -> {
                ApiCallResponse<T> response;
                try {
                    response = execute();
                } catch (Throwable e) {
                    callback.onFailure(this, e);
                    return;
                }
                callback.onResponse(this, response);
                if (response.isSuccessful()) {
                    callback.onSuccess(this, response);
                }
            });
        }

        @Override
        public void cancel() {
            canceled = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public RequestHolder request() {
            return request;
        }

        /** The library's interceptors, one after another; the last one hands on to the builder's. */
        final class Chain implements InterceptorChain {
            final List<Interceptor> interceptors;
            final int index;
            final RequestHolder current;

            Chain(List<Interceptor> interceptors, int index, RequestHolder current) {
                this.interceptors = interceptors;
                this.index = index;
                this.current = current;
            }

            @Override
            public RequestHolder request() {
                return current;
            }

            @Override
            public ApiCallResponse<?> proceed(RequestHolder next) {
                if (index < interceptors.size()) {
                    return interceptors.get(index).intercept(new Chain(interceptors, index + 1, next));
                }
                return sendThroughBuilder(next);
            }
        }

        /** The builder's interceptors see the url, method and headers; the last step sends. */
        private ApiCallResponse<?> sendThroughBuilder(RequestHolder holder) {
            RequestBuilder builder = new RequestBuilder();
            builder.url = holder.url;
            builder.method = holder.method;
            builder.headers = new LinkedHashMap<>();
            for (RequestHook hook : client.hooks) {
                String host = holder.getHost();
                for (HttpHeader h : hook.before(host)) {
                    builder.headers.computeIfAbsent(h.name, k -> new ArrayList<>()).add(h.value);
                }
            }
            for (HttpHeader h : holder.headers) {
                builder.headers.computeIfAbsent(h.name, k -> new ArrayList<>()).add(h.value);
            }
            List<NetworkInterceptor> steps = new ArrayList<>(client.interceptors);
            steps.add(chain -> send(chain.getRequest(), holder));
            RequestResult result = new Step(steps, 0, null).proceed(builder.build());
            if (result instanceof Sent) {
                return ((Sent) result).response;
            }
            Throwable error = result.error != null ? result.error : new IOException("request of " + holder.url + " ended with " + result.code);
            throw sneakyThrow(error);
        }

        final class Step implements RequestChain {
            final List<NetworkInterceptor> steps;
            final int index;
            final RequestInput current;

            Step(List<NetworkInterceptor> steps, int index, RequestInput current) {
                this.steps = steps;
                this.index = index;
                this.current = current;
            }

            @Override
            public RequestInput getRequest() {
                return current;
            }

            @Override
            public RequestResult proceed(RequestInput request) {
                return steps.get(index).intercept(new Step(steps, index + 1, request));
            }
        }

        /** Sends the request over HTTP and reads the answer. */
        private RequestResult send(RequestInput input, RequestHolder holder) {
            try {
                if (canceled) {
                    throw new IOException("canceled");
                }
                HttpURLConnection c = (HttpURLConnection) new URL(input.url).openConnection();
                connection = c;
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                c.setInstanceFollowRedirects(true);
                c.setRequestMethod(input.method);
                if (input.headers != null) {
                    for (Map.Entry<String, List<String>> e : input.headers.entrySet()) {
                        for (String v : e.getValue()) {
                            if (v != null) {
                                c.addRequestProperty(e.getKey(), v);
                            }
                        }
                    }
                }
                RequestBody body = holder.body;
                if (body != null && !"GET".equals(input.method)) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", body.mimeType());
                    try (OutputStream out = c.getOutputStream()) {
                        body.writeTo(out);
                    }
                }
                int code = c.getResponseCode();
                List<HttpHeader> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
                    if (e.getKey() != null) {
                        for (String v : e.getValue()) {
                            headers.add(new HttpHeader(e.getKey(), v));
                        }
                    }
                }
                InputStream stream = code >= 400 ? c.getErrorStream() : c.getInputStream();
                String mime = c.getContentType();
                ResponseBody responseBody;
                if (holder.streaming && code < 400 && stream != null) {
                    responseBody = new StreamBody(mime, c.getContentLengthLong(), stream);
                } else {
                    responseBody = new ByteArrayBody(mime, stream == null ? new byte[0] : readAll(stream));
                }
                HttpHeaders raw = new HttpHeaders(input.url, code, c.getResponseMessage(), headers, responseBody);
                ApiCallResponse<Object> response;
                if (code >= 200 && code < 300) {
                    response = new ApiCallResponse<>(raw, client.convert(responseBody, bodyType, annotations), null);
                } else {
                    response = new ApiCallResponse<>(raw, null, responseBody);
                }
                response.message = c.getResponseMessage();
                checkStatus(responseBody, holder, response);
                return new Sent(code, raw, input, response);
            } catch (Throwable e) {
                return RequestResult.failure(e, input);
            }
        }
    }

    /** The result of a request that reached the server: its whole answer. */
    static final class Sent extends RequestResult {
        final ApiCallResponse<?> response;

        Sent(int code, HttpHeaders raw, RequestInput request, ApiCallResponse<?> response) {
            super(code, raw.reason, null, request, null);
            this.response = response;
        }
    }

    /** A response body handed over unread, as a stream. */
    static final class StreamBody implements ResponseBody {
        final String mimeType;
        final long length;
        final InputStream stream;

        StreamBody(String mimeType, long length, InputStream stream) {
            this.mimeType = mimeType;
            this.length = length;
            this.stream = stream;
        }

        @Override
        public String mimeType() {
            return mimeType;
        }

        @Override
        public long length() {
            return length;
        }

        @Override
        public InputStream openStream() {
            return stream;
        }
    }

    static byte[] readAll(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
