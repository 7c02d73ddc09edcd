/*
 * Resolves one ConnectionFailure for a lifecycle helper by taking the first path that applies. It
 * starts the result's own resolution activity, shows an availability error dialog, shows an
 * indeterminate progress dialog for error 18, or else hands the failure to the client's onError.
 * Nothing happens unless the client has started.
 */
package app.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;

import java.util.Objects;

public final class ErrorResolutionTask implements Runnable {
    public final LifecycleFragmentHelper client;

    public final ConnectionFailure connectionFailure;

    public ErrorResolutionTask(LifecycleFragmentHelper client, ConnectionFailure failure) {
        this.client = client;
        this.connectionFailure = failure;
    }

    @Override
    public final void run() {
        if (!this.client.started) {
            return;
        }

        ConnectionResult result = this.connectionFailure.result;
        
        // The resolution PendingIntent is wrapped in a GoogleApiActivity intent carrying the
        // client index, and is launched through the host with request code 1.
        if (result.hasResolution()) {
            LifecycleActivityHost host = client.host;
            Activity activity = client.getActivity();
            PendingIntent pendingIntent = (PendingIntent) Objects.requireNonNull(result.getResolution(), "");
            
            host.startActivityForResult(
                GoogleApiActivity.L(
                    activity, pendingIntent, this.connectionFailure.clientIndex, false),
                1
            );
            return;
        }

        // The resolution intent is first fetched with a null tag only to test whether one exists.
        // The dialog itself uses the intent fetched with the "d" tag and is shown only when zaa
        // builds one.
        if (this.client.availability.getErrorResolutionIntent(
                this.client.getActivity(), result.getErrorCode(), null) != null) {
            AvailabilityChecker availability = this.client.availability;
            Activity errorActivity = this.client.getActivity();
            int errorCode = result.getErrorCode();
            LifecycleActivityHost errorHost = this.client.host;
            LifecycleFragmentHelper errorClient = this.client;
            
            Intent intent = availability.getErrorResolutionIntent(errorActivity, errorCode, "d");
            Dialog dialog = GoogleApiAvailability.zaa(
                errorActivity, errorCode, new DialogRedirect(intent, errorHost), errorClient);
            if (dialog != null) {
                GoogleApiAvailability.zaa(
                    errorActivity, dialog, "GooglePlayServicesErrorDialog", errorClient);
            }
        } else if (result.getErrorCode() == 18) {
            // Play services is updating: show a progress dialog until the update completes
            Activity activity = this.client.getActivity();
            LifecycleFragmentHelper fragment = this.client;
            
            ProgressBar progressBar = new ProgressBar(activity, null,
                android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(progressBar);
            builder.setMessage(ErrorStrings.getErrorString(activity, 18));
            builder.setPositiveButton("", null);
            
            AlertDialog dialog = builder.create();
            GoogleApiAvailability.zaa(
                activity, dialog, "GooglePlayServicesUpdatingDialog", fragment);
            
            // A DialogDismisser is handed to the availability checker so that the progress dialog
            // can be closed and the client told when it runs.
            this.client.availability.zaa(
                this.client.getActivity().getApplicationContext(),
                new DialogDismisser(this, dialog)
            );
        } else {
            // No resolution path applies, so the failure and its client index go to the client's
            // own error handling.
            this.client.onError(result, this.connectionFailure.clientIndex);
        }
    }
}
