/*
 * Marker type adding nothing beyond the ad event sink contract it extends.
 */
package com.ss.android.ugc.aweme.ad.splash.report;

import app.feed.AdEventSink;

public interface ITakeoverEventLogger extends AdEventSink {}
