package app.feed;

import com.ss.android.ugc.aweme.profile.service.IProfileService;

/** The profile service for callers that hold it as a plain IProfileService. */
public final class ProfileServiceHolder {
    public static final IProfileService service = ProfileServiceProxy.INSTANCE;

    private ProfileServiceHolder() {
    }
}
