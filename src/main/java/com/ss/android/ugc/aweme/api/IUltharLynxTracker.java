package com.ss.android.ugc.aweme.api;

import app.feed.EventTracker;
import app.feed.LynxTracker;

import android.os.Parcelable;

/**
 * Joins both tracker contracts and is Parcelable, so a tracker can travel in an Intent or Bundle.
 */
public interface IUltharLynxTracker extends Parcelable, EventTracker, LynxTracker {
}
