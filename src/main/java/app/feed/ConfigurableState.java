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
     * getId returns this state, which starts at AccessLevel.PRIVATE.
     */
    public int state = AccessLevel.PRIVATE;

    public void setState(int state) {
        this.state = state;
    }
}
