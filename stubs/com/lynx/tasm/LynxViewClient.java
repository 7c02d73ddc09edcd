// Stand-in for the outside hybrid page framework (Lynx): the listener a page view reports its
// load steps, errors and timings to. Each callback does nothing unless overridden.
package com.lynx.tasm;

import app.feed.ScrollMonitorEvent;

import java.util.Map;

public abstract class LynxViewClient {
    /** The page started loading. */
    public void L() {
    }

    /** The page loaded. */
    public void LB() {
    }

    /** The first screen was laid out. */
    public void LBL() {
    }

    /** The page was updated after hydration. */
    public void LF() {
    }

    /** Loading failed. */
    public void L(LynxError error) {
    }

    /** A script error at run time. */
    public void LB(LynxError error) {
    }

    /** The template could not be used. */
    public void LBL(LynxError error) {
    }

    /** An error the page cannot recover from. */
    public void LC(LynxError error) {
    }

    /** A named event of the page. */
    public void L(String event) {
    }

    /** The page's url changed. */
    public void LB(String url) {
    }

    /** The template url in use. */
    public void LBL(String url) {
    }

    /** An element started scrolling. */
    public void L(ScrollMonitorEvent event) {
    }

    /** An element stopped scrolling. */
    public void LB(ScrollMonitorEvent event) {
    }

    /** An element was flung and is settling. */
    public void LBL(ScrollMonitorEvent event) {
    }

    /** Redirects an image url; null keeps it. */
    public String LC(String url) {
        return null;
    }

    /** First load timings. */
    public void L(LynxPerfMetric metric) {
    }

    /** Update timings. */
    public void LB(LynxPerfMetric metric) {
    }

    public void onTimingSetup(Map<String, Object> timing) {
    }

    public void L(Map<String, Object> timing, Map<String, Long> updateTiming, String flag) {
    }
}
