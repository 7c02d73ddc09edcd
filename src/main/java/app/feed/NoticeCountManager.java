/*
 * Keeps unread notice counts per group in a concurrent map created on first use, and publishes
 * changes as update_notice events. fetchGroupCount, which WsNoticeMessageHandler calls, hands a
 * fetch task to a dispatcher when enabled and a user with a uid are present. handleMsg passes
 * messages with what 1 to handleNoticeList. That method filters the items, maps inbox filters to
 * groups, stores filters and group attributes in NoticeManager, writes the counts and posts an
 * update. clearGroups removes the counts of a group and its related groups according to each
 * group's clear occasion.
 */
package app.feed;

import tasks.ProfileTaskCallable;
import Y.ACallableS4S0100000_1;

import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.websockets.WsManager;
import com.ss.android.ugc.aweme.notice.api.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.NoticeGroupAttrs;
import com.ss.android.ugc.aweme.notice.api.NoticeList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NoticeCountManager implements WeakHandler.IHandler {
    /**
     * fetchGroupCount does nothing while this is false, which is its default.
     */
    public boolean enabled;
    /**
     * Set to true by every clearGroups call and to false whenever a notice list is handled, so it
     * marks local clears made since the last fetched list.
     */
    public boolean dirty;
    /**
     * Handler created from this instance on first use; fetchGroupCount hands it to the dispatcher
     * together with the fetch task.
     */
    public final LazyFactoryValue handler = LazyFactory.create(new LazyInitializer(this, 490));
    /**
     * Maps group id to unread count. As a ConcurrentHashMap it accepts no null keys or values.
     */
    public final LazyFactoryValue groupCounts = LazyFactory.create(() -> new ConcurrentHashMap<Integer, Integer>());
    public final LazyFactoryValue accountService = LazyFactory.create(() -> AccountManager.getInstance());
    /**
     * registerListener and unregisterListener use the same key, so removal matches the
     * registration.
     */
    public final ChannelKey listener = new ChannelKey(1);
    public final WsNoticeMessageHandler wsMessageHandler = new WsNoticeMessageHandler(this);
    /**
     * Shared instance, created on first access.
     */
    public static final LazyFactoryValue popupTitleLazy = LazyFactory.create(() -> new NoticeCountManager());
    
    public NoticeCountManager() {
    }
    
    public NoticeCountManager(byte b) {
    }
    
    // 执行数量更新通知
    public static void postUpdateNotice(boolean update, int count) {
        // Dispatches update_notice carrying the popup flag and count through AppEventCenter.
        KeyValuePair keyValuePair = new KeyValuePair("update_notice", new NoticeEvent(update, count));
        // Every caller in this class passes a count of 0: clearGroups passes false as the flag,
        // and handleNoticeList passes its own flag argument.
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(keyValuePair);
    }
    
    // 获取多个分组数量之和
    public int getTotalCount(int... countCodes) {
        // Each code is looked up through getGroupCount, so groups with no stored count add 0 to
        // the list that sum totals.
        Collection destination = new ArrayList(countCodes.length);
        int count = countCodes.length;
        int i = 0;
        while (i < count) {
            destination.add(getGroupCount(countCodes[i]));
            i++;
        }
        return CollectionReadUtils.sum((List) destination);
    }
    
    public ConcurrentHashMap<Integer,Integer> getGroupCounts() {
        LazyFactoryValue lazyValue3 = this.groupCounts;
        return (ConcurrentHashMap)lazyValue3.getValue();
    }
    
    // 收件箱分组数量 - 拉取最新信息
    public void fetchGroupCount(int group_id) {
        // Needs enabled, a user and a non-empty uid; if any is missing, the request is skipped
        // without notice.
        if (this.enabled && this.getAccountService().hasUser() && !TextUtils.isEmpty(this.getAccountService().getUid())) {
            HandlerCallableDispatcher.getInstance().execute((WeakHandler) this.handler.getValue(), new ProfileTaskCallable(group_id, 3), 1);
        }
    }
    
    // 清理分组数量
    public void clearGroup(int group_id, NotificationJumpType notificationJumpType) {
        // A group with no stored attributes is always cleared. A group with attributes is cleared
        // only when the jump type equals its clearOccasion, so a Normal jump leaves a group whose
        // occasion is different.
        NoticeGroupAttrs noticeGroupAttrs = NoticeManager.groupAttrs.get(group_id);
        if (noticeGroupAttrs == null || notificationJumpType == noticeGroupAttrs.clearOccasion) {
            this.getGroupCounts().remove(group_id);
        }
    }
    
    public void clearGroups(int group_id, NotificationJumpType notificationJumpType, boolean flag) {
        List groupIds;
        // Group 36 with a Normal jump takes the else branch below, which selects every group whose
        // clear occasion is Normal and whose badge is a dot or a number.
        if (group_id != 36 || notificationJumpType != NotificationJumpType.Normal) {
            NoticeInboxFilter matchedFilter = null;
            // Takes the first filter whose extraFlags equals the group id. handleNoticeList fills
            // extraFlags, so a match needs filters from a list that has already been handled.
            Iterator<NoticeInboxFilter> iterator = NoticeManager.filters.iterator();
            while (iterator.hasNext()) {
                NoticeInboxFilter noticeInboxFilter = iterator.next();
                if (noticeInboxFilter.extraFlags == group_id) {
                    matchedFilter = noticeInboxFilter;
                    break;
                }
            }
            if (matchedFilter != null) {
                groupIds = matchedFilter.groups;
                if (groupIds != null) {
                    // A null jump type keeps the filter's full group list. Otherwise only groups
                    // that have attributes and the same clear occasion are kept.
                    if (notificationJumpType != null) {
                        List destination = new ArrayList<>();
                        Iterator objectIterator = groupIds.iterator();
                        while (objectIterator.hasNext()) {
                            Object obj = objectIterator.next();
                            NoticeGroupAttrs groupAttrs = NoticeManager.groupAttrs.get(((Number) obj).intValue());
                            if (groupAttrs != null) {
                                NotificationJumpType jumpType = groupAttrs.clearOccasion;
                                if (jumpType == notificationJumpType) {
                                    destination.add(obj);
                                }
                            }
                        }

                        groupIds = destination;
                        if (groupIds == null) {
                            groupIds = EmptyList.INSTANCE;
                        }
                    }
                } else {
                    groupIds = EmptyList.INSTANCE;
                }
            } else {
                // If no filter matches, the list is empty and only group_id itself is cleared
                // below.
                groupIds = EmptyList.INSTANCE;
            }
        } else {
            Map<Integer, NoticeGroupAttrs> hashMap = NoticeManager.groupAttrs;
            Map<Integer, NoticeGroupAttrs> filteredAttrs = new LinkedHashMap<>();
            Iterator<Map.Entry<Integer, NoticeGroupAttrs>> entryIterator = hashMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<Integer, NoticeGroupAttrs> entry = entryIterator.next();
                if (entry.getValue().clearOccasion == NotificationJumpType.Normal) {
                    NoticeGroupAttrs groupAttrs = entry.getValue();
                    BadgeShowType badgeShowType = groupAttrs.showType;
                    if (badgeShowType == BadgeShowType.ShowDot || badgeShowType == BadgeShowType.ShowNum) {
                        filteredAttrs.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // The keys keep insertion order because a LinkedHashMap collects them.
            groupIds = CollectionReadUtils.toList(filteredAttrs.keySet());
        }

        // Each collected id still goes through clearGroup, so its own occasion check applies
        // again.
        Iterator<Number> numberIterator = groupIds.iterator();
        while (numberIterator.hasNext()) {
            Number number = (Number)numberIterator.next();
            this.clearGroup(number.intValue(), notificationJumpType);
        }


        // The requested group is cleared last, under the same occasion rule.
        this.clearGroup(group_id, notificationJumpType);
        this.dirty = true;
        // Listeners hear about the change only when flag is set, with a false popup flag and a
        // count of 0.
        if (flag) {
            postUpdateNotice(false, 0);
        }
    }
    
    // 处理拉取到的通知数量列表，更新各分组的数量
    public void handleNoticeList(Message message, boolean type) {
        // A message whose object is not a NoticeList is ignored and leaves dirty unchanged.
        Object obj = message.obj;
        if (obj != null && obj instanceof NoticeList) {
            NoticeList noticeList = (NoticeList) obj;
            new StringBuilder("handleNoticeList Start >>> notice_count = ").append(noticeList != null ? noticeList.items : null)
                    .append(", groups_in_filters = ").append(noticeList != null ? noticeList.groups : null)
                    .append(", need_show_popup = ").append(type);
            // dirty is reset as soon as a list arrives, even when its items turn out to be null or
            // empty below.
            this.dirty = false;
            if (noticeList != null) {
                List<NoticeCount> arrayList = noticeList.items;
                if (arrayList != null) {
                    // Null or empty items return before filters, attributes or counts change, and
                    // no update is posted.
                    if (arrayList.isEmpty()) {
                        return;
                    }

                    // Outside the upvote experiment's group two, items for groups 228 and 250 are
                    // dropped, and noticeList.items is replaced by the filtered list.
                    if (!TtUpvoteExperiment.isUpvoteGroupTwo()) {
                        LinkedList<NoticeCount> list = new LinkedList<>();
                        List<NoticeCount> list1 = noticeList.items;
                        if (list1 != null) {
                            Iterator<NoticeCount> objectIterator = list1.iterator();
                            while (objectIterator.hasNext()) {
                                NoticeCount countDTO = objectIterator.next();
                                if (countDTO.group != 228 && countDTO.group != 250) {
                                    list.add(countDTO);
                                }
                            }
                        }

                        noticeList.items = list;
                    }

                    List<NoticeInboxFilter> groups = noticeList.groups;
                    if (groups != null) {
                        Iterator<NoticeInboxFilter> listIterator = groups.iterator();
                        while (listIterator.hasNext()) {
                            NoticeInboxFilter inboxFilter = listIterator.next();
                            // For example, a filter whose filterType equals
                            // NoticeFilterType.FilterComment - 1 gets extraFlags 44; any type not
                            // listed gets 0.
                            int filterType = inboxFilter.filterType;
                            // 将筛选类型映射为对应的通知分组
                            inboxFilter.extraFlags = filterType == NoticeFilterType.FilterTimelineAll - 1 ? 36
                                    : filterType == NoticeFilterType.FilterLike - 1 ? 3
                                    : filterType == NoticeFilterType.FilterComment - 1 ? 44
                                    : filterType == NoticeFilterType.FilterMention - 1 ? 26
                                    : filterType == NoticeFilterType.FilterFollow - 1 ? 7
                                    : filterType == NoticeFilterType.FilterFromTiktok - 1 ? 37 : 0;
                        }

                        // The handled filters replace NoticeManager.filters, which clearGroups
                        // searches; a callable built from the same list then runs on the task
                        // executor.
                        NoticeManager.filters = groups;
                        ACallableS4S0100000_1 callable = new ACallableS4S0100000_1(groups, 133);
                        TaskExecutor.execute(callable, TaskExecutor.executor, null);
                    }

                    Iterable<NoticeCount> iterable2 = noticeList.items;
                    if (iterable2 != null) {
                        Collection count = new ArrayList();
                        Iterator<NoticeCount> objectIterator = iterable2.iterator();
                        while (objectIterator.hasNext()) {
                            NoticeCount noticeCount = objectIterator.next();
                            // Groups listed in NoticeManager.filteredGroupsLazy get no stored
                            // attributes, but their counts are still written further down.
                            if (!((List) NoticeManager.filteredGroupsLazy.getValue()).contains(noticeCount.group)) {
                                count.add(noticeCount);
                            }
                        }

                        Iterator<NoticeCount> objectIterator1 = ((List<NoticeCount>) count).iterator();
                        while (objectIterator1.hasNext()) {
                            NoticeCount noticeCount = objectIterator1.next();
                            // A null clearOccasion defaults to Normal and a null showType to
                            // ShowDefault. Non-null values pick enum constants by ordinal, so
                            // clearOccasion 0 selects the first NotificationJumpType constant.
                            NotificationJumpType mm  = NotificationJumpType.values()[noticeCount.clearOccasion != null ? (int) noticeCount.clearOccasion : NotificationJumpType.Normal.ordinal()];
                            BadgeShowType mm3 = BadgeShowType.values()[noticeCount.showType != null ? (int) noticeCount.showType : BadgeShowType.ShowDefault.ordinal()];
                            NoticeGroupAttrs noticeGroupAttrs = new NoticeGroupAttrs(mm, mm3);
                            NoticeManager.groupAttrs.put(noticeCount.group, noticeGroupAttrs);
                        }

                        // The attributes are saved on the task executor after the shared map has
                        // been updated.
                        TaskExecutor.execute(NoticeCacheSaver.INSTANCE, TaskExecutor.executor, null);
                    }

                    // The filter change notice goes out before the counts below are written.
                    NoticeManager.notifyFilterChanged(false);
                    Iterator<NoticeCount> noticeCountIterator = noticeList.items.iterator();
                    while (noticeCountIterator.hasNext()) {
                        NoticeCount noticeCount = (NoticeCount)noticeCountIterator.next();
                        int group = noticeCount.group;
                        int count1   = noticeCount.count;
                        // Each count overwrites the previous value for its group; groups missing
                        // from this list keep their old counts.
                        this.getGroupCounts().put(group, count1);
                    }

                    // The popup flag comes from the caller, and handleMsg passes false.
                    postUpdateNotice(type, 0);
                }
            }
        }
    }
    
    public int getGroupCount(int type) {
        Object obj = this.getGroupCounts().get(type);
        // A group with no stored count reads as 0.
        Integer chl = (obj) != null?(Integer)obj : 0;
        return chl;
    }
    
    public IAccountService getAccountService() {
        return (IAccountService)this.accountService.getValue();
    }
    
    /**
     * Websocket messages reach WsNoticeMessageHandler only after this call; unregisterListener
     * removes the same key and handler instance.
     */
    public void registerListener() {
        WsManager.getInstance().addListener(this.listener, this.wsMessageHandler);
    }
    
    public void unregisterListener() {
        WsManager.getInstance().removeListener(this.listener, this.wsMessageHandler);
    }
    
    @Override
    public final void handleMsg(Message message) {
        // Only messages with what 1 are handled, and always with no popup.
        if (message != null && message.what == 1) {
            handleNoticeList(message, false);
        }
    }
}
