package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.compliance.privacy.viewmodel.PaPromptApi;

/** The private-account prompt api, on the app's api host. */
public final class PaPromptApiHolder {
    /** Created once at class load; every caller shares this client. */
    public static final PaPromptApi api = RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).build().create(PaPromptApi.class);
}
