/*
 * Contract for obtaining the gecko update client, access key and root directory.
 */
package com.ss.android.ugc.aweme.mini_gecko_api;

import app.feed.UpdateClient;

public interface IGeckoManagerService {
    UpdateClient getGeckoConfig();

    String getAccessKey();

    String getRootDir();
}
