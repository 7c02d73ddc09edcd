package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;

/**
 * Listener over CoverPreviewObservableState that exposes the preview editor and its info.
 */
public interface PreviewEditorListener extends Listener<CoverPreviewObservableState> {
    void setOnEditListener(AbstractPreviewBase listener);
    CreativePreviewEditor getPreviewEditor();

    EditPreviewInfo getPreviewInfo();

    /** Hands a preview event (a seek, a play) to the editor. */
    void dispatch(PreviewEvent event);
}
