/*
 * Interface for driving slide loading: it sets start, end and current indexes, and image load
 * params are either set outright or appended.
 */
package app.feed;

import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams;

public interface SlidesLoader extends BaseApi {
    void setStartIndex(int i);

    void setImageParams(SlidesImageLoadParams slidesImageLoadParams);

    void setEndIndex(int i);

    void appendImageParams(SlidesImageLoadParams slidesImageLoadParams);

    void setCurrentIndex(int i);
}
