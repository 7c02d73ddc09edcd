package com.ss.android.ugc.aweme.businessImpl;

/** The service the locator registers for IVideoRecordService; no caller asks it for anything. */
public final class VideoRecordImpl {
}
