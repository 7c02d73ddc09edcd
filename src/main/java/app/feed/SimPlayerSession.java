package app.feed;

/**
 * Session type created by SimPlayerController. It adds nothing to the base session.
 */
public class SimPlayerSession extends PlayerSessionBase {

    public SimPlayerSession(Player player, SimPlayerBase playerController) {
        super(player, playerController);
    }
}
