/*
 * Tracks the loading steps of one page shown through a BULLET or SPARK engine. The constructor
 * picks a PageFlow of PageState transitions for the engine and container type, wraps it in a
 * PageStateMachine, and shares that machine and a UltharCoreData step table with the event
 * reporter, step tracker and monitor reporter it creates. Load callbacks become LynxPageAction
 * values and reach the machine through reportStep with a time parameter. reportEnd unregisters the
 * monitor reporter's five EventBus observers and removes it from the shared instance collection.
 * writeToParcel writes the url, engine name and container name, then the core data, in that order.
 */
package com.ss.android.ugc.aweme.tracker.lynx;

import app.feed.ContainerType;
import app.feed.NoCaptureLambda;
import app.feed.EngineType;
import app.feed.EventBus;
import app.feed.FragmentTracker;
import app.feed.IllegalFeedTypeException;
import app.feed.LazyFactory;
import app.feed.LynxEventReporter;
import app.feed.LynxMonitorReporter;
import app.feed.LynxTracker;
import app.feed.LynxTrackerCreator;
import app.feed.MapUtils;
import app.feed.LynxPageAction;
import app.feed.PageFlow;
import app.feed.PageFlowBuilder;
import app.feed.PageFlowTransitions;
import app.feed.PageState;
import app.feed.PageStateMachine;
import app.feed.PageStepTracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.api.AbsUltharLynxTracker;
import com.ss.android.ugc.aweme.api.EventTracker;
import com.ss.android.ugc.aweme.data.UltharCoreData;

import kotlin.Pair;

public class UltharLynxLynxTracker extends AbsUltharLynxTracker implements Parcelable {

    /**
     * Built from the flow chosen in the constructor, and passed to all three helper objects, so
     * their step reports come from the same state.
     */
    public PageStateMachine<PageState, LynxPageAction> stateMachine;

    public EngineType engineType;

    /**
     * setUrl replaces this field, but coreData keeps the url it was built with; writeToParcel
     * writes this field.
     */
    public String sourceUrl;

    public final PageStepTracker pageStepTracker;

    public ContainerType containerType;

    /**
     * One StepInfo per PageState; the step tracker and the monitor reporter both record into this
     * same instance.
     */
    public UltharCoreData<PageState> coreData;

    /**
     * Returned by getLynxTracker.
     */
    public final LynxEventReporter eventHandler;

    /**
     * Returned by getEventTracker; reportEnd unregisters its EventBus observers.
     */
    public final LynxMonitorReporter bizUpdateTracker;

    /** When the template fetch was triggered (LynxFetchHandler stamps it). */
    private long triggerTime;

    /** Whether the template came from memory or from the built-in package, as the loader reported. */
    private boolean fromMemory;

    private boolean fromBuiltin;

