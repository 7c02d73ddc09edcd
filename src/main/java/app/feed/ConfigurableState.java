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

    /** Email sign-up request of the account pages (PassportFlowHelper.startEmailSignUp). */
    public abstract void submitEmailSignUp(String email, String password, String captcha, String next,
                                           java.util.Map<String, String> extra, BaseCallback callback);

    /** Ticket request for an email check of the account pages (PassportFlowHelper.requestVerifyTicket). */
    public abstract void requestEmailTicket(int type, String email, java.util.Map<String, String> extra,
                                            BaseCallback callback);

    /** A page result handed to the state machine for the scene it was built for (DbActionLambda kind 2). */
    public abstract void dispatch(String scene, java.util.Map<String, String> extra, String next, UiResult result);
}
