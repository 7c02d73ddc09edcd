// Stand-in for the outside network library's call class: the app's request priority control,
// kept as it is handed over.
package com.bytedance.retrofit2;

public class SsHttpCall {
    public static volatile Object sPriorityControl;
}
