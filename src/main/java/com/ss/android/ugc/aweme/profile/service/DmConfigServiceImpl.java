package com.ss.android.ugc.aweme.profile.service;

/** The service the locator registers for IDmConfigService; no caller asks it for anything. */
public final class DmConfigServiceImpl {
}
