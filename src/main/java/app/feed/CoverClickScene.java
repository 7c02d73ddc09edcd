package app.feed;

/**
 * The action a click on a video cover of the recommended big card reports: the user goes on to the
 * account's videos (DetailActivity, type "rec_big_card"), reported as entering the account
 * (ENTER_PROFILE), as EventScene names the follow button's action.
 */
public final class CoverClickScene {
    public static final RecActionType INSTANCE = RecActionType.ENTER_PROFILE;

    private CoverClickScene() {
    }
}
