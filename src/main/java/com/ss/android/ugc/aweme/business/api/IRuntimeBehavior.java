package com.ss.android.ugc.aweme.business.api;

/** Takes reports of what the app did at run time (a publish that succeeded or failed, ...). */
public interface IRuntimeBehavior {
    /** type names the behaviour ("publish"); data is its model as JSON. */
    void report(String type, String data);
}
