/*
 * States of the data-link state machine; a new DataLink starts its machine in ActiveState when it
 * reuses a connected peer, and in DisconnectedState otherwise.
 */
package app.feed;

public enum DataLinkState {
    DisconnectedState,
    ConnectingState,
    ConnectedState,
    RoleNegotiationState,
    SecurityState,
    ActiveState,
    PowerSavingState,
    LinkLossState,
    TransferringState,
    ProtocolConnectingState,
    WaitL2ServerReadyState,;

    private DataLinkState() {
    }
}
