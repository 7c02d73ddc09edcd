/*
 * Mutable holder of share fields; every string starts empty rather than null, so readers need no
 * null checks.
 */
package app.feed;

import java.util.ArrayList;

public final class ShareContent {
    public String title = "";
    public String description = "";
    public String url = "";
    public String imagePath = "";
    public String text = "";
    public String videoPath = "";
    public String mimeType = "";

    public ShareContent() {
        new ArrayList<>();
    }


}
