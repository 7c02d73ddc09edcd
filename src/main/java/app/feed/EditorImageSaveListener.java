package app.feed;

import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerImpl;

import java.util.List;

/** Hands the editor's image-compile callbacks, with the image output paths, to the save manager. */
public final class EditorImageSaveListener implements NativeCallback {
    public final SaveDeviceManagerImpl manager;
    public final ResultHolder<ErrorResult> saveTask;
    public final List<String> paths;

    public EditorImageSaveListener(SaveDeviceManagerImpl manager, ResultHolder<ErrorResult> saveTask, List<String> paths) {
        this.manager = manager;
        this.saveTask = saveTask;
        this.paths = paths;
    }

    @Override
    public void onCallback(int type, long duration, double quality, String message) {
        manager.onVEEditorCallback(saveTask, paths, type, duration, quality, message == null ? "" : message);
    }
}
