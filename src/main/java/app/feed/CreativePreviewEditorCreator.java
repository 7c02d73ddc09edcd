/*
 * Parcelable creator for CreativePreviewEditor. A leading int works as a presence flag: nonzero
 * gives a new default editor and zero gives null. newArray returns a typed CreativePreviewEditor
 * array.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;

public final class CreativePreviewEditorCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        if (parcel.readInt() != 0) {
            return new CreativePreviewEditor();
        }
        return null;
    }

    public final Object[] newArray(int i) {
        Object[] objArr = new CreativePreviewEditor[i];
        return objArr;
    }
}
