/*
 * Sits in front of an optional downstream ErrorReporter and turns container callbacks into
 * load-state reports and view status changes. A load callback first updates state and sends a
 * report, then forwards to next, then walks the LynxClientNode chain held in the view's page
 * context. onEvent marks a load start and clears isLoadFailed; the three failure callbacks set it
 * and mark the view FAIL; onCreate reports success only when no failure came since the last start.
 * onData goes to next alone, and the start, stop, bind, destroy, pause and resume callbacks only
 * relay.
 */
package app.feed;

import org.json.JSONObject;

// Wraps an ErrorReporter and intercepts load state events to report them
// to the monitoring system. Also notifies clients (via delegate nodes).
public final class LoadStateReporter extends ErrorReporter {

    /**
     * True from a failure callback until the next onEvent; read only by onCreate to hold back the
     * success report.
     */
    public boolean isLoadFailed;
    public LynxKitView lynxView;
    /**
     * Downstream reporter; may be null, and every callback checks it before forwarding.
     */
    public final ErrorReporter next;

    public LoadStateReporter(final LynxKitView lynxView, final ErrorReporter next) {
        super((byte) 0);
        this.lynxView = lynxView;
        this.next = next;
    }

    @Override
    public final void onStart() {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onStart();
        }
        // The chain head is looked up on every call, not cached, so a client put into the page
        // context after construction is still reached.
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            // Each client in the chain gets the call. A LynxTerminalClient passes it on through
            // getNext() while that yields a LynxClientNode; any other client ends the walk after
            // itself (the same rule as SparkFragment's walks).
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onStart();
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onStop() {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onStop();
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onStop();
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onCreate(final HybridContainer container) {
        // A failure since the last start, for example through onResult, leaves the flag set and no
        // success is sent; the sequence onEvent then onCreate sends "start" and then "success".
        if (!this.isLoadFailed) {
            reportLoadState("success", null);
        }
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onCreate(container);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                // Clients receive onCreate even when the success report was held back.
                trackerClient2.onCreate(container);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onEvent(final HybridContainer container, final String url) {
        // Clearing the flag here lets a retry after a failure report success again on its next
        // onCreate.
        this.isLoadFailed = false;
        this.lynxView.setStatus(LoadStatus.LOADING);
        // The report is sent before forwarding; if it throws, neither next nor the client chain
        // receives this call.
        reportLoadState("start", null);
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onEvent(container, url);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onEvent(container, url);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onEventWithArgs(final HybridContainer container, final String uri, final ErrorInfo errInfo) {
        this.isLoadFailed = true;
        this.lynxView.setStatus(LoadStatus.FAIL);
        // errInfo is read directly, so it must be non-null; its reason becomes fail_reason in the
        // report.
        reportLoadState("failure", errInfo.reason);
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onEventWithArgs(container, uri, errInfo);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onEventWithArgs(container, uri, errInfo);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onEventNamed(final HybridContainer container, final String uri, final String eventName) {
        this.isLoadFailed = true;
        this.lynxView.setStatus(LoadStatus.FAIL);
        // The event name is sent as fail_reason.
        reportLoadState("failure", eventName);
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onEventNamed(container, uri, eventName);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onEventNamed(container, uri, eventName);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onBind(final HybridContainerKind containerType) {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onBind(containerType);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                // Binding changes no load state; this callback only relays.
                trackerClient2.onBind(containerType);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onData(final byte[] array, final String s) {
        // Raw data goes only to next; the client chain never receives it.
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onData(array, s);
        }
    }

    @Override
    public final void onDestroy(final HybridContainer container) {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onDestroy(container);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onDestroy(container);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onResult(final HybridContainer container, final String schemaUrl) {
        this.isLoadFailed = true;
        this.lynxView.setStatus(LoadStatus.FAIL);
        // Same failure path as the other two, but with no reason, so the report has no fail_reason
        // key.
        reportLoadState("failure", null);
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onResult(container, schemaUrl);
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onResult(container, schemaUrl);
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onPause();
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onPause();
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        ErrorReporter errorEvent = this.next;
        if (errorEvent != null) {
            errorEvent.onResume();
        }
        final LynxClientNode tracker = this.lynxView.getPageContext().getService(LynxClientNode.class);
        if (tracker != null) {
            Object next;
            for (LynxClientNode trackerClient2 = tracker; trackerClient2 != null; trackerClient2 = (LynxClientNode) next) {
                trackerClient2.onResume();
                if (!(trackerClient2 instanceof LynxTerminalClient)) {
                    break;
                }
                next = trackerClient2.getNext();
                if (!(next instanceof LynxClientNode)) {
                    return;
                }
            }
        }
    }

    /**
     * Builds one hybrid_monitor_container_load_url event on the Tea channel, sent under the page
     * key, with the page context's session id and tags and an extra JSON of status, fail_reason
     * and engine_type "lynx".
     */
    private void reportLoadState(final String status, final String failReason) {
        try {
            final String pageKey = this.lynxView.getPageContext().pageKey;
            final MonitorEventBuilder evt = new MonitorEventBuilder("hybrid_monitor_container_load_url");

            evt.sessionId = this.lynxView.getPageContext().sessionId;
            evt.tags = this.lynxView.getPageContext().tags;
            evt.channel = ReportChannel.Tea;

            final JSONObject customExtra = new JSONObject();
            customExtra.put("status", status);
            // org.json removes the key when the value is null, so "start" and "success" reports
            // carry only status and engine_type.
            customExtra.put("fail_reason", failReason);
            customExtra.put("engine_type", "lynx");

            evt.extra = customExtra;

            // Any throwable here, the checked JSONException from put included, reaches the calling
            // callback unchanged through sneakyThrow.
            EventReporter.report(pageKey, evt.build());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
