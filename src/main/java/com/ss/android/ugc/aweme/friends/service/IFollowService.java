/*
 * Declares the follow service contract on top of RelationDataCallbacks, which is where the
 * addListener and removeListener methods overridden in FollowServiceImpl come from, plus follow2
 * and the FollowStatus listener pair.
 */
package com.ss.android.ugc.aweme.friends.service;

import app.feed.RelationDataCallbacks;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFollowService extends RelationDataCallbacks {

    TaskExecutor<FollowStatus> follow2(Map<String, String> params, boolean isReFollow);

    void addFollowStatusListener(Function1<? super FollowStatus, Unit> listener);

    void removeFollowStatusListener(Function1<? super FollowStatus, Unit> listener);
}
