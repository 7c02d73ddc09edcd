package com.ss.android.ugc.aweme.service.impl;

import com.ss.android.ugc.aweme.language.IServerClockService;

/**
 * The offset of the server's clock from the device's. Syncing with a time server is outside
 * work this stand-in does not do, so the device clock is taken as right (offset 0).
 */
public final class ServerClockServiceImpl implements IServerClockService {
    private static final ServerClockServiceImpl INSTANCE = new ServerClockServiceImpl();

    public static ServerClockServiceImpl getInstance() {
        return INSTANCE;
    }

    public void sync() {
    }

    @Override
    public int getClockOffset() {
        return 0;
    }
}
