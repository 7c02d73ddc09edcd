package com.ss.android.ugc.aweme.video.preload.model;

/** One task of a preload strategy; a default-built task carries the strategy's defaults. */
public class PreloadTask implements app.feed.PreloadSource {
}
