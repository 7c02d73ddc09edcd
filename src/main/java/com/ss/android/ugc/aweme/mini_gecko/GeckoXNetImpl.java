package com.ss.android.ugc.aweme.mini_gecko;

import app.feed.OfflinePackageNetwork;

/**
 * The network GeckoX is given for its update checks and package downloads (GeckoInitTask sets it
 * on the global config). The GeckoX stand-in makes no requests, so nothing is called on it yet.
 */
public final class GeckoXNetImpl implements OfflinePackageNetwork {
}
