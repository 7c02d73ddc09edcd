package com.ss.android.ugc.aweme.pns.universalpopup.api;

/**
 * Declares no members. The popup operations are declared on UniversalPopupService2.
 */
public interface UniversalPopupService {
}
