package app.feed;

public abstract class ConfigurableState extends BaseBridgeMethod2 implements ActionHandler {
    @Override
    public int getId() {
        return this.state;
    }

    @Override
    public final void release() {
    }

    /**
     * getId returns this state, which starts at AccessLevelId.PRIVATE.
     */
    public int state = AccessLevelId.PRIVATE;

    public void setState(int state) {
        this.state = state;
    }
}
