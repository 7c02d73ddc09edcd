/*
 * Runs one call against a connected client and turns its remote failures into a failed result on
 * this pending result. Subclasses put the work in doExecute, and execute wraps it so that each
 * RemoteException becomes a failed status.
 */
package app.feed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiCallResult<R extends HasStatus, A extends Client> extends BasePendingResult<R> {
    public final ClientHolder<A> client;
    public final Api<?> api;

    public ApiCallResult(Api<?> api, ApiClient apiClient) {
        super(apiClient);
        Preconditions.checkNotNull(apiClient, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(api, "Api must not be null");
        // The Api's clientKey is stored cast to ClientHolder<A>, so the Api passed in must carry a
        // key for the client type A.
        this.client = (ClientHolder<A>) api.clientKey;
        this.api = api;
    }

    private void handleRemoteException(RemoteException remoteException) {
        setFailedStatus(new Status(8, remoteException.getLocalizedMessage(), null));
    }

    public abstract void doExecute(A a) throws RemoteException;

    public final void setFailedStatus(Status status) {
        // Only a non-success status is accepted here; a success status fails the precondition
        // check before any result is set.
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        L(L(status));
    }

    public final void execute(A a) throws DeadObjectException {
        try {
            doExecute(a);
        } catch (DeadObjectException e) {
            handleRemoteException(e);
            throw e;
        } catch (RemoteException e2) {
            handleRemoteException(e2);
        }
    }
}