    /**
     * Builds a step table for 16 states, starting at ON_INITIAL, tagged with the url and the
     * engine's label. Only the ON_INITIAL step gets timestamps here; a null engineType throws at
     * engineType.label.
     */
    private static UltharCoreData<PageState> createData(String sourceUrl, EngineType engineType) {
        // the last StepInfo argument is the mask of parameters left at their defaults
        UltharCoreData.StepInfo<PageState> initialStep = new UltharCoreData.StepInfo<>(PageState.ON_INITIAL, false, 60);
        // Start and end share one timestamp, so the initial step has zero duration.
        initialStep.endTime = initialStep.startTime = System.currentTimeMillis();
        return new UltharCoreData<>(
            PageState.ON_INITIAL,
            MapUtils.toMap(
                new Pair<>(
                    PageState.ON_INITIAL,
                    initialStep
                ),

                // page create flow
                new Pair<>(
                    PageState.ON_PAGE_CREATED,
                    new UltharCoreData.StepInfo<>(PageState.ON_PAGE_CREATED, false, 62)
                ),
                new Pair<>(
                    PageState.ON_SCHEMA_PROCESSING,
                    new UltharCoreData.StepInfo<>(PageState.ON_SCHEMA_PROCESSING, false, 62)
                ),
                new Pair<>(
                    PageState.ON_CONTAINER_PROCESSING,
                    new UltharCoreData.StepInfo<>(PageState.ON_CONTAINER_PROCESSING, false, 62)
                ),
                new Pair<>(
                    PageState.ON_TEMPLATE_FILE_LOADING,
                    new UltharCoreData.StepInfo<>(PageState.ON_TEMPLATE_FILE_LOADING, false, 62)
                ),
                new Pair<>(
                    PageState.ON_LOAD_URL_FAILED,
                    new UltharCoreData.StepInfo<>(PageState.ON_LOAD_URL_FAILED, false, 60)
                ),
                new Pair<>(
                    PageState.ON_LANGUAGE_LOADING,
                    new UltharCoreData.StepInfo<>(PageState.ON_LANGUAGE_LOADING, false, 62)
                ),

                // lynx flow
                new Pair<>(
                    PageState.ON_LYNX_VIEW_CREATING,
                    new UltharCoreData.StepInfo<>(PageState.ON_LYNX_VIEW_CREATING, false, 62)
                ),
                new Pair<>(
                    PageState.ON_LYNX_LOADING_TEMPLATE,
                    new UltharCoreData.StepInfo<>(PageState.ON_LYNX_LOADING_TEMPLATE, false, 62)
                ),
                new Pair<>(
                    PageState.ON_LYNX_SETUP_SUCCESS,
                    new UltharCoreData.StepInfo<>(PageState.ON_LYNX_SETUP_SUCCESS, false, 60)
                ),
                new Pair<>(
                    PageState.ON_RECEIVED_FATAL_ERROR,
                    new UltharCoreData.StepInfo<>(PageState.ON_RECEIVED_FATAL_ERROR, false, 60)
                ),

                // biz update flow
                new Pair<>(
                    PageState.ON_BIZ_UPDATING,
                    new UltharCoreData.StepInfo<>(PageState.ON_BIZ_UPDATING, false, 60)
                ),
                new Pair<>(
                    PageState.ON_BIZ_UPDATE_SUCCESS,
                    new UltharCoreData.StepInfo<>(PageState.ON_BIZ_UPDATE_SUCCESS, false, 62)
                ),
                new Pair<>(
                    PageState.ON_BIZ_UPDATE_FAILED,
                    new UltharCoreData.StepInfo<>(PageState.ON_BIZ_UPDATE_FAILED, false, 62)
                ),

                // other status
                new Pair<>(
                    PageState.NO_NEED_BIZ_UPDATE,
                    new UltharCoreData.StepInfo<>(PageState.NO_NEED_BIZ_UPDATE, false, 60)
                ),
                new Pair<>(
                    PageState.ON_PAGE_FINISHED,
                    new UltharCoreData.StepInfo<>(PageState.ON_PAGE_FINISHED, false, 60)
                )
            ),
            sourceUrl,
            engineType.label
        );
    }

    public UltharLynxLynxTracker(
        String sourceUrl,
        EngineType engineType,
        ContainerType containerType
    ) {
        // createData runs before the engine check, so a NATIVE engine still builds its data before
        // the constructor throws.
        this(sourceUrl, engineType, containerType, createData(sourceUrl, engineType));
    }

