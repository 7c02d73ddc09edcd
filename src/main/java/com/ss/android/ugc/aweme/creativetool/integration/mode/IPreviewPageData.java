package com.ss.android.ugc.aweme.creativetool.integration.mode;

import android.os.Parcelable;

/**
 * What a preview page shows (an edit, a publish or an edit preview), handed between pages in
 * their configs.
 */
public interface IPreviewPageData extends Parcelable {
}
