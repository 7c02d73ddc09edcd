/*
 * Turns permission result codes into a list of booleans in the same order, true where a code is 0
 * (granted), and passes the list to the wrapped function.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class FunctionPermissionCallback implements PermissionResultListener {
    public Function1 callback;

    public FunctionPermissionCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onResult(String[] strArr, int[] iArr) {
        Function1 function1 = this.callback;
        Collection arrayList = new ArrayList(iArr.length);

        for (int i2 : iArr) {
            arrayList.add(i2 == 0);
        }
        function1.invoke(arrayList);
    }
}
