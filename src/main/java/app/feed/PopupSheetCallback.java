/*
 * Turns scroll and state callbacks from the popup's bottom sheet into mask updates, popup events,
 * page events and layout changes. onScroll forwards the offset to the mask callback when
 * forwardToMask is set, then dispatches a PopupSlideEvent and logs. onPosition receives the new
 * state number i. If the page's schema param has LIZ set, it flags the sheet and passes i to a
 * PopupOffsetHandler. It forwards i to the mask and re-lays out when the state moves into or out
 * of 3. For states 1, 3 and 4 it sends state-change events to the hybrid page, and for 5 it
 * dismisses the popup. Every call ends by notifying the popup's callbacks. The popup's
 * currentState is shared state that this callback reads and updates.
 */
package app.feed;

import android.view.View;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Collections;

import org.json.JSONObject;

public final class PopupSheetCallback extends ViewPositionCallback {
    public PopupHost popup;
    /**
     * When true, both onScroll and onPosition are repeated to maskContainer's sheetCallback, if a
     * mask container exists.
     */
    public boolean forwardToMask;
    /**
     * LIILI, LFFFF and LB(false) are applied to this instance, while the re-layout check and the
     * leave-state label read popup.sheetBehavior.
     */
    public BottomSheetBehavior sheetBehavior;

    public PopupSheetCallback(BottomSheetBehavior bottomSheetBehavior, boolean z, PopupHost popupHost) {
        this.sheetBehavior = bottomSheetBehavior;
        this.forwardToMask = z;
        this.popup = popupHost;
    }

    @Override // app.feed.ViewPositionCallback
    public final void onScroll(View view, float f) {
        if (this.forwardToMask) {
            PopupMaskCallbackHolder popupMaskCallbackHolder = this.popup.maskContainer;
            if (popupMaskCallbackHolder != null) {
                popupMaskCallbackHolder.sheetCallback.onScroll(view, f);
            }
        }
        // Dispatched on every scroll, whether or not the mask receives it.
        this.popup.callbacks.dispatch(this.popup, new PopupSlideEvent());
        PopupLogger.log("SparkActivity", "popup onSlide offset: " + f, this.popup.session);
    }

