/*
 * Registers the device's Firebase Instance ID token for push. fetchAndRegister asks Firebase for
 * the instance ID asynchronously and, on success, passes the token to registerWithToken; failures
 * are reported through PushEventReporter with codes 1031 or 1032. registerWithToken runs a
 * RegistrationRunnable at once when the account manager has a user or consent is granted, and
 * otherwise leaves it to consent and account listeners. register is a separate path that runs a
 * RegistrationTask, queued when called on the main thread.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.evvedor.registration.RegistrationRunnable;
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.TpcConsentServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class FcmRegistrar {

    public static void register(Context applicationContext, RegistrationParams params) {
        try {
            // The application context is passed so the task does not hold an activity.
            RegistrationTask registrationTask = new RegistrationTask(applicationContext.getApplicationContext(), params);
            // Hand the work off when called on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BaseTask.execute(registrationTask);
                return;
            }
            // Off the main thread the task runs synchronously on the caller's thread.
            registrationTask.run();
        } catch (Throwable unused) {
        }
    }

    public static void fetchAndRegister(Context args, int i) {
        try {
            final Context context = args;
            final int source = i;
            // The callback runs later on completion, using the context and source captured in the
            // finals above.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public final void onComplete(Task<InstanceIdResult> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        FcmRegistrar.registerWithToken(context, task.getResult().getToken(), source);
                    } else {
                        // Code 1031 covers a failed task or a null result; 5 is the push type
                        // PushDispatcher routes here.
                        PushEventReporter.report(5, source, 1031);
                    }
                }
            });
        } catch (Throwable th) {
            // Code 1032 covers a throw while starting the request, with its stack trace attached.
            PushEventReporter.report(5, i, 1032, Log.getStackTraceString(th));
        }
    }

    public static void registerWithToken(Context context, String token, int i) {
        if (context == null) {
            // Code 1011 marks a null context, as in PushDispatcher.
            PushEventReporter.report(5, i, 1011);
            return;
        }
        TokenPayload payload = new TokenPayload(token, i);
        RegistrationRunnable registrationRunnable = new RegistrationRunnable(context, payload);
        ITpcConsentService consentService = TpcConsentServiceImpl.getInstance();
        if (AccountManager.getInstance().hasUser() || consentService.isConsentGranted()) {
            registrationRunnable.run();
            return;
        }
        // Otherwise defer the registration to the consent and account callbacks
        ConsentRunnable consentRunnable = new ConsentRunnable(registrationRunnable, consentService);
        TpcConsentServiceImpl.getInstance().addConsentListener(consentRunnable);
        // Both listeners wrap the same registrationRunnable, so either event can start it.
        AccountManager.getInstance().addListener(new MainThreadTask(registrationRunnable));
    }

    public static void registerFromLambda(Context context, RegistrationParams params) {
        // Plain forwarder to register.
        register(context, params);
    }
}
