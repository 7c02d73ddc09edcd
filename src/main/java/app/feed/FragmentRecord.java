package app.feed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A page of a fragment stack or panel: the fragment class to build, the container view it goes
 * in, its tag, how it is launched and animated, and whether it starts visible and keeps its state.
 * A panel's view id is its container and its part name is its tag.
 */
public class FragmentRecord<T> {
    public final ClassRefWrapper provider;
    public int containerId;
    public String tag;
    public LaunchMode launchMode = LaunchMode.STANDARD;
    public AnimationSpec animation;
    public boolean visible = true;
    public boolean retainState;

    public FragmentRecord(ClassRefWrapper provider) {
        this.provider = provider;
    }

    public FragmentRecord(KClass<? extends T> fragmentClass) {
        this(new ClassRef<T>(JvmClassMappingKt.getJavaClass(fragmentClass)));
    }

    /** Sets the page's enter and exit animations: the given body fills a fresh AnimationSpec. */
    public void applyAnimation(Function1<? super AnimationSpec, ?> setup) {
        AnimationSpec spec = new AnimationSpec();
        setup.invoke(spec);
        this.animation = spec;
    }

    /** A new instance of the page's fragment class, made through its no-argument constructor. */
    public Object factory() {
        try {
            return provider.getJClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can not create fragment " + provider.getJClass().getName(), e);
        }
    }

    public int getType() {
        return this.containerId;
    }

    public void setType(int type) {
        this.containerId = type;
    }

    public int getViewId() {
        return this.containerId;
    }

    public void setViewId(int viewId) {
        this.containerId = viewId;
    }

    public String getName() {
        return this.tag;
    }

    public void setName(String name) {
        this.tag = name;
    }

    public String getPartName() {
        return this.tag;
    }

    public void setPartName(String partName) {
        this.tag = partName;
    }
}
