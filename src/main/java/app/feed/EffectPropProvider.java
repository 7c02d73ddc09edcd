/*
 * Contract for the effect-prop feature. It hands out the fragment classes for the prop panel and
 * the front/back camera switch. It exposes the first effect's icon and the current effect as
 * LiveData tied to a LifecycleOwner. It also lets callers reuse, clear or fetch effects by id.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;

public interface EffectPropProvider {

    /**
     * 首个特效道具的 icon
     */
    LiveData<Pair<String, Boolean>> firstEffectIcon(LifecycleOwner owner);

    /**
     * 设置提示的父布局
     */
    void tipsParent(LifecycleOwner owner, ViewGroup viewGroup);

    /**
     * 特效道具 Fragment
     */
    TypedClassRef<? extends Fragment> providePropFragment();

    /**
     * 前后镜头切换 Fragment
     */
    TypedClassRef<? extends Fragment> provideReverseCameraFragment();

    /**
     * 复用特效
     */
    void reuse(LifecycleOwner owner, String entrance, String stickerId);

    /**
     * 清空特效
     */
    void clearCurrentEffect(LifecycleOwner owner);

    /**
     * 当前特效
     */
    LiveData<Pair<PropItemModel, CreateAnchorInfo>> currentEffect(LifecycleOwner owner);

    /**
     * Takes the prop ids as one String and returns a task that produces a String result.
     */
    TaskExecutor<String> fetchEffects(String propIds);
}
