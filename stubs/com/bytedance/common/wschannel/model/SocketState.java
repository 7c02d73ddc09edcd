// Stand-in for the outside WebSocket channel library: the last known state of a channel's socket.
package com.bytedance.common.wschannel.model;

public class SocketState {
}
