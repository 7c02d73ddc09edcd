package com.ss.android.ugc.aweme.emoji;

/** The service the locator registers for IEmojiDependentService; no caller asks it for anything. */
public final class EmojiDependentServiceImpl {
}
