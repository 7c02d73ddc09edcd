// Stand-in for the outside verification SDK's two-step verification page. LBL reports an error of
// the verification page: it is kept and the page closes.
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;

public class TwiceVerifyWebActivity extends Activity {
    public int lastErrorCode;

    public void LBL(int errorCode) {
        lastErrorCode = errorCode;
        finish();
    }
}
