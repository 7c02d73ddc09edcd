// Stand-in for the outside Zoin library's module manager (modules shipped compressed and decoded
// at run time). This build packs no compressed modules, so no name resolves to one.
package app.feed;

import com.bytedance.zoin.model.AbstractModule;

public final class ZoinManager {
    public static final ZoinManager INSTANCE = new ZoinManager();
    public static final ZoinManager instance = INSTANCE;

    private ZoinManager() {
    }

    /** The compressed module of this name; none is packed, so always null. */
    public AbstractModule getModule(String name) {
        return null;
    }
}
