/*
 * When the account service has user JSON, this fetches the user settings and saves their JSON text
 * together with it through saveCreationSetting. A fetch failure is swallowed and nothing is saved.
 * The task always returns Unit.
 */
package app.feed;

import com.google.gson.JsonElement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveUserJsonTask<V> implements Callable {
    public static final SaveUserJsonTask INSTANCE = new SaveUserJsonTask<>();

    @Override
    public final Object call() {
        Object obj;
        String userJson = ProfileRepository.accountService.getUserJson();
        if (userJson != null) {
            Object iVar = null;
            try {
                // Any Throwable from the fetch is caught into an ErrorWrapper so the task never
                // throws.
                obj = ProfileRepository.fetchUserSettings();
            } catch (Throwable th) {
                obj = new ErrorWrapper(th);
            }
            // Only a result that is not an ErrorWrapper is used, and it is cast to JsonElement.
            if (!(obj instanceof ErrorWrapper)) {
                iVar = obj;
            }
            JsonElement iVar2 = (JsonElement) iVar;
            if (iVar2 != null) {
                ProfileRepository.saveCreationSetting(userJson, iVar2.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
