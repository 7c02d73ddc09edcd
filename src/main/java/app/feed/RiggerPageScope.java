package app.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Page-level view models: the one held by the page the fragment belongs to (see RiggerVMResolver). */
public final class RiggerPageScope {
    private RiggerPageScope() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(Fragment fragment, KClass<T> modelClass) {
        return (T) RiggerVMResolver.obtainVM(fragment, new ClassRef(JvmClassMappingKt.getJavaClass(modelClass)));
    }
}
