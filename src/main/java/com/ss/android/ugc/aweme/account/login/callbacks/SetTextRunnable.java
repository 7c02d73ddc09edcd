/*
 * Runnable that writes a fixed string into the controller's edit text and moves the caret past its
 * last character.
 */
package com.ss.android.ugc.aweme.account.login.callbacks;

import common.LoginInputController;

import android.text.TextUtils;

public final class SetTextRunnable implements Runnable {

    public final LoginInputController target;
    public final String text;

    public SetTextRunnable(LoginInputController controller, String text) {
        this.target = controller;
        this.text = text;
    }

    @Override
    public final void run() {
        LoginInputController target = this.target;
        String text = this.text;
        target.editText.setText(text);
        // The guard also keeps a null text away from text.length(); for "123456" the selection
        // becomes 6, the end of the text.
        if (!TextUtils.isEmpty(text)) {
            target.editText.setSelection(text.length());
        }
    }
}
