/*
 * Shows a bridge dialog as a bottom sheet. The parameters go into a DialogBuilder with defaulted
 * button texts and callback listeners, and values read back from that builder configure the sheet.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.bullet.xbridge.DialogBuilder;

import kotlin.jvm.functions.Function1;

public final class ShowDialogMethod extends ShowDialogBase {
    @Override
    public void handle(ConfigParams configParams, OperationCallback operationCallback) {
        Context context = getService(Context.class);
        if (context == null) {
            // A missing context is reported through onResult with a message, and no sheet is
            // shown.
            operationCallback.onResult("Context not provided in host");
            return;
        }
        boolean isShowCover = configParams.showCover;
        String title = configParams.title;
        String message = configParams.message;
        // An empty confirm text becomes "confirm". The ignore button and its listener exist only
        // with hasIgnoreButton, with the text defaulting to "cancel", and the dismiss callback is
        // set only when showCover is on.
        DialogBuilder dialogBuilder = new DialogBuilder(context, title, message, configParams.confirmButtonText.length() > 0 ? configParams.confirmButtonText : "confirm", new ShowDialogConfirmListener(operationCallback), configParams.hasIgnoreButton ? configParams.ignoreButtonText.length() > 0 ? configParams.ignoreButtonText : "cancel" : null, configParams.hasIgnoreButton ? new ShowDialogCancelListener(operationCallback) : null, isShowCover ? new DismissCallback(operationCallback) : null, isShowCover);
        boolean cancelOnTouchOutside = dialogBuilder.cancelOnTouchOutside;
        String positiveBtnText = dialogBuilder.positiveBtnText;
        BottomSheetBuilder sheetBuilder = new BottomSheetBuilder(context);
        sheetBuilder.setTitleText(dialogBuilder.title);
        sheetBuilder.setMessageText(dialogBuilder.message);
        ButtonRowSectionKt.withButtonRow(sheetBuilder, (Function1) new DbActionLambda(dialogBuilder, positiveBtnText, 3));
        // The sheet's cancelable flag comes from the builder's cancelOnTouchOutside value.
        sheetBuilder.cancelable = cancelOnTouchOutside;
        sheetBuilder.setOnDismissListener(new ExposeCallbackHandler(dialogBuilder, 64));
        new BottomSheet(sheetBuilder).getDialog().show();
    }
}
