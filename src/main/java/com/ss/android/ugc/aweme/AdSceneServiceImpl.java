package com.ss.android.ugc.aweme;

/** The service the locator registers for IAdSceneService; no caller asks it for anything. */
public final class AdSceneServiceImpl {
}
