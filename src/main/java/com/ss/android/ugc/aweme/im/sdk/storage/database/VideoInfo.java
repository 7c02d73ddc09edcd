/*
 * Mutable holder for one video item id, with a setter but no getter.
 */
package com.ss.android.ugc.aweme.im.sdk.storage.database;

public final class VideoInfo {

    public String itemId;

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
