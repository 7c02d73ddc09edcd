/*
 * IDependOutService implementation whose getService always returns null; callers must handle null.
 */
package com.bytedance.ies.android.base.runtime;

import common.ServiceHandle;

public final class DependOutServiceDowngrade implements IDependOutService {
    @Override
    public final ServiceHandle getService() {
        return null;
    }
}
