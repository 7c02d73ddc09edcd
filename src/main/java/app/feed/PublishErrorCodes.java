package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * The publish error codes PublishUtils sorts failures by: creation, sticker and effect codes, the
 * creation and effect ones also in the "opt" form PublishErrorCodeOptConfig switches to. No code
 * of any list appears in the tree, so every list is empty and no code is put in a group.
 */
public final class PublishErrorCodes {
    public static final List<Integer> creationCodes = Collections.emptyList();
    public static final List<Integer> creationOptCodes = Collections.emptyList();
    public static final List<Integer> stickerCodes = Collections.emptyList();
    public static final List<Integer> effectCodes = Collections.emptyList();
    public static final List<Integer> effectOptCodes = Collections.emptyList();

    private PublishErrorCodes() {
    }
}
