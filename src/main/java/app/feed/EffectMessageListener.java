/*
 * Reports one effect-render measurement to analytics. Every message is logged. When a message with
 * id 17, arg1 9 and arg2 3 arrives while the record fragment holds a pending pair, a
 * RecordRenderDurationEvent is sent under tool_performance_api. The pair's first value is an
 * EffectType, which selects the view model that supplies the item id and resource id; its second
 * value is passed as a long. The pending pair is then cleared, so each pending entry is reported
 * at most once.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.vesdklite.callback.VEEffectMessageCallback;

import kotlin.Pair;

public final class EffectMessageListener implements VEEffectMessageCallback {

    public RecordEventHandler owner;

    public EffectMessageListener(RecordEventHandler recordEventHandler) {
        this.owner = recordEventHandler;
    }

    @Override
    public final void onMessage(int msgId, long arg1, long arg2, String arg3) {
        CreativeToolLog.info("effectMessageCallback, msgId:" + msgId + ", arg1:" + arg1 + ", arg2:" + arg2 + ", arg3:" + arg3);
        RecordFragment recordFragment = owner.presenter;
        // The (int) casts keep only the low 32 bits of arg1 and arg2, so a long whose low bits
        // equal 9 or 3 also matches. Messages that fail any of the four tests are only logged.
        if (msgId == 17 && (int) arg1 == 9 && (int) arg2 == 3 && recordFragment.pendingEvent != null) {
            Pair pair = recordFragment.pendingEvent;
            if (pair != null) {
                String propId = null;
                // The first pass picks the item id from the current value of the matching live
                // data: prop id for PROP, duet id for DUET, filter id for FILTER. It yields null
                // when that value is unset and is always null for BEAUTY. Any other type throws
                // IllegalFeedTypeException before anything is sent.
                switch ((EffectType) pair.getFirst()) {
                    case PROP:
                        PropItemModel propItem = (PropItemModel) recordFragment.getRecordContextVm().propLiveData.getValue();
                        if (propItem != null) {
                            propId = propItem.getPropId();
                            break;
                        }
                        propId = null;
                        break;
                    case DUET:
                        DuetItemModel duetItem = (DuetItemModel) recordFragment.getDuetViewModel().duetItem.getValue();
                        if (duetItem != null) {
                            propId = duetItem.duetId;
                            break;
                        }
                        propId = null;
                        break;
                    case FILTER:
                        FilterItemModel filterItemModel = (FilterItemModel) recordFragment.getTrimViewModel().filterItemLiveData.getValue();
                        if (filterItemModel != null) {
                            propId = filterItemModel.filterId;
                            break;
                        }
                        propId = null;
                        break;
                    case BEAUTY:
                        propId = null;
                        break;
                    default:
                        throw new IllegalFeedTypeException();
                }
                String resourceId = null;
                // The second pass repeats the same per-type lookup for the resource id. Each live
                // data is read again here, so the two ids come from whatever values are current at
                // each read.
                switch ((EffectType) pair.getFirst()) {
                    case PROP:
                        PropItemModel propItem = (PropItemModel) recordFragment.getRecordContextVm().propLiveData.getValue();
                        if (propItem != null) {
                            resourceId = propItem.getResourceId();
                            break;
                        }
                        resourceId = null;
                        break;
                    case DUET:
                        DuetItemModel duetItem = (DuetItemModel) recordFragment.getDuetViewModel().duetItem.getValue();
                        if (duetItem != null) {
                            resourceId = duetItem.resourceId;
                            break;
                        }
                        resourceId = null;
                        break;
                    case FILTER:
                        FilterItemModel filterItemModel = (FilterItemModel) recordFragment.getTrimViewModel().filterItemLiveData.getValue();
                        if (filterItemModel != null) {
                            resourceId = filterItemModel.resourceId;
                            break;
                        }
                        resourceId = null;
                        break;
                    case BEAUTY:
                        resourceId = null;
                        break;
                    default:
                        throw new IllegalFeedTypeException();
                }
                // The event also carries the record context's base mob params. The pair's second
                // value is unboxed through Number, so any numeric type stored there becomes a
                // long.
                AVBaseMobParams params = recordFragment.getRecordContextVm().recordContext.baseMobParams;
                AnalyticsEvents.sendEvent("tool_performance_api",
                        new RecordRenderDurationEvent(params, ((Number) pair.getSecond()).longValue(), (EffectType) pair.getFirst(), propId, resourceId));
            }
            // Clearing here means only the first matching message after a pending pair is set
            // reports it. Later matches find null and only log.
            recordFragment.pendingEvent = null;
        }
    }
}
