package common;

import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager;
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerImpl;

/** Holds the one SaveDeviceManager of the app (SaveDeviceManager.Companion is DEFAULT). */
public final class SaveDeviceManagerHolder {
    public static final SaveDeviceManagerHolder DEFAULT = new SaveDeviceManagerHolder();
    public static final SaveDeviceManager instance = new SaveDeviceManagerImpl();

    private SaveDeviceManagerHolder() {
    }
}
