/*
 * Declares one request that sends a device record status as a query parameter and returns JSON.
 */
package com.ss.android.ugc.aweme.login.savelogin.api;

import app.feed.RequestUrl;
import app.feed.Query;
import app.feed.TaskExecutor;

import com.google.gson.JsonObject;

public interface SaveLoginApi {

   @RequestUrl("/passport/user/device_record_status/set/")
   TaskExecutor<JsonObject> setDeviceRecordStatus(@Query("user_device_record_status") int recordStatus);
}
