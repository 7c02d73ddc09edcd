// Stand-in for the outside Gecko library: a polling interval (seconds) from the server.
package com.bytedance.geckox.policy.loop.model;

public class LoopInterval {
    public int interval;
}
