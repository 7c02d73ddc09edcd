/*
 * Builds the profile ad API client once, at class load, through RetrofitFactory's builder for
 * ApiUrls.apiHost, and shares it through a static field.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.ad.profile.CommerceProfileAdApi;

public final class CommerceProfileAdApiHolder {
    public static final CommerceProfileAdApi api = RetrofitFactory.getInstance().createBuilder(ApiUrls.apiHost).create(CommerceProfileAdApi.class);
}
