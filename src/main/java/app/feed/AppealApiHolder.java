/*
 * Creates the appeal API client once, at class initialization, from a Retrofit builder pointed at
 * PrivacyPolicyUrl.url.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.compliance.business.banappeal.api.AppealApi;

public final class AppealApiHolder {
    public static final AppealApi appealApi = RetrofitFactory.getInstance().createBuilder(PrivacyPolicyUrl.url).build().create(AppealApi.class);
}
