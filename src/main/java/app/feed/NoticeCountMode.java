/*
 * Combined-request handler for the notice count. It picks the lite v2 endpoint or the regular one
 * from LiteNoticeGate and enables the shared NoticeCountManager session in both apply and accept.
 * On a good response it feeds the notice list to that manager as a what-0 Message.
 */
package app.feed;

import android.os.Message;

import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;
import com.ss.android.ugc.aweme.requestcombine.model.NoticeCountCombineModel;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineModel;

import java.util.HashMap;
import java.util.Map;

public final class NoticeCountMode extends CombineRequest {
    public BaseCombineMode combineMode;

    @Override
    public final String getKey() {
        // SettingCombineRegistry reads this key once, when it registers the mode, so a later
        // change of the gate does not move the registration.
        return LiteNoticeGate.isLiteNoticeEnabled() ? "/lite/v2/notice/count/" : "/aweme/v1/notice/count/";
    }

    @Override
    public final void apply(TaskChain builder) {
        NoticeCountManagerHolder.getSession().enabled = true;
        builder.add(new NoticeCountRequest());
    }

    @Override
    public final boolean accept(SettingCombineModel model) {
        NoticeCountManagerHolder.getSession().enabled = true;
        NoticeCountCombineModel countModel = null;
        if (LiteNoticeGate.isLiteNoticeEnabled()) {
            // The response field follows the same gate as getKey: noticeCountV2Model for lite and
            // noticeCountModel otherwise.
            countModel = model != null && model.data != null ? model.data.noticeCountV2Model : null;
        } else {
            if (model != null && model.data != null) {
                countModel = model.data.noticeCountModel;
            }
        }
        if (countModel != null && countModel.noticeList != null
                && countModel.noticeList.status_code == 0) {
            // Kept as soon as status_code is 0, even when httpCode is not 200 and nothing is
            // handled.
            this.combineMode = countModel;
            if (countModel.httpCode == 200) {
                ListUtils.process(countModel.noticeList.items);
                Message message = Message.obtain();
                message.obj = countModel.noticeList;
                message.what = 0;
                NoticeCountManager manager = NoticeCountManagerHolder.getSession();
                manager.handleNoticeList(message, true);
                if (manager.getAccountService().isLoggedIn()) {
                    manager.registerListener();
                }
                // The Message returns to the pool here and must not be used after this line.
                message.recycle();
            }
            return countModel.httpCode == 200;
        }
        return false;
    }

    @Override
    public final BaseCombineMode getModel() { return combineMode; }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map on each call carries source=1 with the request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("source", "1");
        return headers;
    }
}
