/*
 * Holds one advertising setup: broadcast mode, interval and discovery mode codes with their
 * defaults, a timeout, a key and a target listener; defaultAdvPacket is static, so every instance
 * shares one packet.
 */
package app.feed;

public final class AdvConfig {

    /**
     * Broadcast type
     */
    public int broadcastMode = BroadcastMode.BROADCAST_LEGACY;

    public int advInterval = AdvInterval.ADV_INTERVAL_HIGH;

    /**
     * Discovery mode
     */
    public int discoveryMode = DiscoveryMode.DISCOVERY_MODE_LOW_POWER;

    /**
     * Default adv packet
     */
    public static AdvPacket defaultAdvPacket;

    public int timeoutMs;

    public String key;

    public ControlLinkListenerBase target;

    public AdvConfig(byte ignored) {}
}
