package app.feed;

/**
 * Result of the "remove" relation action of RecommendRequestHelper: once the removal prompt ends,
 * the action's listener is told whether the platform's synced relation data was removed (0) or not
 * (-1), under the action's label.
 */
public final class RemoveRelationCallback implements PopupCallback {
    public final RelationActionTask task;
    public boolean enabled = true;

    public RemoveRelationCallback(RecommendRequestHelper helper, RelationActionTask task, AuthRequest authRequest) {
        this.task = task;
    }

    @Override
    public void onResult(boolean success) {
        task.callback.onStatusChanged(success ? 0 : -1, task.label);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
