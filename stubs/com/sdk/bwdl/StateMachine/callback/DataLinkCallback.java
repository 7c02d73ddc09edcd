// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the callback type its data-link state machine
// reports to. The app's link events are declared on the app's own LinkKey.
package com.sdk.bwdl.StateMachine.callback;

public interface DataLinkCallback {
}
