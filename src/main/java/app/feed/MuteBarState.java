package app.feed;

import com.bytedance.keva.Keva;

import java.lang.ref.WeakReference;

/** State shared by mute bars: the one last inflated, and the per-user record of shown bars. */
public final class MuteBarState {
    /** The presenter whose bar was inflated last; weak, so it can still be collected. */
    public static WeakReference<MuteBarPresenter> presenterRef;

    private MuteBarState() {
    }

    /** Records are kept per user, so keys start with the current user's id. */
    public static String keyPrefix() {
        return LoginStateManager.getCurrentUid();
    }

    public static Keva storage() {
        return Keva.getRepo("mute_bar");
    }
}
