/*
 * Runnable that fetches a listeners snapshot from the given SettingsManager and calls onChanged on
 * each entry, cast to GeckoListener; a null snapshot notifies nobody.
 */
package com.bytedance.ies.abmock;

import app.feed.GeckoListener;

public final class SettingsNotifyTask implements Runnable {
    public final SettingsManager manager;

    public SettingsNotifyTask(SettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Object[] snapshot = SettingsManager.listenersSnapshot(manager);
        if (snapshot != null) {
            Object[] listeners = snapshot;
            for (Object geckoListener : listeners) {
                ((GeckoListener) geckoListener).onChanged();
            }
        }
    }
}
