package app.feed;

import android.text.TextUtils;

/**
 * URL 简单分类器
 *
 */
public final class UrlClassifier {

    /**
     * 按首段规则分类：
     * - http: -> 1
     * - https: -> 2
     * - mdl: -> 3
     * - "/" -> 4
     * - 其他或空 -> -1
     *
     * @param url 输入 URL（可能为空）
     * @return 分类编号（-1/1/2/3/4）
     */
    public static int classifyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // Prefix checks are case-sensitive, so "HTTP:" gives -1. "https:" never matches "http:"
        // because its fifth char is 's'.
        if (url.startsWith("http:")) {
            return 1;
        }
        if (url.startsWith("https:")) {
            return 2;
        }
        if (url.startsWith("mdl:")) {
            return 3;
        }
        // A leading slash, as in "/sdcard/a.mp4", gives 4.
        if (url.startsWith("/")) {
            return 4;
        }
        return -1;
    }

}
