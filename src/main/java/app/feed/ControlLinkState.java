/*
 * States of the control-link state machine; ControlLink accepts writes and message posts only in
 * ActiveState.
 */
package app.feed;

public enum ControlLinkState {
    DisconnectedState,
    ConnectingState,
    ConnectedState,
    RoleNegotiationState,
    ConfigurationState,
    SecurityState,
    CapabilityExchangeState,
    ActiveState,
    PowerSavingState,
    LinkLossState;

    private ControlLinkState() {
    }
}
