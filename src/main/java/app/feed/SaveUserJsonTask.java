package app.feed;

import com.google.gson.i;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveUserJsonTask<V> implements Callable {
    public static final SaveUserJsonTask INSTANCE = new SaveUserJsonTask<>();

    @Override
    public final Object call() {
        Object obj;
        String userJson = ProfileRepository.accountService.getUserJson();
        // Without stored user JSON, nothing is fetched. A failed or null settings fetch saves
        // nothing and does not throw.
        if (userJson != null) {
            Object iVar = null;
            try {
                obj = ProfileRepository.fetchUserSettings();
            } catch (Throwable th) {
                obj = new ErrorWrapper(th);
            }
            if (!(obj instanceof ErrorWrapper)) {
                iVar = obj;
            }
            i iVar2 = (i) iVar;
            if (iVar2 != null) {
                ProfileRepository.saveCreationSetting(userJson, iVar2.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
