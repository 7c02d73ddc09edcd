/*
 * Builds this view model's processor list: the base class's processors come first, then five
 * callbacks are appended in a fixed order covering immersion bar, app exit, activity reference,
 * translation type and window focus.
 */
package com.ss.android.ugc.aweme.activity;

import app.feed.BaseProcessor;
import app.feed.ActivityRefLifecycleCallback;
import app.feed.DefaultProcessorViewModel;
import app.feed.ExitAppLifecycleCallback;
import app.feed.ImmersionBarCallback;
import app.feed.MutableListUtils;
import app.feed.RefProcessor;
import app.feed.TranslationTypeCallback;
import app.feed.WindowFocusCallback;

import java.util.ArrayList;
import java.util.List;

public final class UltraLiteActivityViewModel 
extends DefaultProcessorViewModel {

    @Override
    public final List<BaseProcessor> initProcessors() {
        List<BaseProcessor> base = super.initProcessors();
        // Copies the base list so that appending works on a list owned by this method instead of
        // on whatever list the superclass returned.
        List<BaseProcessor> all = new ArrayList<>(base);
        
        // The callbacks are appended after every base processor, in array order.
        all.addAll(MutableListUtils.listOf(new RefProcessor[]{
            new ImmersionBarCallback(),
            new ExitAppLifecycleCallback(),
            new ActivityRefLifecycleCallback(),
            new TranslationTypeCallback(),
            new WindowFocusCallback()
        }));
        
        return all;
    }
}
