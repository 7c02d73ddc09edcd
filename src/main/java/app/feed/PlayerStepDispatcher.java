/*
 * Turns numeric lifecycle steps into player calls. Each step is mapped through
 * PlayerActionMappings.MAPPING, and the chosen call is made on a PlayerEngine created lazily on
 * first use. pendingAction serves as the listener and sourceAction as the item to play.
 */
package app.feed;

public final class PlayerStepDispatcher implements LifecycleStepCallback {
    public BannerCallbacks pendingAction;
    public final PlayItem sourceAction;
    public final LazyFactoryValue actionService;

    public PlayerStepDispatcher(BannerCallbacks action, PlayItem sourceAction) {
        this.pendingAction = action;
        this.sourceAction = sourceAction;
        // Nothing is built here; the engine comes from the factory the first time actionService()
        // reads the value.
        this.actionService = LazyFactory.create(new IndexedFunction(this, 124));
    }

    private final PlayerEngine actionService() {
        return (PlayerEngine) actionService.getValue();
    }

    /** A posted StepState step is dispatched to the player. */
    @Override
    public final void onResult(int value) {
        dispatch(value);
    }

    @Override
    public final void dispatch(int action) {
        try {
            // Map the action to the matching player call
            switch (PlayerActionMappings.MAPPING[action - 1]) {
                case 1:
                    actionService().setListener(pendingAction);
                    break;
                case 2:
                    actionService().play(sourceAction);
                    return;
                case 3:
                    actionService().pause();
                    return;
                case 4:
                    actionService().resume();
                    return;
                case 5:
                    actionService().stop();
                    return;
                case 6:
                    actionService().release();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Failures are ignored
        }
    }
}
