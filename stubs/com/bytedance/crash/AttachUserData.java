// Stand-in for the outside crash SDK (Npth): a source of extra key-value data attached to the
// reports of a crash type.
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
