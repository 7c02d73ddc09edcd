/*
 * Parameter bag for the search screen, copied field by field into intent extras by
 * FeedSearchLauncher.
 */
package app.feed;

public final class SearchParams {
    public String enterFrom;
    public String searchHint;
    public String enterMethod;
    public String groupId;
    public boolean useRsTop1Query;
    public String imprId;
    public String tabName;
    public String destination;
    public String isFromVideo;
    public String searchType;
    public String backUpUrl;
    public String firstKeyword;
    public String tagId;
    public boolean closeEnterAnim;
    public String searchEnterWay;
    public String clickStartTime;

    // defaultsMask: each set bit replaces the matching argument with its default
    public SearchParams(String clickStartTime, String enterFrom, String enterMethod, String groupId, String imprId, String destination, String backUpUrl, String tagId, String firstKeyword, int defaultsMask) {
        // Bits 2, 8, 16, 128, 512, 4096, 8192 and 16384 cover enterFrom, enterMethod, groupId,
        // imprId, destination, backUpUrl, tagId and firstKeyword, while clickStartTime is always
        // kept. For example, mask 18 (2|16) sets enterFrom to "homepage_hot" and groupId to null.
        // Fields with no argument here are fixed: searchHint, tabName, isFromVideo, searchType and
        // searchEnterWay are null, and useRsTop1Query and closeEnterAnim are false.
        this(  clickStartTime
                ,(defaultsMask & 2) != 0 ? "homepage_hot" : enterFrom
                 ,null
                ,(defaultsMask & 8) != 0 ? null : enterMethod
                ,(defaultsMask & 16) != 0 ? null : groupId
                ,false
                ,(defaultsMask & 128) != 0 ? null : imprId
                ,null
                ,(defaultsMask & 512) != 0 ? null : destination
                ,null
                ,null
                ,(defaultsMask & 4096) != 0 ? null : backUpUrl
                ,(defaultsMask & 8192) != 0 ? null : tagId
                ,(defaultsMask & 16384) != 0 ? null : firstKeyword
                ,false
                ,null);
    }
    /**
     * The parameter order differs from the field order, so the call above must match this list
     * position by position.
     */
    private SearchParams(String clickStartTime, String enterFrom, String searchHint, String enterMethod, String groupId, boolean useRsTop1Query, String imprId, String tabName, String destination, String isFromVideo, String searchType, String backUpUrl, String tagId, String firstKeyword, boolean closeEnterAnim, String searchEnterWay) {
        this.clickStartTime=clickStartTime;
        this.enterFrom=enterFrom;
        this.searchHint=searchHint;
        this.enterMethod=enterMethod;
        this.groupId = groupId;
        this.useRsTop1Query=useRsTop1Query;
        this.imprId=imprId;
        this.tabName=tabName;
        this.destination=destination;
        this.isFromVideo=isFromVideo;
        this.searchType= searchType;
        this.backUpUrl=backUpUrl;
        this.tagId=tagId;
        this.firstKeyword=firstKeyword;
        this.closeEnterAnim=closeEnterAnim;
        this.searchEnterWay=searchEnterWay;

    }


}
