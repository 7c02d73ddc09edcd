/*
 * Contract for saving an edited video to the device. save starts from a publish context, editor
 * and media type; state and toast visibility are observed as LiveData, and a failure error code
 * can be read or set.
 */
package com.ss.android.ugc.aweme.creativetool.edit.save;

import app.feed.MediaType;
import common.SaveDeviceManagerHolder;
import app.feed.SaveState;
import app.feed.VideoEditor;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public interface SaveDeviceManager {
    /**
     * Exposes the holder's default instance as a constant on the interface.
     */
    SaveDeviceManagerHolder Companion = SaveDeviceManagerHolder.DEFAULT;

    void cancel(Integer num);

    Integer getSaveFailedErrorCode();
    LiveData<SaveState> getState();
    LiveData<Boolean> getToastShow();

    void save(PublishContext publishContext, VideoEditor videoEditor, MediaType mediaType);

    void setSaveFailedErrorCode(Integer num);
    void toastVisibleChanged(boolean z);
}
