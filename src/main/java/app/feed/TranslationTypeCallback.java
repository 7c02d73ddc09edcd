/*
 * Applies an activity transition to the host activity: with false on every start, and with true
 * once, on the first configuration change. The transition type comes from the first
 * TransitionConfig in the configuration, falling back to the launching intent's extra, and -1 when
 * neither gives a value.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.Reference;
import java.util.Iterator;

public final class TranslationTypeCallback extends RefProcessor {

    /**
     * Volatile, so the once-only check in onConfigChanged sees writes made on other threads;
     * nothing resets it.
     */
    public volatile boolean applied;

    private int getTranslationType() {
        Reference reference = hostRef;
        Activity activity;
        Intent intent;
        // A cleared or missing host reference leaves intent null.
        if (reference != null && (activity = (Activity) reference.get()) != null) {
            intent = activity.getIntent();
        } else {
            intent = null;
        }

        Iterator<ActivityConfig> iterator = configuration.getConfigs().iterator();
        Object obj1;
        do {
            if (!iterator.hasNext()) {
                obj1 = null;
                break;
            }
            obj1 = iterator.next();
        } while (!(obj1 instanceof TransitionConfig));

        TransitionConfig transitionConfig = obj1 instanceof TransitionConfig ? (TransitionConfig) obj1 : null;
        Integer translationType;
        // A TransitionConfig wins even when its transitionType is null: that case returns -1
        // without reading the intent.
        if (transitionConfig != null) {
            translationType = transitionConfig.transitionType;
        } else {
            if (intent == null) {
                return -1;
            }
            // A missing extra yields -1.
            translationType = intent.getIntExtra("activity_translation_type", -1);
        }
        return translationType != null ? translationType : -1;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Reference reference = hostRef;
        if (reference != null) {
            BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference.get();
            if (baseActivity2 != null) {
                ActivityTransitions.apply(baseActivity2, getTranslationType(), false);
            }
        }
    }

    @Override
    public final void onConfigChanged(BaseProcessorActivity baseActivity) {
        super.onConfigChanged(baseActivity);
        if (!this.applied) {
            Reference reference = hostRef;
            if (reference != null) {
                BaseProcessorActivity baseActivity2 = (BaseProcessorActivity) reference.get();
                if (baseActivity2 != null) {
                    ActivityTransitions.apply(baseActivity2, getTranslationType(), true);
                }
            }
            // Set even when the host activity is gone, so a later change does not retry.
            this.applied = true;
        }
    }
}
