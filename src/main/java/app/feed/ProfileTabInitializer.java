package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of a profile tab view model; index picks the body. An index with no body gives
 * null.
 */
public final class ProfileTabInitializer implements Function0<Object> {
    public final ProfileTabViewModel<?> owner;
    public final int index;

    public ProfileTabInitializer(ProfileTabViewModel<?> owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 89:
                // Load timing of the tab: its page type as id, tagged by whose homepage it is.
                return new PageLoadState(owner.getPageType(), owner.isCurrentUser() ? "personal_homepage" : "others_homepage");
            default:
                return null;
        }
    }
}
