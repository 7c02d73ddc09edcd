/*
 * Adds each update's send plus receive bytes to report.trafficScene.totalTraffic and to exactly
 * one scene bucket. The bucket is chosen by testing mimeType against the TrafficMimeTypes sets in
 * a fixed order. For JSON and zip types the host then picks between the gecko, effect, api and
 * unknown buckets. An empty mimeType is first guessed from the path.
 */
package app.feed;

/**
 * 场景收集器
 */
public final class SceneCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        // mimeType must be non-null, because length() is called on it.
        String mimeType = snapshot.mimeType;
        CharSequence netType;
        // Only an empty mimeType is inferred from path substrings. Without a match it stays
        // empty and goes through the same set checks.
        if (mimeType.length() == 0) {

            // netType holds the path here and the host in the JSON and zip branches; it is typed
            // as CharSequence only for the substring checks.
            netType = snapshot.path;

            if (TextSearch.contains(netType, (CharSequence) "webp", false) || TextSearch.contains(netType, (CharSequence) "png", false) || TextSearch.contains(netType, (CharSequence) "jpeg", false) || TextSearch.contains(netType, (CharSequence) "image", false)) {
                // For example, an empty mimeType with path /p/cover.jpeg becomes image/webp, and
                // it counts as picture traffic only if imageMimeTypes holds that string. jpg is
                // not among these substrings, so a path like /p/a.jpg with no "image" in it keeps
                // the empty type.
                mimeType = "image/webp";
            }

        }

        mimeType.length();
        long total = snapshot.sendBytes + snapshot.receiveBytes;
        TrafficSceneModel scene = report.trafficScene;
        // totalTraffic takes every update, and the else-if chain below adds the same amount to
        // exactly one bucket.
        scene.totalTraffic += total;
        // Order matters: a type present in more than one set is counted only by the first branch
        // that matches, with JSON tested before image, zip and the rest.
        if (TrafficMimeTypes.jsonMimeTypes.contains(mimeType)) {
            netType = snapshot.host;
            // JSON traffic and zip traffic whose host contains "gecko" go to
            // geckoDownloadTraffic instead of the api or unknown bucket.
            if (TextSearch.contains(netType, (CharSequence) "gecko", false)) {
                scene.geckoDownloadTraffic += total;
            } else {
                scene.apiTraffic += total;
            }
        } else if (TrafficMimeTypes.imageMimeTypes.contains(mimeType)) {
            scene.pictureTraffic += total;
        } else if (TrafficMimeTypes.videoDownloadTypes.contains(mimeType)) {
            scene.videoDownloadTraffic += total;
        } else if (TrafficMimeTypes.zipMimeTypes.contains(mimeType)) {
            netType = snapshot.host;
            if (TextSearch.contains(netType, (CharSequence) "gecko", false)) {
                scene.geckoDownloadTraffic += total;
            } else if (TextSearch.contains(netType, (CharSequence) "effect", false)) {
                scene.effectDownloadTraffic += total;
            } else {
                scene.unknownTraffic += total;
            }
        } else if (TrafficMimeTypes.audioMimeTypes.contains(mimeType)) {
            scene.audioTraffic += total;
        } else if (TrafficMimeTypes.uploadVideoTypes.contains(mimeType)) {
            scene.videoUploadTraffic += total;
        } else if ("video-cache".equals(mimeType)) {
            scene.videoCacheTraffic += total;
        } else if (TrafficMimeTypes.videoPlayTypes.contains(mimeType)) {
            scene.videoTraffic += total;
        } else if (TrafficMimeTypes.liveTypes.contains(mimeType)) {
            scene.livePlayTraffic += total;
        } else {
            // This also catches the empty type left when no path substring matched.
            scene.unknownTraffic += total;
        }
    }
}
