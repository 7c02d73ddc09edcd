// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the callback its control-link state machine
// reports to; a connection attempt to a peer device that fails.
package com.sdk.bwdl.StateMachine.callback;

import com.sdk.bwdl.BWDLDevice;

public interface ControlLinkCallback {
    void onEventConnectFail(BWDLDevice device);
}
