package com.ss.android.ugc.aweme.notice;

/** The service the locator registers for INoticeService; no caller asks it for anything. */
public final class NoticeServiceImpl {
}
