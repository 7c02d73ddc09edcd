package com.ss.android.ugc.aweme.video.preload.model;

/** The engine preloader's settings from the preloader experiment; null while none are given. */
public class EnginePreloaderConfig {
}
