/*
 * Fetches the upload auth key from the network. It builds an HTTP client for the API base URL,
 * optionally adds a QUIC header interceptor, creates the AuthKeyApi service and requests the key
 * config. The returned task is continued by a dispatcher. invoke exposes the static factory as a
 * zero-argument function.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.creativetool.publish.task.AuthKeyApi;
import com.ss.android.ugc.aweme.creativetool.publish.task.QuicHeaderInterceptor;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UploadAuthKeyTaskProvider extends LambdaBase implements Function0<Object> {
    static {
        new UploadAuthKeyTaskProvider();
    }

    public UploadAuthKeyTaskProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUploadAuthKeyTask();
    }

    public static TaskExecutor<UploadAuthKey> createUploadAuthKeyTask() {
        CreativeToolLog.info("createUploadAuthKeyTask, getAuthkeyFromNet");
        NetworkClientBuilder okHttpClient = RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl);
        // The same holder, starting as null, is passed to both the interceptor's handler and the
        // continuation.
        ObjectRef4<String> failMsg = new ObjectRef4<>();
        failMsg.element = null;
        String disableQuic = LazyTitleFlag.getTitle();
        boolean hasQuic = disableQuic.length() != 0;
        // The interceptor is added only when the title string is non-empty and the host service is
        // ready; otherwise the client is built without it.
        if (hasQuic && PostVideoUtils.isHostServiceReady()) {
            okHttpClient.addInterceptor(new QuicHeaderInterceptor((Function1) new ActionBindingHandler(failMsg, 228)));
        }

        ApiService httpClient = okHttpClient.build();
        // The request is sent with an empty map as its argument, and the task's result goes
        // through the continuation, which shares failMsg.
        return ((AuthKeyApi) httpClient.create(AuthKeyApi.class)).getUploadAuthKeyConfig(EmptyMap.INSTANCE).continueWith(new TaskContinuationDispatcher(failMsg, 52));
    }
}
