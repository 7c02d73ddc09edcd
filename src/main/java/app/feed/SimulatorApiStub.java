/*
 * A lazily created singleton SimulatorApi that does no work. init is empty, initSuccess returns
 * false, every URL getter returns null and every port getter returns 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.test.simulator_api.SimulatorApi;

public final class SimulatorApiStub implements SimulatorApi {
    public static SimulatorApiStub instance;

    public static SimulatorApiStub getInstance() {
        // The outer check skips the lock once an instance exists. The inner check, made under the
        // class lock, stops two racing first callers from both constructing an instance.
        if (instance == null) {
            synchronized (SimulatorApiStub.class) {
                if (instance == null) {
                    SimulatorApiStub simulatorApiStub = new SimulatorApiStub();
                    instance = simulatorApiStub;
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean initSuccess() {
        return false;
    }

    @Override
    public final String combineBaseUrl() {
        return null;
    }

    @Override
    public final int combineBaseUrlPort() {
        return 0;
    }

    @Override
    public final String feedBaseUrl() {
        return null;
    }

    @Override
    public final int feedBaseUrlPort() {
        return 0;
    }

    @Override
    public final void init() {
    }

    @Override
    public final String logUploadUrl() {
        return null;
    }

    @Override
    public final int logUploadUrlPort() {
        return 0;
    }
}
