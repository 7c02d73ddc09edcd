/*
 * Styles the host activity's status and navigation bars from the first ImmersiveConfig in its
 * configuration, or from a default config, each time onSaveState runs. It first adjusts system UI
 * flags on API 26, then builds a TuxImmersionBar, sets each color or resource that is not -1, and
 * applies it. It then subscribes to ImmersiveConfig live data in the activity's subscribe store,
 * so later config values re-run parts of the styling through ImmersionPairCallback and
 * AnchorLoadCallback. Any failure is rethrown unchanged through sneakyThrow.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty1;

public final class ImmersionBarCallback extends RefProcessor {

    /**
     * Used whenever the configuration list holds no ImmersiveConfig.
     */
    public final ImmersiveConfig defaultConfig = new ImmersiveConfig();

    /**
     * Scans the configuration list from the start on every call and returns the first
     * ImmersiveConfig, so each getConfig() in onSaveState reads the list as it is at that moment.
     */
    public final ImmersiveConfig getConfig() {
        Iterator<ActivityConfig> iterator = configuration.getConfigs().iterator();
        Object obj1;
        do {
            if (!iterator.hasNext()) {
                obj1 = null;
                break;
            }
            obj1 = iterator.next();
        } while (!(obj1 instanceof ImmersiveConfig));

        ImmersiveConfig immersiveConfig = obj1 instanceof ImmersiveConfig
            ? (ImmersiveConfig) obj1
            : null;
        if (immersiveConfig == null) {
            immersiveConfig = this.defaultConfig;
        }

        return immersiveConfig;
    }

    /**
     * A visible status bar takes its dark-font setting from autoDarkEnable; with the status bar
     * hidden, no font is set here.
     */
    public final TuxImmersionBar createImmersionBar(FragmentActivity hostActivity) {
        TuxImmersionBar immersionBar = ImmersionBarFactory.create(hostActivity);
        if (!getConfig().hideStatusBar) {
            immersionBar.setDarkFont(getConfig().autoDarkEnable);
        }
        return immersionBar;
    }

    @Override
    public final void onSaveState(BaseProcessorActivity baseActivity, Bundle bundle) {
        try {
            super.onSaveState(baseActivity, bundle);
            boolean booleanValue = true;
            // On API level 26 only, syncs bit 16 of the decor view's system UI visibility with the
            // theme attribute R.attr.bjt; a set attribute also clears window flag 134217728.
            if (Build.VERSION.SDK_INT == 26) {
                TypedValue typedValue = new TypedValue();
                Window window = baseActivity.getWindow();
                // The attribute counts only when it resolves and its data is nonzero.
                boolean hasTransparentStatusBar = baseActivity.getTheme().resolveAttribute(R.attr.bjt, typedValue, true) && typedValue.data != 0;
                int flags = window.getDecorView().getSystemUiVisibility();
                int newFlags;
                if (hasTransparentStatusBar) {
                    window.clearFlags(134217728);
                    newFlags = flags | 16;
                } else {
                    // -17 is the complement of 16, so only that bit is cleared: flags 48 become
                    // 32, and flags 32 stay 32.
                    newFlags = flags & -17;
                }
                // Writes back only when a bit actually changed, so an unchanged decor view gets no
                // setSystemUiVisibility call.
                if (newFlags != flags) {
                    window.getDecorView().setSystemUiVisibility(newFlags);
                }
            }

            // The API 26 flag change above still stands when this returns early; only the bar and
            // the subscriptions are skipped.
            if (HomePageServiceImpl.getHomePageService(false).shouldSkipImmersion(baseActivity)) {
                return;
            }

            // With disable set, no bar is built and no observers are registered.
            if (!getConfig().disable) {
                TuxImmersionBar isi = createImmersionBar((FragmentActivity) baseActivity);
                // -1 marks a field as unset here and in the checks below, leaving that part of the
                // bar untouched.
                if (getConfig().statusBarColor != -1) {
                    isi.setBarColor(getConfig().statusBarColor);
                }
                getConfig();
                // init runs only when lightNavBar is set.
                if (getConfig().lightNavBar) {
                    isi.init();
                }

                // A hidden status bar gets dark mode with dark font off; a visible one gets normal
                // mode and autoDarkEnable as its font setting.
                if (getConfig().hideStatusBar) {
                    isi.setDarkMode(true);
                    isi.setDarkFont(false);
                } else {
                    isi.setDarkMode(false);
                    isi.setDarkFont(getConfig().autoDarkEnable);
                }

                if (getConfig().navigationBarColor != -1) {
                    isi.setTintColor(getConfig().navigationBarColor);
                }

                if (getConfig().navBarVisibility != -1) {
                    isi.setColorRes(getConfig().navBarVisibility);
                }

                if (getConfig().navBarStyle != -1) {
                    isi.setStatusBarColorRes(getConfig().navBarStyle);
                }

                if (getConfig().navBarAlpha != -1) {
                    isi.setStatusBarColor(getConfig().navBarAlpha);
                }

                if (FlagBoolConfig.isEnabled()) {
                    ReflectUtils.findField(TuxImmersionBar.class, "immersionBar").get(isi);
                }
                // None of the settings above reach the window until this apply.
                isi.immersionBar.apply();

                // The flag handed to every PropertyObserver below is false when the setting's
                // value is 0 and true for any other value.
                if (((Number) unnamed.ObserveModeSetting.lazyValue.getValue()).intValue() == 0) {
                    booleanValue = false;
                }
                KProperty1<ImmersiveConfig, ?> lazyOptionalDependency = FirstImmersiveProperty.INSTANCE;
                KProperty1<ImmersiveConfig, ?> lazyOptionalDependency2 = SecondImmersiveProperty.INSTANCE;
                // Index 0 selects the body that resets dark mode and font from the two selected
                // values.
                ImmersionPairCallback pairCallback = new ImmersionPairCallback(this, baseActivity, 0);
                // Each subscription gets its own ObjectRef, starting at null, passed into its
                // observer.
                ObjectRef objectRef = new ObjectRef<>();
                objectRef.element = null;
                // Subscribes only while hostRef is set and still yields the activity; otherwise
                // this block is skipped without error.
                Reference reference = hostRef;
                if (reference != null) {
                    BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference.get();
                    if (baseActivity2 != null) {
                        SubscribeStore subscribeStoreImpl = baseActivity2.getOwnerHolder().getSubscribeStore();
                        // Creates the StoreLiveData under ImmersiveConfig.class when absent, so
                        // all four subscriptions observe the same live data in this store.
                        if (!subscribeStoreImpl.subscribers.containsKey(ImmersiveConfig.class)) {
                            subscribeStoreImpl.subscribers.put(ImmersiveConfig.class, new StoreLiveData<>());
                        }
                        Map subscribers = subscribeStoreImpl.subscribers;
                        StoreLiveData mutableLiveData = (StoreLiveData) subscribers.get(ImmersiveConfig.class);
                        // Also replaces a null value stored under the key with a fresh
                        // StoreLiveData.
                        if (subscribers.containsKey(ImmersiveConfig.class) && mutableLiveData == null) {
                            mutableLiveData = new StoreLiveData<>();
                            subscribers.put(ImmersiveConfig.class, mutableLiveData);
                        }
                        if (!(mutableLiveData instanceof LiveData)) {
                            mutableLiveData = null;
                        }
                        if (mutableLiveData != null) {
                            // Maps each ImmersiveConfig to a pair of the first two properties and
                            // observes it with the activity as lifecycle owner, so LiveData drops
                            // the observer once the activity is destroyed.
                            Transformations.map(mutableLiveData, new PairSelector<>(lazyOptionalDependency, lazyOptionalDependency2)).observe(baseActivity2, new PropertyObserver<Pair<Object, Object>>(booleanValue, objectRef, (Function1<Pair<Object, Object>, Unit>) pair -> pairCallback.invoke(pair.getFirst(), pair.getSecond())));
                        }
                    }
                }

                // The next three blocks repeat the same subscription for one property each, using
                // AnchorLoadCallback indexes 4, 5 and 6.
                KProperty1<ImmersiveConfig, ?> lazyOptionalDependency3 = ThirdImmersiveProperty.INSTANCE;
                AnchorLoadCallback icnVar2 = new AnchorLoadCallback(this, baseActivity, 4);
                ObjectRef objectRef2 = new ObjectRef<>();
                objectRef2.element = null;
                Reference reference2 = hostRef;
                if (reference2 != null) {
                    BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference2.get();
                    if (baseActivity2 != null) {
                        SubscribeStore subscribeStoreImpl = baseActivity2.getOwnerHolder().getSubscribeStore();
                        if (!subscribeStoreImpl.subscribers.containsKey(ImmersiveConfig.class)) {
                            subscribeStoreImpl.subscribers.put(ImmersiveConfig.class, new StoreLiveData<>());
                        }
                        Map subscribers = subscribeStoreImpl.subscribers;
                        StoreLiveData mutableLiveData = (StoreLiveData) subscribers.get(ImmersiveConfig.class);
                        if (subscribers.containsKey(ImmersiveConfig.class) && mutableLiveData == null) {
                            mutableLiveData = new StoreLiveData<>();
                            subscribers.put(ImmersiveConfig.class, mutableLiveData);
                        }
                        if (!(mutableLiveData instanceof LiveData)) {
                            mutableLiveData = null;
                        }
                        if (mutableLiveData != null) {
                            // Maps each config to the third property alone before observing.
                            Transformations.map(mutableLiveData, new StateMapper<>(lazyOptionalDependency3)).observe(baseActivity2, new PropertyObserver(booleanValue, objectRef2, icnVar2));
                        }
                    }
                }

                KProperty1<ImmersiveConfig, ?> lazyOptionalDependency4 = FourthImmersiveProperty.INSTANCE;
                AnchorLoadCallback icnVar3 = new AnchorLoadCallback(this, baseActivity, 5);
                ObjectRef objectRef3 = new ObjectRef<>();
                objectRef3.element = null;
                Reference reference3 = hostRef;
                if (reference3 != null) {
                    BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference3.get();
                    if (baseActivity2 != null) {
                        SubscribeStore subscribeStoreImpl = baseActivity2.getOwnerHolder().getSubscribeStore();
                        if (!subscribeStoreImpl.subscribers.containsKey(ImmersiveConfig.class)) {
                            subscribeStoreImpl.subscribers.put(ImmersiveConfig.class, new StoreLiveData<>());
                        }
                        Map subscribers = subscribeStoreImpl.subscribers;
                        StoreLiveData mutableLiveData = (StoreLiveData) subscribers.get(ImmersiveConfig.class);
                        if (subscribers.containsKey(ImmersiveConfig.class) && mutableLiveData == null) {
                            mutableLiveData = new StoreLiveData<>();
                            subscribers.put(ImmersiveConfig.class, mutableLiveData);
                        }
                        if (!(mutableLiveData instanceof LiveData)) {
                            mutableLiveData = null;
                        }
                        if (mutableLiveData != null) {
                            // Maps each config to the fourth property alone before observing.
                            Transformations.map(mutableLiveData, new StateMapper<>(lazyOptionalDependency4)).observe(baseActivity2, new PropertyObserver(booleanValue, objectRef3, icnVar3));
                        }
                    }
                }

                KProperty1<ImmersiveConfig, ?> lazyOptionalDependency5 = FifthImmersiveProperty.INSTANCE;
                AnchorLoadCallback icnVar4 = new AnchorLoadCallback(this, baseActivity, 6);
                ObjectRef objectRef4 = new ObjectRef<>();
                objectRef4.element = null;
                Reference reference4 = hostRef;
                if (reference4 != null) {
                    BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference4.get();
                    if (baseActivity2 != null) {
                        SubscribeStore subscribeStoreImpl = baseActivity2.getOwnerHolder().getSubscribeStore();
                        if (!subscribeStoreImpl.subscribers.containsKey(ImmersiveConfig.class)) {
                            subscribeStoreImpl.subscribers.put(ImmersiveConfig.class, new StoreLiveData<>());
                        }
                        Map subscribers = subscribeStoreImpl.subscribers;
                        StoreLiveData mutableLiveData = (StoreLiveData) subscribers.get(ImmersiveConfig.class);
                        if (subscribers.containsKey(ImmersiveConfig.class) && mutableLiveData == null) {
                            mutableLiveData = new StoreLiveData<>();
                            subscribers.put(ImmersiveConfig.class, mutableLiveData);
                        }
                        if (!(mutableLiveData instanceof LiveData)) {
                            mutableLiveData = null;
                        }
                        if (mutableLiveData != null) {
                            // Maps each config to the fifth property alone before observing.
                            Transformations.map(mutableLiveData, new StateMapper<>(lazyOptionalDependency5)).observe(baseActivity2, new PropertyObserver(booleanValue, objectRef4, icnVar4));
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable itself, checked or not, rather than wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through untouched; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * A callback of two values for the pair subscription in onSaveState: first is the
     * ImmersionBarCallback, second its activity, and index picks the body.
     */
    public static final class ImmersionPairCallback implements Function2<Object, Object, Unit> {
        public final Object first;
        public final Object second;
        /**
         * Only 0 has a body; any other value makes invoke do nothing but return Unit.
         */
        public final int index;

        public ImmersionPairCallback(Object first, Object second, int index) {
            this.first = first;
            this.second = second;
            this.index = index;
        }

        @Override
        public Unit invoke(Object a, Object b) {
            if (this.index == 0) {
                // hideStatusBar and autoDarkEnable changed: the bar fonts are set again as in
                // onSaveState, where a hidden status bar forces dark mode and a light font.
                boolean hideStatusBar = (Boolean) a;
                boolean autoDarkEnable = (Boolean) b;
                // A fresh bar is built and applied on each new pair of values.
                TuxImmersionBar bar = ((ImmersionBarCallback) this.first).createImmersionBar((FragmentActivity) this.second);
                if (hideStatusBar) {
                    bar.setDarkMode(true);
                    bar.setDarkFont(false);
                } else {
                    bar.setDarkMode(false);
                    bar.setDarkFont(autoDarkEnable);
                }
                bar.immersionBar.apply();
            }
            return Unit.INSTANCE;
        }
    }
}
