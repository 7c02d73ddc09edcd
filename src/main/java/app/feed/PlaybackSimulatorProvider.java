/*
 * Picks the SimulatorApi at construction. On the playback simulator test channel it asks the
 * registry for the service; otherwise it uses a stub.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.test.simulator_api.SimulatorApi;

public final class PlaybackSimulatorProvider {

    public SimulatorApi api;

    public PlaybackSimulatorProvider(byte unused){
        if (TextUtils.equals(AppEnvironmentHolder.channel, "playback_simulator_test")){
            api = EmptyRegistryHolder.registry.getService(SimulatorApi.class, false);
        }

        // This also covers the registry returning null.
        if(api == null){
            api = SimulatorApiStub.getInstance();
        }
    }

    public static final boolean isRealSimulator(){
        // Checks the shared instance held by SimulatorHolder, not this object.
        return !(SimulatorHolder.simulator.api instanceof SimulatorApiStub);
    }
}
