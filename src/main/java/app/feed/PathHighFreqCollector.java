/*
 * Counts bytes and requests per request path into report.pathHighFreq, for paths that pass two
 * sets of substring filters. Each accepted update either adds its send plus receive bytes and one
 * request to the path's existing entry or creates a new entry. After that it asks the model to
 * walk its entries in sorted order.
 */
package app.feed;

/**
 * 路径高频次收集器
 */
public final class PathHighFreqCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        // While the path traffic switch reports disabled, nothing is recorded.
        if (TrafficSwitch.isPathTrafficDisabled()) {
            return;
        }

        // The size cap is checked before any filter. Once the map holds 41 or more paths, every
        // update is dropped, even for paths already in the map. New entries are only added at 40
        // or fewer, so the map stops at 41.
        if (report.pathHighFreq.pathHighFreqQueue.size() > 40) {
            return;
        }

        String path = snapshot.path;

        // && binds tighter than ||, so only the "/tos-" check also needs the host match. Any
        // of the other substrings alone skips the update.
        if (TextSearch.contains((CharSequence) snapshot.host, (CharSequence) "tiktokcdn", false) && TextSearch.contains((CharSequence) path, (CharSequence) "/tos-", false) || TextSearch.contains((CharSequence) path, (CharSequence) "webp", false) || TextSearch.contains((CharSequence) path, (CharSequence) "png", false) || TextSearch.contains((CharSequence) path, (CharSequence) "jpg", false) || TextSearch.contains((CharSequence) path, (CharSequence) "jpeg", false) || TextSearch.contains((CharSequence) path, (CharSequence) "image", false) || TextSearch.contains((CharSequence) path, (CharSequence) "video/tos", false) || TextSearch.contains((CharSequence) path, (CharSequence) "ies.fe.gecko.alisg", false)) {
            // For example, a path such as /a/cover.png or /x/video/tos/y is dropped whatever the
            // host, while a /tos- path is dropped only when the host check also matches.
            return;
        } else if (!(TextSearch.contains((CharSequence) path, (CharSequence) "ies.fe.effect.alisg", false) || TextSearch.contains((CharSequence) path, (CharSequence) "fe-effect", false) || TextSearch.contains((CharSequence) path, (CharSequence) "effects", false) || TextSearch.contains((CharSequence) path, (CharSequence) "upload/v1/tos", false) || TextSearch.contains((CharSequence) path, (CharSequence) "mp3", false) || TextSearch.contains((CharSequence) path, (CharSequence) "template.js", false) || TextSearch.contains((CharSequence) path, (CharSequence) "/obj/", false) || TextSearch.contains((CharSequence) path, (CharSequence) "/feed/videoplay", false) || TextSearch.contains((CharSequence) path, (CharSequence) "dmmessage", false))) {
            // This point is reached only when the path has none of the second group of substrings
            // (effect packages, upload, mp3, template.js, /obj/, /feed/videoplay, dmmessage). A
            // path with any of them leaves the method with nothing recorded, and live/play paths
            // are skipped here as well.
            if (TextSearch.contains((CharSequence) path, (CharSequence) "live/play", false)) {
                return;
            }

            long total = snapshot.sendBytes + snapshot.receiveBytes;
            TrafficPathHighFreqModel pathHighFreq = report.pathHighFreq;

            // The null check means a key stored with a null value gets no update and is never
            // replaced.
            if (pathHighFreq.pathHighFreqQueue.containsKey(path)) {
                TrafficPathInfo info = pathHighFreq.pathHighFreqQueue.get(path);
                if (info != null) {
                    info.traffic += total;
                    info.requestCount++;
                }
            } else {
                // A new path is built from its first update's total and a request count of 1. For
                // example, a later 500-byte update on the same path adds 500 to traffic and 1 to
                // requestCount.
                TrafficPathInfo info = new TrafficPathInfo(total, 1);
                pathHighFreq.pathHighFreqQueue.put(path, info);
            }
            // This runs after every accepted update, so the whole map is copied and sorted each
            // time.
            pathHighFreq.logEntries();
            return;
        }
    }
}
