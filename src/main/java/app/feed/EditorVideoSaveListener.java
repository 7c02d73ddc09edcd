package app.feed;

import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerImpl;

import java.util.Collections;

/** Hands the editor's video-compile callbacks, with the video's output path, to the save manager. */
public final class EditorVideoSaveListener implements NativeCallback {
    public final SaveDeviceManagerImpl manager;
    public final ResultHolder<ErrorResult> saveTask;
    public final String path;

    public EditorVideoSaveListener(SaveDeviceManagerImpl manager, ResultHolder<ErrorResult> saveTask, String path) {
        this.manager = manager;
        this.saveTask = saveTask;
        this.path = path;
    }

    @Override
    public void onCallback(int type, long duration, double quality, String message) {
        manager.onVEEditorCallback(saveTask, Collections.singletonList(path), type, duration, quality, message == null ? "" : message);
    }
}