    public UltharLynxLynxTracker(
        String sourceUrl,
        EngineType engineType,
        ContainerType containerType,
        UltharCoreData<PageState> coreData
    ) {
        this.sourceUrl = sourceUrl;
        this.engineType = engineType;
        this.containerType = containerType;
        this.coreData = coreData;

        PageFlow<PageState, LynxPageAction> flow;
        // NATIVE throws IllegalArgumentException, any other engine without a case throws
        // IllegalFeedTypeException, and a null engineType throws NullPointerException.
        switch (engineType) {
            case NATIVE:
                throw new IllegalArgumentException("");
            case BULLET:
                // Activity containers use the schema-first flow and branch from ON_PAGE_CREATED;
                // other containers use the page-create flow and branch from ON_SCHEMA_PROCESSING.
                // BULLET then goes to container processing and the template flow.
                if (containerType == ContainerType.ACTIVITY) {
                    PageFlowBuilder<PageState, LynxPageAction> builder = new PageFlowBuilder<>(
                        PageState.ON_INITIAL,
                        32
                    );
                    PageFlowTransitions.buildSchemaFirstFlow(builder);
                    builder.addTransition(
                        PageState.ON_PAGE_CREATED,
                        LynxPageAction.PROCESS_URL,
                        PageState.ON_CONTAINER_PROCESSING
                    );
                    PageFlowTransitions.buildTemplateFlow(builder);
                    PageFlowTransitions.buildLoadUrlFailedFlow(builder);
                    PageFlowTransitions.buildBizUpdateFlow(builder);
                    // Sets FINISH_PAGE as the end action, leading to ON_PAGE_FINISHED, for every
                    // flow built here.
                    builder.endAction = LynxPageAction.FINISH_PAGE;
                    builder.endState = PageState.ON_PAGE_FINISHED;
                    flow = builder.build();
                } else {
                    PageFlowBuilder<PageState, LynxPageAction> builder = new PageFlowBuilder<>(
                        PageState.ON_INITIAL,
                        32
                    );
                    PageFlowTransitions.buildPageCreateFlow(builder);
                    builder.addTransition(
                        PageState.ON_SCHEMA_PROCESSING,
                        LynxPageAction.PROCESS_URL,
                        PageState.ON_CONTAINER_PROCESSING
                    );
                    PageFlowTransitions.buildTemplateFlow(builder);
                    PageFlowTransitions.buildLoadUrlFailedFlow(builder);
                    PageFlowTransitions.buildBizUpdateFlow(builder);
                    builder.endAction = LynxPageAction.FINISH_PAGE;
                    builder.endState = PageState.ON_PAGE_FINISHED;
                    flow = builder.build();
                }
                break;
            // SPARK branches the same way per container type, but goes to Lynx view creation and
            // the Lynx load flow instead of container processing.
            case SPARK:
                if (containerType == ContainerType.ACTIVITY) {
                    PageFlowBuilder<PageState, LynxPageAction> builder = new PageFlowBuilder<>(
                        PageState.ON_INITIAL,
                        32
                    );
                    PageFlowTransitions.buildSchemaFirstFlow(builder);
                    builder.addTransition(
                        PageState.ON_PAGE_CREATED,
                        LynxPageAction.CREATE_LYNX_VIEW,
                        PageState.ON_LYNX_VIEW_CREATING
                    );
                    PageFlowTransitions.buildLynxLoadFlow(builder);
                    PageFlowTransitions.buildLoadUrlFailedFlow(builder);
                    PageFlowTransitions.buildBizUpdateFlow(builder);
                    builder.endAction = LynxPageAction.FINISH_PAGE;
                    builder.endState = PageState.ON_PAGE_FINISHED;
                    flow = builder.build();
                } else {
                    PageFlowBuilder<PageState, LynxPageAction> builder = new PageFlowBuilder<>(
                        PageState.ON_INITIAL,
                        32
                    );
                    PageFlowTransitions.buildPageCreateFlow(builder);
                    builder.addTransition(
                        PageState.ON_SCHEMA_PROCESSING,
                        LynxPageAction.CREATE_LYNX_VIEW,
                        PageState.ON_LYNX_VIEW_CREATING
                    );
                    PageFlowTransitions.buildLynxLoadFlow(builder);
                    PageFlowTransitions.buildLoadUrlFailedFlow(builder);
                    PageFlowTransitions.buildBizUpdateFlow(builder);
                    builder.endAction = LynxPageAction.FINISH_PAGE;
                    builder.endState = PageState.ON_PAGE_FINISHED;
                    flow = builder.build();
                }
                break;
            default:
                throw new IllegalFeedTypeException();
        }

        // The machine is created first because all three helpers take it, and pageStepTracker
        // before bizUpdateTracker, which takes it.
        stateMachine = new PageStateMachine<>(flow);
        eventHandler = new LynxEventReporter(stateMachine);
        pageStepTracker = new PageStepTracker(stateMachine, this.coreData);
        LazyFactory.create(new NoCaptureLambda(2));
        bizUpdateTracker = new LynxMonitorReporter(
            stateMachine,
            pageStepTracker,
            this.coreData
        );
    }


