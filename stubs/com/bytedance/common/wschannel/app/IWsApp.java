// Stand-in for the outside WebSocket channel library: an app registered on a channel.
package com.bytedance.common.wschannel.app;

public interface IWsApp {
}
