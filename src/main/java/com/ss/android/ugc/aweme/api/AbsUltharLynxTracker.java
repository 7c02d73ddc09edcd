/*
 * Implements the tracker contract by forwarding each report to one of two delegates supplied by a
 * subclass. The switch, enabled, status, log, event-name, event and warning reports go to
 * getEventTracker(). reportEnd and the other forwarding calls, most keyed by a long trace tag, go
 * to getLynxTracker(). Both getters are called fresh on every report and their results are not
 * null-checked, so a subclass must return a live delegate whenever a report can arrive. Nearly
 * every method is final, so subclasses mainly choose the delegates; reportEnd is not final and may
 * be overridden.
 */
package com.ss.android.ugc.aweme.api;

import app.feed.AdPageEvent;
import app.feed.LynxTracker;

import com.lynx.tasm.LynxError;

import java.util.Map;

public abstract class AbsUltharLynxTracker implements IUltharLynxTracker {

    /**
     * Delegate for the untagged reports and warnings; it is fetched again on each call rather than
     * cached here.
     */
    public abstract EventTracker getEventTracker();

    /**
     * Delegate for reportEnd and the trace-tagged reports; it is fetched again on each call rather
     * than cached here.
     */
    public abstract LynxTracker getLynxTracker();

    @Override
    public final void reportSwitch(boolean b) {
        getEventTracker().reportSwitch(b);
    }

    @Override
    public final void reportEnabled(boolean b) {
        getEventTracker().reportEnabled(b);
    }

    @Override
    public final void reportStatus(String name, int code) {
        getEventTracker().reportStatus(name, code);

    }

    @Override
    public final void reportLog(String message) {
        getEventTracker().reportLog(message);

    }

    @Override
    public final void reportEventName(String name) {
        getEventTracker().reportEventName(name);

    }

    @Override
    public final void reportEvent(AdPageEvent event) {
        getEventTracker().reportEvent(event);

    }

    @Override
    public final void reportError(long traceTag, LynxError error) {
        // reportError is the only method that feeds both delegates. The event tracker is called
        // first, so if it throws, the Lynx tracker never receives the error.
        getEventTracker().reportError(traceTag, error);

        getLynxTracker().reportError(traceTag, error);
    }

    @Override
    public void reportEnd() {
        getLynxTracker().reportEnd();
    }

    @Override
    public final void reportFinish(long traceTag) {
        getLynxTracker().reportFinish(traceTag);
    }

    @Override
    public final void reportResult(long traceTag) {
        getLynxTracker().reportResult(traceTag);

    }

    @Override
    public final void reportCancel(long traceTag) {
        getLynxTracker().reportCancel(traceTag);

    }

    @Override
    public final void reportData(long traceTag, Map<String, Object> data) {
        getLynxTracker().reportData(traceTag, data);

    }

    @Override
    public final void reportStart(long traceTag) {
    }

    @Override
    public final void reportFailure(long traceTag) {
        getLynxTracker().reportFailure(traceTag);

    }

    @Override
    public final void reportLatency(long traceTag) {
        getLynxTracker().reportLatency(traceTag);

    }

    @Override
    public final void reportFrame(long traceTag) {
        getLynxTracker().reportFrame(traceTag);
    }

    @Override
    public final void reportTiming(long traceTag) {
    }

    @Override
    public final void reportRetry(long traceTag) {
        getLynxTracker().reportRetry(traceTag);
    }

    @Override
    public final void reportCount(long traceTag) {
    }

    @Override
    public final void reportException(long traceTag, Throwable throwable) {
        getLynxTracker().reportException(traceTag, throwable);
    }

    @Override
    public final void reportMessage(long traceTag, String message) {
        getLynxTracker().reportMessage(traceTag, message);
    }

    @Override
    public final void reportWarning(String traceTag) {
        // Although the parameter is named traceTag, it is a String and goes to the event tracker,
        // not the Lynx tracker.
        getEventTracker().reportWarning(traceTag);
    }

    @Override
    public final void reportPerformance(long traceTag, Map<String, Object> performance, Map<String, Long> timings, String scene) {
    }

}
