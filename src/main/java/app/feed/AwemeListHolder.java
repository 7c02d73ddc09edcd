/*
 * Holds a thread-safe list of Aweme items and looks items up by position, returning null instead
 * of throwing.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AwemeListHolder {

    public final CopyOnWriteArrayList<Aweme> awemeList= new CopyOnWriteArrayList<>();

    public final Aweme getAwemeAt(int position){
        // The catch covers the list shrinking on another thread between the size check and get.
        try {
            return (position < 0 || position >= this.awemeList.size()) ? null :
            this.awemeList.get(position);
    }catch (Exception e){
        return null;
    }
}




}
