/*
 * Groups AttachUserData values into lists keyed by CrashType, using MultiValueMap's list handling.
 */
package app.feed;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

public final class AttachUserDataMap extends MultiValueMap<CrashType, AttachUserData> {
}
