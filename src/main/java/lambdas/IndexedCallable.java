package lambdas;

import app.feed.ProfileRepository;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Background steps with no captures, chosen by index. 7 loads the signed-in user's profile (user
 * and settings) into the repository.
 */
public final class IndexedCallable implements Callable<Object> {
    public final int index;

    public IndexedCallable(int index) {
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 7:
                ProfileRepository.INSTANCE.syncUserInfo();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
