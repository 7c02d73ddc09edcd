/*
 * Gson-mapped page of a discover feed that may arrive either as card records under "data" or as
 * plain Aweme objects under "items". getAwemeList flattens both sources into a fresh list.
 * getItems wraps plain items into a single record when no records came, and keeps that wrapper in
 * mItems. setRequestId pushes one id into the base response and into every record and aweme held.
 * jsonData carries no SerializedName and is only used through its accessors here.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.discover;

import app.feed.BaseFeedResponse;
import app.feed.FeedCard;
import app.feed.PagedResponse;
import app.feed.RecordFeedResponse;
import app.feed.RequestIdCarrier;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public class SearchMixFeedList extends BaseFeedResponse implements PagedResponse<RecordFeedResponse> {
    @SerializedName("items")
    public List<Aweme> awemeItems;
    @SerializedName("backtrace")
    public String backtrace;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public boolean hasMore;
    public String jsonData;
    @SerializedName("data")
    public List<RecordFeedResponse> mItems;

    @Override
    public List<Aweme> getAwemeList() {
        // Record awemes come first, then plain items, and nulls are skipped in both. A new list is
        // built on every call, so changes to it do not reach the fields. If both sources are null,
        // the result is an empty list.
        Aweme aweme;
        ArrayList arrayList = new ArrayList();
        if (this.mItems != null) {
            for (RecordFeedResponse recordFeedResponse : this.mItems) {
                aweme = recordFeedResponse.awemeInfo;
                if (aweme != null) {
                    arrayList.add(aweme);
                }
            }
        }
        if (this.awemeItems != null) {
            for (Aweme item : this.awemeItems) {
                if (item != null) {
                    arrayList.add(item);
                }
            }
        }
        return arrayList;
    }

    @Override
    public String getBacktrace() {
        return this.backtrace;
    }

    @Override
    public long getCursor() {
        return this.cursor;
    }

    @Override
    public List<RecordFeedResponse> getItems() {
        // Wrap the plain aweme list into a single card when no card data was delivered
        if (this.mItems == null && this.awemeItems != null) {
            // After this runs mItems is non-null, so later calls return the same wrapper. The card
            // holds awemeItems by reference rather than as a copy.
            this.mItems = new ArrayList();
            RecordFeedResponse recordFeedResponse = new RecordFeedResponse();
            ArrayList arrayList = new ArrayList();
            FeedCard feedCard = new FeedCard();
            feedCard.awemes = this.awemeItems;
            arrayList.add(feedCard);
            recordFeedResponse.userList = arrayList;
            this.mItems.add(recordFeedResponse);
        }
        return this.mItems;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    @Override
    public long getMaxCursor() {
        return this.cursor;
    }

    @Override
    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public void setBacktrace(String str) {
        this.backtrace = str;
    }

    @Override
    public void setCursor(long j) {
        this.cursor = j;
    }

    @Override
    public void setIsHasMore(Boolean bool) {
        // Unboxing throws NullPointerException if a null Boolean is passed.
        this.hasMore = bool.booleanValue();
    }

    @Override
    public void setItems(List<RecordFeedResponse> list) {
        this.mItems = list;
    }

    public void setJsonData(String str) {
        this.jsonData = str;
    }

    @Override
    public void setMaxCursor(long j) {
        setCursor(j);
    }

    @Override
    public void setRequestId(String str) {
        // The base response is updated first. Then each record and each plain aweme receives the
        // same id.
        super.setRequestId(str);
        if (this.mItems != null) {
            for (RequestIdCarrier item : this.mItems) {
                item.setRequestId(str);
            }
        }
        if (this.awemeItems != null) {
            for (Aweme aweme : this.awemeItems) {
                aweme.setRequestId(str);
            }
        }
    }
}
