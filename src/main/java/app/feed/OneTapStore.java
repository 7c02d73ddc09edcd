package app.feed;

import com.bytedance.keva.Keva;

/**
 * What the one-tap sign-in last learned about the account signed in to the partner app, kept on
 * the device, and how often the user declined it.
 */
public final class OneTapStore {
    /** Times one tap was offered and not taken, mirrored from the "un_login_times" entry. */
    public static volatile int unLoginTimes;

    private static volatile Keva prefs;

    private OneTapStore() {
    }

    public static Keva getPrefs() {
        if (prefs == null) {
            synchronized (OneTapStore.class) {
                if (prefs == null) {
                    prefs = Keva.getRepo("tiktok_one_tap");
                }
            }
        }
        return prefs;
    }

    /** The stored account state; status 0 and an empty account before any sync. */
    public static State getStatus() {
        Keva repo = getPrefs();
        return new State(repo.getInt("status", 0), repo.getBoolean("logged_out", false),
                repo.getString("uid", null), repo.getString("nickname", null),
                repo.getString("avatar", null), repo.getString("token", null));
    }

    /** status 1 means the partner app has a signed-in account. */
    public static final class State {
        public final int status;
        public final boolean loggedOut;
        public final String uid;
        public final String nickname;
        public final String avatar;
        public final String token;

        public State(int status, boolean loggedOut, String uid, String nickname, String avatar, String token) {
            this.status = status;
            this.loggedOut = loggedOut;
            this.uid = uid;
            this.nickname = nickname;
            this.avatar = avatar;
            this.token = token;
        }
    }
}
