/*
 * Builds a new CreativeToolUploadImp by reflection through its no-argument constructor on every
 * get call. A missing class, an inaccessible constructor or an exception thrown by the constructor
 * reaches the caller unchecked.
 */
package app.feed;

import java.util.Objects;

public final class UploadApiFactoryOne<T> implements CachedServiceProvider {
    public static final UploadApiFactoryOne INSTANCE = new UploadApiFactoryOne<>();

    @Override
    public final Object get() {
        try {
            Object aboutMeExt = Class.forName("com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolUploadImp")
                    .newInstance();
            Objects.requireNonNull(aboutMeExt, "");
            return aboutMeExt;
        } catch (Throwable e) {
            // sneakyThrow throws e itself; the throw written here only ends the branch for Java's
            // flow checking.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
