/*
 * Tracks one page's lifecycle for reporting. The constructor builds a state machine that maps
 * lifecycle stages to tracker states: fragment attach, create, view creation, first draw, then
 * business-update start, success or failure, with DESTROY leading to ON_DESTROY. Report params
 * from setPage, setSource and setExtra go into coreData. The event sink is built over the same
 * coreData, so the events and errors it receives sit beside those params. The tracker handle is
 * produced through LazyFactory. When parcelled, the session id, the container type name and
 * coreData are written in that order, and CREATOR must read them back in the same order.
 */
package com.ss.android.ugc.aweme.tracker.native_;

import app.feed.IndexedFunction;
import app.feed.TrackerBase;
import app.feed.EventSink;
import app.feed.FragmentTracker;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.NativeTrackerCreator;
import app.feed.PageLifecycleStage;
import app.feed.ProfileTrackerHandle;
import app.feed.PageFlowBuilder;
import app.feed.PageFlow;
import app.feed.PageStateMachine;
import app.feed.TrackerEventSink;
import app.feed.TrackerState;
import app.feed.ContainerType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.ss.android.ugc.aweme.data.UltharCoreData;

public final class UltharNativeTracker extends TrackerBase implements Parcelable {
    /**
     * Returned by getTrackerKey and written first to the parcel.
     */
    public String sessionId;

    /**
     * Written to the parcel as its enum name(), so it must be non-null when writeToParcel runs or
     * that call throws NullPointerException.
     */
    public ContainerType sessionType;

    /**
     * Shared with eventSink: params stored here by the setters are held by the same object the
     * sink was built on.
     */
    public final UltharCoreData<TrackerState> coreData;

    /**
     * Read through getValue in getTrackerState; it is built from an IndexedFunction bound to this
     * tracker.
     */
    public final LazyFactoryValue trackerState;

    public final PageStateMachine<TrackerState, PageLifecycleStage> stateMachine;

    public final TrackerEventSink eventSink;

    /**
     * Rebuilds trackers from parcels written by writeToParcel and must follow its field order.
     */
    public static final Parcelable.Creator<UltharNativeTracker> CREATOR = new NativeTrackerCreator();

    public UltharNativeTracker(final String sessionId, final ContainerType sessionType, final UltharCoreData<TrackerState> coreData) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.coreData = coreData;

        // The machine starts in ON_INITIAL; only the stage/state pairs registered below are
        // defined as transitions.
        final PageFlowBuilder stateMachineBuilder = new PageFlowBuilder<>(TrackerState.ON_INITIAL, 0x10);

