// Stand-in for the outside account-share SDK's reading activity. The real one reads the account
// data another app of the maker shares (the READ_PKG extra names it); no such app is reachable
// here, so it reads nothing and closes.
package com.ss.android.account.share.data.read;

import android.app.Activity;
import android.os.Bundle;

public class ReadTempActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
