/*
 * Render stage that works out a preload size and passes it to the engine when options are set. The
 * size starts at the config's sizeLimit, or at 512000 when there is no config or the limit is not
 * positive. When preloadMode is 1 or 2 and preloadLimit is positive, it searches the video_extra
 * address entries and takes the chosen entry's fileSize. The min/max flag bounds are applied to
 * that fileSize in adaptive mode, or after the search otherwise.
 */
package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class PreloadSizeController extends RenderStage {

    public PreloadSizeController(VideoContext context) {
        super(context);
    }

    @Override
    public final void setOptions(Map<String, Object> options) {
        TTVideoEngine hardwareDecodeHandler = videoContext.getEngine();
        if (hardwareDecodeHandler == null) {
            return;
        }

        // These three options must be present: a missing key unboxes null and throws
        // NullPointerException.
        boolean preloadSizeEnabled = (Boolean) options.get("prepare_only");
        PlayConfig playerQualityManager = videoContext.getConfig();
        // Example: no config or sizeLimit 0 gives 512000; sizeLimit 300000 gives 300000.
        int preloadSize = (playerQualityManager == null || playerQualityManager.sizeLimit <= 0) ? 512 * 1000 : playerQualityManager.sizeLimit;
        boolean netListener = (Boolean) options.get("header_prepare_only_range_request");
        boolean onGlobalLayoutListener = (Boolean) options.get("header_prepare_need_check_cache_size");
        int level = ((Number) PlayerPreloadFeatureFlags.preloadMode.getValue()).intValue();
        int size = ((Number) PlayerPreloadFeatureFlags.preloadLimit.getValue()).intValue();
        // -1 means no entry was chosen; it replaces preloadSize only if it ends up positive.
        int selectedSize = -1;
        if (level > 0 && size > 0) {
            PlayAddressInfo data = (PlayAddressInfo) ParamUtils.get(options, "video_extra");
            if (data != null && data.entries != null) {
                AddressEntry[] videoList = data.entries;
                if (videoList != null && videoList.length > 0) {
                    // pick the entry whose size is the closest one not below the limit
                    int selectedIndex = -1;
                    // Level 1 compares each entry's primarySize with the limit and level 2 its
                    // secondarySize; any other level chooses nothing. Null entries and size 0 are
                    // skipped, and an exact match ends the search. Example: limit 500 and sizes
                    // 400, 700, 550 choose the 550 entry.
                    if (level == 1) {
                        int offset = Integer.MAX_VALUE;
                        for (int i = 0; i < videoList.length; ++i) {
                            AddressEntry video = videoList[i];
                            if (video == null) {
                                continue;
                            }

                            int primarySize = video.primarySize;
                            if (primarySize == 0) {
                                continue;
                            }

                            int i10 = primarySize - size;
                            if (i10 == 0) {
                                selectedIndex = i;
                                break;
                            }

                            if (i10 > 0 && i10 < offset) {
                                selectedIndex = i;
                                offset = i10;
                            }
                        }
                    } else if (level == 2) {
                        int offset = Integer.MAX_VALUE;
                        for (int i = 0; i < videoList.length; ++i) {
                            AddressEntry video = videoList[i];
                            if (video == null) {
                                continue;
                            }

                            int scondarySize = video.secondarySize;
                            if (scondarySize == 0) {
                                continue;
                            }

                            int i10 = scondarySize - size;
                            if (i10 == 0) {
                                selectedIndex = i;
                                break;
                            }

                            if (i10 > 0 && i10 < offset) {
                                selectedIndex = i;
                                offset = i10;
                            }
                        }
                    }

                    if (selectedIndex != -1 && selectedIndex < videoList.length) {
                        int fileSize = videoList[selectedIndex].fileSize;
                        // A fileSize of zero or below leaves selectedSize at -1.
                        if (fileSize > 0) {
                            if (PlayerPreloadFeatureFlags.isAdaptivePreload()) {
                                // The header_prepare_need_check_cache_size option chooses the
                                // WithCheck pair of bounds.
                                int minSize = onGlobalLayoutListener ? PlayerPreloadFeatureFlags.minSizeWithCheck() : PlayerPreloadFeatureFlags.minSize();
                                int maxSize = onGlobalLayoutListener ? PlayerPreloadFeatureFlags.maxSizeWithCheck() : PlayerPreloadFeatureFlags.maxSize();
                                if (minSize > 0) {
                                    // When max exceeds min the size is clamped into [min, max];
                                    // otherwise only the floor applies. Example: min 200 and max
                                    // 800 turn fileSize 1000 into 800 and 100 into 200.
                                    selectedSize = maxSize > minSize ? Math.max(minSize, Math.min(fileSize, maxSize)) : Math.max(minSize, fileSize);
                                } else if (maxSize > 0) {
                                    selectedSize = Math.min(maxSize, fileSize);
                                } else {
                                    selectedSize = fileSize;
                                }
                            } else {
                                selectedSize = fileSize;
                            }
                        }
                    }
                }
            }
        }
        // Outside adaptive mode the bounds apply after the search. A positive minSize lifts an
        // unchosen -1 up to minSize, while a maxSize alone keeps -1, which is not positive and so
        // keeps the default.
        if (!PlayerPreloadFeatureFlags.isAdaptivePreload()) {
            int minSize = onGlobalLayoutListener ? PlayerPreloadFeatureFlags.minSizeWithCheck() : PlayerPreloadFeatureFlags.minSize();
            int maxSize = onGlobalLayoutListener ? PlayerPreloadFeatureFlags.maxSizeWithCheck() : PlayerPreloadFeatureFlags.maxSize();
            if (minSize > 0) {
                selectedSize = maxSize > minSize ? Math.max(minSize, Math.min(selectedSize, maxSize)) : Math.max(minSize, selectedSize);
            } else if (maxSize > 0) {
                selectedSize = Math.min(maxSize, selectedSize);
            }
            if (selectedSize > 0) {
                preloadSize = selectedSize;
            }
        } else if (selectedSize > 0) {
            preloadSize = selectedSize;
        }
        // The first argument is 2 only when both prepare_only and
        // header_prepare_only_range_request are true, and 0 otherwise.
        hardwareDecodeHandler.LB(!preloadSizeEnabled || !netListener ? 0 : 2, preloadSize);
    }
}
