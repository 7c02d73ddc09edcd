/*
 * Forwards an AwemeIdTask's outcome to the listener: an error calls onEmpty, and success passes
 * the task data as a CountMap.
 */
package app.feed;

public final class FollowRequestCallback extends TaskCallback<AwemeIdTask,
        ItemCountListener> {
    @Override
    public void onError(Exception e) {
        super.onError(e);
        holder.onEmpty();
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        holder.onResult((CountMap) task.data);
    }
}
