/*
 * Static accessor returning the shared SaveDeviceManagerHolder.instance.
 */
package com.ss.android.ugc.aweme.creativetool.edit.save;

import common.SaveDeviceManagerHolder;

public final class SaveDeviceManagerProvider {
    public static SaveDeviceManager get() {
        return SaveDeviceManagerHolder.instance;
    }
}