    @Override // app.feed.ViewPositionCallback
    public final void onPosition(View view, int i) {
        try {
            // The schema param is reached through fragment, hybrid view, page context and
            // hybridSession; a null at any link leaves it null and skips the LIZ block.
            HybridSchemaParam schemaParam;
            SparkFragment sparkFragment = this.popup.sparkFragment;
            PageContext pageContext = null;
            HybridContainer hybridView = sparkFragment != null ? sparkFragment.getHybridView() : null;
            if (hybridView != null) {
                PageContext pageContext2 = hybridView.getPageContext();
                if (pageContext2 != null) {
                    HybridRequestHolder hybridRequestHolder = pageContext2.hybridSession;
                    if (hybridRequestHolder != null) {
                        schemaParam = hybridRequestHolder.getSchemaParam();
                    } else {
                        schemaParam = null;
                    }
                } else {
                    schemaParam = null;
                }
            } else {
                schemaParam = null;
            }
            if (schemaParam != null && schemaParam.LIZ) {
                this.sheetBehavior.LIILI = true;
                SparkFragment sparkFragment2 = this.popup.sparkFragment;
                HybridContainer hybridView2 = sparkFragment2 != null ? sparkFragment2.getHybridView() : null;
                if (hybridView2 != null) {
                    pageContext = hybridView2.getPageContext();
                }
                PopupOffsetHandler popupOffsetHandler = pageContext != null ? pageContext.getService(PopupOffsetHandler.class) : null;
                if (popupOffsetHandler != null) {
                    // The value passed is the new state number i.
                    popupOffsetHandler.setOffset(i);
                }
            }
            if (this.forwardToMask) {
                PopupMaskCallbackHolder popupMaskCallbackHolder = this.popup.maskContainer;
                if (popupMaskCallbackHolder != null) {
                    popupMaskCallbackHolder.sheetCallback.onPosition(view, i);
                }
            }
            // && binds tighter than ||, so a re-layout happens only when exactly one of LIIII and
            // i is 3. For example, LIIII 4 with i 3 triggers one, but 4 with 4 does not.
            if (this.popup.sheetBehavior.LIIII == 3 && i != 3 || this.popup.sheetBehavior.LIIII != 3 && i == 3) {
                this.popup.updateLayout(false, false, -1);
            }
            // only dragging, expanded and collapsed states are reported
            stateChange:
            {
                String str2;
                // States 1, 3 and 4 each pick a status label; any other state breaks out of the
                // block, so no log line and no popupStatusChange event are sent for it.
                if (i != 1) {
                    if (i != 3) {
                        if (i != 4) {
                            break stateChange;
                        }
                        // The currentState guard sends onVariableHeightStateChanged once per entry
                        // into state 4, while popupStatusChange below is sent on every call with
                        // state 4.
                        if (this.popup.currentState != 4) {
                            this.popup.currentState = 4;
                            SparkFragment sparkFragment3 = this.popup.sparkFragment;
                            HybridContainer hybridView3 = sparkFragment3 != null ? sparkFragment3.getHybridView() : null;
                            if (hybridView3 != null) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("state", "onEnterNormalState");
                                PageContext pageContext3 = this.popup.session;
                                // A missing session or url becomes an empty string, so the JSON
                                // always carries both the url and container_id keys.
                                String url = "";
                                String str3;
                                if (pageContext3 != null && (str3 = pageContext3.url) != null) {
                                    url = str3;
                                }
                                jSONObject.put("url", url);
                                PageContext pageContext4 = this.popup.session;
                                String containerId = "";
                                String str4;
                                if (pageContext4 != null && (str4 = pageContext4.containerId) != null) {
                                    containerId = str4;
                                }
                                jSONObject.put("container_id", containerId);
                                hybridView3.sendEvent("onVariableHeightStateChanged", jSONObject);
                            }
                        }
                        str2 = "enterHalfScreen";
                    } else {
                        // For closable popups, entering state 3 clears LFFFF, calls LB(false) and
                        // hides the mask container.
                        if (this.popup.config.isClosable) {
                            this.sheetBehavior.LFFFF = false;
                            this.sheetBehavior.LB(false);
                            View view2 = this.popup.maskContainer;
                            if (view2 != null) {
                                view2.setVisibility(View.GONE);
                            }
                        }
                        // Same once-per-entry guard as for state 4, here sending
                        // onEnterExpandState.
                        if (this.popup.currentState != 3) {
                            this.popup.currentState = 3;
                            SparkFragment sparkFragment4 = this.popup.sparkFragment;
                            HybridContainer hybridView4 = sparkFragment4 != null ? sparkFragment4.getHybridView() : null;
                            if (hybridView4 != null) {
                                JSONObject jSONObject2 = new JSONObject();
                                jSONObject2.put("state", "onEnterExpandState");
                                PageContext pageContext5 = this.popup.session;
                                String url = "";
                                String str5;
                                if (pageContext5 != null && (str5 = pageContext5.url) != null) {
                                    url = str5;
                                }
                                jSONObject2.put("url", url);
                                PageContext pageContext6 = this.popup.session;
                                String containerId = "";
                                String str6;
                                if (pageContext6 != null && (str6 = pageContext6.containerId) != null) {
                                    containerId = str6;
                                }
                                jSONObject2.put("container_id", containerId);
                                hybridView4.sendEvent("onVariableHeightStateChanged", jSONObject2);
                            }
                        }
                        str2 = "enterFullScreen";
                    }
                } else {
                    BottomSheetBehavior bottomSheetBehavior = this.popup.sheetBehavior;
                    // With no behavior, or LIIII other than 3, state 1 is reported as
                    // leaveHalfScreen.
                    if (bottomSheetBehavior == null || bottomSheetBehavior.LIIII != 3) {
                        str2 = "leaveHalfScreen";
                    } else {
                        str2 = "leaveFullScreen";
                    }
                }
                PopupLogger.log("SparkActivity", "popup state changed: " + str2, this.popup.session);
                SparkFragment sparkFragment5 = this.popup.sparkFragment;
                HybridContainer hybridView5 = sparkFragment5 != null ? sparkFragment5.getHybridView() : null;
                if (hybridView5 != null) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("status", str2);
                    // The status object is wrapped in a one-element list, so the List overload of
                    // sendEvent is used, unlike the JSONObject overload used for
                    // onVariableHeightStateChanged.
                    hybridView5.sendEvent("popupStatusChange", Collections.singletonList(jSONObject3));
                }
            }
            if (i == 5) {
                // Passes false, whereas a mask tap dismisses with true.
                this.popup.dismiss(false);
            }
            // Runs for every state, including those that broke out of the labelled block.
            this.popup.callbacks.onSheetStateChanged(this.popup);
        } catch (Throwable th) {
            // Any throwable from the body, checked or not, is rethrown as itself rather than
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions from JSONObject.put unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so it never fails; sneakyThrow never returns, and callers
        // write throw sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
