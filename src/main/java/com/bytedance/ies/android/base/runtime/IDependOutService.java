/*
 * Supplies a ServiceHandle; DependOutServiceDowngrade's implementation returns null.
 */
package com.bytedance.ies.android.base.runtime;

import common.ServiceHandle;

public interface IDependOutService {
    ServiceHandle getService();
}
