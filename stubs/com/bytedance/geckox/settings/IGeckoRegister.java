// Stand-in for the outside Gecko library: a business's registration of its custom request
// parameters and its resource root folder.
package com.bytedance.geckox.settings;

import android.content.Context;

import com.bytedance.geckox.OptionCheckUpdateParams;

import java.util.Map;

public interface IGeckoRegister {
    Map<String, OptionCheckUpdateParams.CustomValue> registerCustomParams();

    String registerRootDir(Context context);
}
