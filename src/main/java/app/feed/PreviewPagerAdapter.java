/*
 * A pager adapter whose page count and per-page configuration come from two supplied functions.
 * Each requested page is a new CommonPreviewFragment that carries its config in its arguments
 * bundle.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreviewPagerAdapter extends FragmentSwitcherAdapter {
    public Function1<? super Integer, CommonPreviewConfig> configProvider;
    public Function0<Integer> countProvider;

    @Override
    public final Object getItem(int i) {
        // The position is boxed and passed to configProvider. A new fragment is built on every
        // call; nothing is cached here.
        CommonPreviewConfig commonPreviewConfig = (CommonPreviewConfig) this.configProvider.invoke(Integer.valueOf(i));
        Fragment commonPreviewFragment = new CommonPreviewFragment();
        Bundle bundle = new Bundle();
        // Stored under key_preview_config; whatever reads the arguments must use the same key.
        bundle.putParcelable("key_preview_config", commonPreviewConfig);
        commonPreviewFragment.setArguments(bundle);
        return commonPreviewFragment;
    }

    @Override
    public final int getCount() {
        // The provider is queried on every call, so the count follows its current value.
        return ((Number) this.countProvider.invoke()).intValue();
    }

    public PreviewPagerAdapter(FragmentManager fragmentManagerCompat, Function0<Integer> function0, Function1<? super Integer, CommonPreviewConfig> function1) {
        super(fragmentManagerCompat);
        this.countProvider = function0;
        this.configProvider = function1;
    }
}
