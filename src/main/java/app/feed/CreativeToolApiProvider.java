package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;

/** Hands out the creative tool. */
public final class CreativeToolApiProvider {
    public static final CreativeToolApiProvider instance = new CreativeToolApiProvider();

    private CreativeToolApiProvider() {
    }

    /**
     * The shared creative tool. With onlyIfEnabled it is null while the tool is off (neither its
     * switch is on nor its module decoded).
     */
    public static CreativeToolApi getApi(boolean onlyIfEnabled) {
        if (onlyIfEnabled && !CreativeToolImpl.isCreativeEnabled()) {
            return null;
        }
        return CreativeToolImpl.getInstance();
    }
}
