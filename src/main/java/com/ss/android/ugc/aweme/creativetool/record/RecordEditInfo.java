package com.ss.android.ugc.aweme.creativetool.record;

/**
 * The group and challenge ids that the record page's edit events carry (group_id and challenge_id of
 * AnalyticsEvents.addEditParams). Null until set; the events then send them as null.
 */
public final class RecordEditInfo {
    public String groupId;

    public String challengeId;
}