    @Override
    public long getTriggerTime() {
        return triggerTime;
    }

    /**
     * Stores the time as given; this class only reads it back through getTriggerTime.
     */
    @Override
    public void setTriggerTime(long time) {
        triggerTime = time;
    }

    @Override
    public boolean isFromMemory() {
        return fromMemory;
    }

    @Override
    public void setFromMemory(boolean fromMemory) {
        this.fromMemory = fromMemory;
    }

    @Override
    public boolean isFromBuiltin() {
        return fromBuiltin;
    }

    @Override
    public void setFromBuiltin(boolean fromBuiltin) {
        this.fromBuiltin = fromBuiltin;
    }

    @Override
    public final LynxTracker getLynxTracker() {
        return eventHandler;
    }

    @Override
    public final EventTracker getEventTracker() {
        return bizUpdateTracker;
    }

    /**
     * Moves the page's state machine by action, stamped with time (PageStepTracker reads the
     * "time" param); an action the page's flow has no step for leaves the state as it is.
     */
    private void reportStep(LynxPageAction action, long time) {
        stateMachine.report(action, FragmentTracker.buildTimeParams(time));
    }

    /** The template file starts loading. */
    @Override
    public void onLoadStart(long time) {
        reportStep(LynxPageAction.LOAD_TEMPLATE_FILE, time);
    }

    /** The template arrived and the view loads it. */
    @Override
    public void onTemplateLoaded(long time) {
        reportStep(LynxPageAction.LYNX_LOAD_TEMPLATE, time);
    }

    @Override
    public void onLoadSuccess(long time) {
        reportStep(LynxPageAction.LYNX_SETUP_SUCCESS, time);
    }

    @Override
    public void onLoadFail(long time, String message) {
        // The message is not passed on; only the time reaches the machine.
        reportStep(LynxPageAction.LOAD_URL_FAILED, time);
    }

    @Override
    public void onFailed(long time, Throwable error) {
        // The error is not recorded; only the time reaches the machine.
        reportStep(LynxPageAction.FATAL_ERROR, time);
    }

    @Override
    public void onFinish(long time) {
        // FINISH_PAGE is the end action of every flow built in the constructor.
        reportStep(LynxPageAction.FINISH_PAGE, time);
    }

    /** The url of the page being tracked. */
    @Override
    public void setUrl(String url) {
        this.sourceUrl = url;
    }

    /** The page flows have no pause step, so a pause leaves the page's state as it is. */
    @Override
    public void onPause() {
    }

    @Override
    public final void reportEnd() {
        // The superclass's end handling runs before the monitor reporter's observers are
        // unregistered.
        super.reportEnd();

        LynxMonitorReporter reporter = bizUpdateTracker;
        EventBus.unregister("biz_update_start", reporter.bizUpdateStartObserver);
        EventBus.unregister("biz_update_success", reporter.bizUpdateSuccessObserver);
        EventBus.unregister("biz_update_failed", reporter.bizUpdateFailedObserver);
        EventBus.unregister("no_need_biz_update", reporter.noNeedBizUpdateObserver);
        EventBus.unregister("biz_update_msg", reporter.bizUpdateMsgObserver);
        // Removing the reporter from the shared instance collection ends its registration along
        // with its five observers.
        LynxMonitorReporter.Companion.getSInstances().remove(reporter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order: url, engine and container as enum constant names,
        // then the core data with flags 0.
        dest.writeString(sourceUrl);
        dest.writeString(engineType.name());
        dest.writeString(containerType.name());
        coreData.writeToParcel(dest, 0);
    }

    /**
     * Rebuilds instances from the parcel.
     */
    public static final Parcelable.Creator<UltharLynxLynxTracker> CREATOR = new LynxTrackerCreator();
}
