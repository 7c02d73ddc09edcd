/*
 * createApi keeps no instance of its own, so each call builds a DataSaverApi again through
 * RetrofitFactory against ApiConfig.apiHost.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol.DataSaverApi;

public final class DataSaverApiHolder {
    public static final DataSaverApi createApi() {
        return RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).create(DataSaverApi.class);
    }
}