        // Main path: ON_INITIAL, then FRAGMENT_ATTACHED to ON_FRAGMENT_ATTACHED, ON_CREATE to
        // ON_CREATED, FRAGMENT_VIEW_CREATED to ON_FRAGMENT_VIEW_CREATED, and FIRST_DRAW to
        // ON_FIRST_DRAW.
        stateMachineBuilder.addTransition(
                TrackerState.ON_INITIAL,
                PageLifecycleStage.FRAGMENT_ATTACHED,
                TrackerState.ON_FRAGMENT_ATTACHED);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FRAGMENT_ATTACHED,
                PageLifecycleStage.ON_CREATE,
                TrackerState.ON_CREATED);
        // NO_NEED_BIZ_UPDATE can be reached from the attached, created, view-created and
        // first-draw states. From it, ON_CREATE, FRAGMENT_VIEW_CREATED or FIRST_DRAW put the page
        // back on the main path.
        stateMachineBuilder.addTransition(
                TrackerState.ON_FRAGMENT_ATTACHED,
                PageLifecycleStage.NO_NEED_BIZ_UPDATE,
                TrackerState.NO_NEED_BIZ_UPDATE);
        stateMachineBuilder.addTransition(
                TrackerState.ON_CREATED,
                PageLifecycleStage.FRAGMENT_VIEW_CREATED,
                TrackerState.ON_FRAGMENT_VIEW_CREATED);
        stateMachineBuilder.addTransition(
                TrackerState.ON_CREATED,
                PageLifecycleStage.NO_NEED_BIZ_UPDATE,
                TrackerState.NO_NEED_BIZ_UPDATE);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FRAGMENT_VIEW_CREATED,
                PageLifecycleStage.FIRST_DRAW,
                TrackerState.ON_FIRST_DRAW);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FRAGMENT_VIEW_CREATED,
                PageLifecycleStage.NO_NEED_BIZ_UPDATE,
                TrackerState.NO_NEED_BIZ_UPDATE);
        // A business update may start before first draw. FIRST_DRAW while updating then moves to
        // ON_FIRST_DRAW, and from there success or failure can still arrive.
        stateMachineBuilder.addTransition(
                TrackerState.ON_FRAGMENT_VIEW_CREATED,
                PageLifecycleStage.BIZ_UPDATE_START,
                TrackerState.ON_BIZ_UPDATING);
        stateMachineBuilder.addTransition(
                TrackerState.NO_NEED_BIZ_UPDATE,
                PageLifecycleStage.ON_CREATE,
                TrackerState.ON_CREATED);
        stateMachineBuilder.addTransition(
                TrackerState.NO_NEED_BIZ_UPDATE,
                PageLifecycleStage.FRAGMENT_VIEW_CREATED,
                TrackerState.ON_FRAGMENT_VIEW_CREATED);
        stateMachineBuilder.addTransition(
                TrackerState.NO_NEED_BIZ_UPDATE,
                PageLifecycleStage.FIRST_DRAW,
                TrackerState.ON_FIRST_DRAW);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FIRST_DRAW,
                PageLifecycleStage.BIZ_UPDATE_START,
                TrackerState.ON_BIZ_UPDATING);
        stateMachineBuilder.addTransition(
                TrackerState.ON_BIZ_UPDATING,
                PageLifecycleStage.FIRST_DRAW,
                TrackerState.ON_FIRST_DRAW);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FIRST_DRAW,
                PageLifecycleStage.BIZ_UPDATE_SUCCESS,
                TrackerState.ON_BIZ_UPDATE_SUCCESS);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FIRST_DRAW,
                PageLifecycleStage.BIZ_UPDATE_FAIL,
                TrackerState.ON_BIZ_UPDATE_FAILED);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FIRST_DRAW,
                PageLifecycleStage.BIZ_UPDATE_START,
                TrackerState.ON_BIZ_UPDATING);
        stateMachineBuilder.addTransition(
                TrackerState.ON_FIRST_DRAW,
                PageLifecycleStage.NO_NEED_BIZ_UPDATE,
                TrackerState.NO_NEED_BIZ_UPDATE);
        // Success or failure is accepted both from ON_BIZ_UPDATING and directly from
        // ON_FIRST_DRAW.
        stateMachineBuilder.addTransition(
                TrackerState.ON_BIZ_UPDATING,
                PageLifecycleStage.BIZ_UPDATE_SUCCESS,
                TrackerState.ON_BIZ_UPDATE_SUCCESS);
        stateMachineBuilder.addTransition(
                TrackerState.ON_BIZ_UPDATING,
                PageLifecycleStage.BIZ_UPDATE_FAIL,
                TrackerState.ON_BIZ_UPDATE_FAILED);
        // From either outcome, BIZ_UPDATE_START returns to ON_BIZ_UPDATING, so a page can refresh
        // many times.
        stateMachineBuilder.addTransition(
                TrackerState.ON_BIZ_UPDATE_SUCCESS,
                PageLifecycleStage.BIZ_UPDATE_START,
                TrackerState.ON_BIZ_UPDATING);
        stateMachineBuilder.addTransition(
                TrackerState.ON_BIZ_UPDATE_FAILED,
                PageLifecycleStage.BIZ_UPDATE_START,
                TrackerState.ON_BIZ_UPDATING);
        // DESTROY and ON_DESTROY are set as the builder's end action and end state, not registered
        // as a transition from each state.
        stateMachineBuilder.endAction = PageLifecycleStage.DESTROY;
        stateMachineBuilder.endState = TrackerState.ON_DESTROY;

        final PageFlow stateMachineConfig = stateMachineBuilder.build();

        this.stateMachine = new PageStateMachine<>(stateMachineConfig);
        // Built on coreData so events share the params that the setters put there.
        this.eventSink = new TrackerEventSink(coreData);
        this.trackerState = LazyFactory.create(new IndexedFunction(this, 0x87));
    }

    /** The page and source the tracked page reports under join the report params. */
    @Override
    public final void setPage(final String page) {
        coreData.params().put("page", page);
    }

    @Override
    public final void setSource(final String source) {
        // Stored under "source" in the same params that setPage writes "page" into.
        coreData.params().put("source", source);
    }

    /** Extra report fields; null adds none. */
    @Override
    public final void setExtra(final Map<String, String> extra) {
        if (extra != null) {
            coreData.appendParams(extra);
        }
    }

    /** A named event of the page joins its log through the lifecycle callback. */
    @Override
    public final void event(final String event) {
        // The second argument is always null for named events.
        eventSink.onEvent(event, null);
    }

    @Override
    public final void errorEvent(final String error) {
        // Errors go through the same sink call as event, also with a null second argument, so this
        // code does not mark them apart.
        eventSink.onEvent(error, null);
    }

    /** The key this tracker is kept under in UltharTrackerImpl.trackers: its session id. */
    public final String getTrackerKey() {
        return sessionId;
    }

    @Override
    public final ProfileTrackerHandle getTrackerState() {
        // The lazily produced value must be a FragmentTracker, or this cast throws
        // ClassCastException.
        return (FragmentTracker) trackerState.getValue();
    }

    @Override
    public final EventSink getLifecycleCallback() {
        return eventSink;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Order here is the read order for CREATOR: the id, then the type name, then coreData.
        parcel.writeString(sessionId);
        parcel.writeString(sessionType.name());

        // Flags are passed as 0 whatever flags this method received.
        coreData.writeToParcel(parcel, 0x0);
    }
}
