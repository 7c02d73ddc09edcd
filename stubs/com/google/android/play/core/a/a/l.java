// Stand-in for Play Core's app update service callback: the Play Store answers a completeUpdate
// request through L and a requestUpdateInfo request through LB, each with a result bundle.
package com.google.android.play.core.a.a;

import android.os.Bundle;

public abstract class l {
    public abstract void L(Bundle bundle);

    public abstract void LB(Bundle bundle);
}
