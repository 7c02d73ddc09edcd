package app.feed;

import android.content.Context;

/**
 * Looked up per gate type through AgeGateHandlerStore.hosts.
 */
public interface AgeGateHandler {
    AgeGateError getFeedback();

    AgeGateError getPopup(AgeGateResult ageGateResult);

    AgeGateError getPopupById(String id);

    AgeGateError getPopupByIdAndVersion(String id, Integer version);

    Context getContext();

    AgeGateUiModel getConfig();
}
