/*
 * Hands back a class reference to SpeedSelectorFragment as the record speed fragment, and
 * registers the FFmpeg module on every call before returning it.
 */
package com.ss.android.ugc.aweme.creativetool.speed;

import app.feed.ClassRef;
import app.feed.TypedClassRef;
import app.feed.VesdkLiteModuleRegistry;
import app.feed.RecordSpeedProvider;
import app.feed.SpeedSelectorFragment;

import androidx.fragment.app.Fragment;

public final class DefaultRecordSpeedApi implements RecordSpeedProvider {
    public final TypedClassRef<? extends Fragment> provideRecordSpeedFragment() {
        VesdkLiteModuleRegistry.registerFFmpegModule();
        // The raw cast drops the generic parameter so the plain ClassRef can be returned as the
        // generic TypedClassRef type; the type argument is not checked at runtime.
        return (TypedClassRef<? extends Fragment>) (TypedClassRef) new ClassRef(SpeedSelectorFragment.class);
    }
}
