/*
 * Base client for the SMS retriever API: both constructors bind a Context or Activity to
 * SMS_RETRIEVER_API with no options and default settings, and subclasses supply startSmsRetriever,
 * which returns a Task.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverClient extends GoogleApiBase<NoOpCallbacks> {
    public static final ClientKey<SmsRetrieverConnection> CLIENT_KEY = new ClientKey<>();
    public static final ApiClientBuilder<SmsRetrieverConnection, NoOpCallbacks> CLIENT_BUILDER = new SmsClientBuilder();
    /**
     * Declared after its key and builder because static initializers run in textual order.
     */
    public static final Api<NoOpCallbacks> SMS_RETRIEVER_API = new Api<>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    public SmsRetrieverClient(Context context) {
        super(context, SMS_RETRIEVER_API, null, GoogleApiSettings.DEFAULT);
    }

    public SmsRetrieverClient(Activity activity) {
        super(activity, SMS_RETRIEVER_API, null, GoogleApiSettings.DEFAULT);
    }

    public abstract Task<Void> startSmsRetriever();
}
