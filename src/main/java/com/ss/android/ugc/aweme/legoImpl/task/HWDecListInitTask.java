/*
 * Loads the hardware-decode device list from a bundled asset into the shared HwDecodeState at
 * startup. run() reads the asset text with readAssetText, parses it with Gson into
 * BothHWDecDeviceList, and stores null when the read fails.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.PlayerKitAppContext;
import app.feed.HwDecodeState;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskType;
import app.feed.StreamCloser;

import android.content.Context;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.video.simkit.ttlite.BothHWDecDeviceList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class HWDecListInitTask implements LegoTask {
    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public final void run(Context context) {
        String hwDecInfo = readAssetText(PlayerKitAppContext.application, "player/hwdec.json");
        // A failed read sets the shared list to null, replacing any list stored earlier.
        if (hwDecInfo != null) {
            HwDecodeState.hwDecDeviceList = new Gson().fromJson(hwDecInfo, BothHWDecDeviceList.class);
        } else {
            HwDecodeState.hwDecDeviceList = null;
        }
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    // 读取 assets 文件内容，读取失败时返回 null
    public static String readAssetText(Context context, String str) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            // The buffer is sized from available() and filled by repeated reads.
            byte[] b = new byte[inputStream.available()];
            int n = 0;
            while (n < b.length) {
                int r = inputStream.read(b, n, b.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(b, 0, n, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            StreamCloser.close(inputStream);
        }
    }
}
