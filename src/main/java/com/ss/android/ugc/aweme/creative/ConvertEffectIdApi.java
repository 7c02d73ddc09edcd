/*
 * Declares one GET call that sends five query values and returns a TaskExecutor wrapping a
 * ConvertResponse.
 */
package com.ss.android.ugc.aweme.creative;

import app.feed.ConvertResponse;
import app.feed.GetRequest;
import app.feed.Query;
import app.feed.TaskExecutor;

public interface ConvertEffectIdApi {
    /**
     * type is a boxed Integer, so a caller can pass null for it, while mappingType is a primitive
     * int and cannot be null.
     */
    @GetRequest(value = "/effect/api/getConvertIds")
    TaskExecutor<ConvertResponse> convertEffectId(
            @Query(value = "access_key") String accessKey,
            @Query(value = "convert_type") Integer type,
            @Query(value = "effect_ids") String ids,
            @Query(value = "app_version") String appVersion,
            @Query(value = "mapping_type") int mappingType
    );
}
