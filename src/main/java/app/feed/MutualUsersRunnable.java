package app.feed;

import com.ss.android.ugc.aweme.friends.model.MutualStruct;

/**
 * Posted once the mutual-friends line is switched to two lines of text without avatars: with the
 * room that frees, the text names every listed user.
 */
public final class MutualUsersRunnable implements Runnable {
    private final MutualUsersLayout layout;
    private final MutualStruct struct;

    public MutualUsersRunnable(MutualUsersLayout layout, MutualStruct struct) {
        this.layout = layout;
        this.struct = struct;
    }

    @Override
    public void run() {
        layout.textView.setText(MutualUsersLayout.buildText(struct, Integer.MAX_VALUE));
    }
}
