/*
 * Tracks the outcome of one AvatarPrefetcher request. Both completion and error lower the
 * prefetcher's active request count and recycle the result. Only a successful completion adds the
 * uri to requestedUris.
 */
package app.feed;

public final class ContactInviteCallback implements ResultFutureListener<Void> {

    public AvatarPrefetcher prefetcher;
    public String uri;

    public ContactInviteCallback(AvatarPrefetcher prefetcher, String uri) {
        super();
        this.prefetcher = prefetcher;
        this.uri = uri;
    }

    @Override
    public void onStart(TaskResult<Void> result) {
    }

    @Override
    public void onComplete(TaskResult<Void> result) {
        prefetcher.activeRequests.decrementAndGet();
        if (result.isSuccessful()) {
            // Records the uri only after it succeeded, so a failed uri is never marked as
            // requested.
            prefetcher.requestedUris.add(uri);
        }
        result.recycle();
    }

    @Override
    public void onError(TaskResult<Void> result) {
        prefetcher.activeRequests.decrementAndGet();
        result.recycle();
    }

    @Override
    public void onCancel(TaskResult<Void> result) {
    }
}
