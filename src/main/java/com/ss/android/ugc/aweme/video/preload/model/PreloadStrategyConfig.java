package com.ss.android.ugc.aweme.video.preload.model;

import java.util.List;

/** A preload strategy: the preload tasks it runs, in order. */
public class PreloadStrategyConfig {
    public List<PreloadTask> tasks;
}
