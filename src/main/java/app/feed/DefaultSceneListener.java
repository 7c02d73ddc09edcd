package app.feed;

/**
 * MonitorController's charging listener: a flip of the charging state has the power sampler report
 * the state (message 2), as a scene change does with message 3.
 */
public final class DefaultSceneListener implements BooleanCallback {
    @Override
    public void onChanged(boolean charging) {
        MonitorController.sendMessageToUi(2);
    }
}
