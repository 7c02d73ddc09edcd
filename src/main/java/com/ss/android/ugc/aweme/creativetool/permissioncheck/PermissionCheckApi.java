/*
 * Declares the permission check GET endpoint, whose check_entities query carries a MusicItemList
 * and whose reply is a ResultListResponse wrapped in an ApiCall, next to a holder that
 * LazyFactory.lazy creates from a string-table entry.
 */
package com.ss.android.ugc.aweme.creativetool.permissioncheck;

import app.feed.ApiCall;
import app.feed.GetRequest;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.MusicItemList;
import app.feed.Query;
import app.feed.ResultListResponse;
import app.feed.StringTable;

public final class PermissionCheckApi {

    public final static LazyFactoryValue apiHolder = LazyFactory.lazy(StringTable.getEntry(318));


    public interface CheckPermissionRequest {
        /**
         * 权限检查
         */
        @GetRequest("/tiktok/v1/permission/check/")
        ApiCall<ResultListResponse> checkPermission(@Query("check_entities") MusicItemList checkList);
    }
}
