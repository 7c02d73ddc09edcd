// Stand-in for the outside Hubble service-locator library's module lifecycle hook: when the
// lifecycle a module is scoped to is destroyed, the module leaves its parent and drops its
// components, so nothing it bound outlives that scope.
package com.bytedance.android.hubble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feed.ServiceModule;

public final class HubbleModule2 implements LifecycleEventObserver {
    public final ServiceModule module;

    public HubbleModule2(ServiceModule module) {
        this.module = module;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        ServiceModule parent = module.getParent();
        if (parent != null) {
            parent.getChildren().remove(module);
            module.setParent(null);
        }
        module.getComponents().clear();
        module.getAliases().clear();
    }
}
