// Stand-in for the outside SDK's dialog activity: shows an alert with the "title" and "message"
// extras and closes when the alert is dismissed.
package com.ss.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class ShowDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
