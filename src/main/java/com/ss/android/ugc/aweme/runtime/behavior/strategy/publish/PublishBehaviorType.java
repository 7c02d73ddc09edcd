package com.ss.android.ugc.aweme.runtime.behavior.strategy.publish;

/** What happened at a publish stage. */
public enum PublishBehaviorType {
    START,
    SUCCESS,
    FAILED,
    EVENT
}
