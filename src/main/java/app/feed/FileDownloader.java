/*
 * Downloads a URL to directory/fileName and reports success as a boolean, never throwing. The URL
 * is split into a base and a path, a client is built for the base, and one request is executed.
 * Its body is copied to disk, and a copy counts only when the file size equals the Content-Length
 * header, with at most three copies tried.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.ttnet.INetworkApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class FileDownloader {
    public static boolean downloadToFile(String url, String directory, String fileName) {
        // A null or empty argument skips everything and reaches the final return false.
        if (url != null && url.length() != 0 && directory != null && directory.length() != 0 && fileName != null && fileName.length() != 0) {
            if (directory == null || directory.length() == 0) {
                return false;
            }
            File file = new File(directory);
            if (!file.exists()) {
                // mkdirs also creates any missing parent directories.
                file.mkdirs();
            }
            String filePath = directory + File.separator + fileName;
            LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
            Pair pair;
            try {
                // queryParams is passed to parseUrl here and then sent with the download request.
                pair = UrlUtils.parseUrl(url, queryParams);
            } catch (IOException e) {
                return false;
            }
            if (pair == null) {
                return false;
            }
            String baseUrl = (String) pair.first;
            String path = (String) pair.second;
            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(path)) {
                NetworkClientBuilder builder = RetrofitFactory.LB().LB(baseUrl);
                builder.setEnabled(false);
                ApiCall<ResponseBody> downloadCall = builder.build().create(INetworkApi.class).downloadFile(false, -1, path, queryParams);
                ApiCallResponse response;
                try {
                    response = downloadCall.execute();
                    if (response == null) {
                        return false;
                    }
                } catch (Throwable e) {
                    return false;
                }
                // A non-successful status or a missing body skips the copy loop entirely.
                if (response.rawResponse.isSuccessful() && response.body != null) {
                    int attempt = 0;
                    // Up to three attempts; a download only counts once the file size equals Content-Length.
                    while (true) {
                        int nextAttempt = attempt + 1;
                        // The check uses the old count, so attempts 0, 1 and 2 run and the loop
                        // breaks on the fourth pass.
                        if (attempt >= 3) {
                            break;
                        }
                        // Each attempt calls openStream on the same response body; no new request
                        // is made.
                        InputStream inputStream = ((ResponseBody) response.body).openStream();
                        // Stays 0 when the header is absent or unparsable, and in that case only
                        // an empty file counts as complete.
                        long contentLength = 0L;
                        if (response.rawResponse != null && response.rawResponse.headers != null && response.rawResponse.headers.size() > 0) {
                            Iterable<HttpHeader> headers = (Iterable<HttpHeader>) response.rawResponse.headers;
                            Collection<Unit> mapped = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(headers, 10));
                            for (HttpHeader header : headers) {
                                // Header names are matched case-insensitively, and a later
                                // matching header overwrites an earlier value.
                                if ("Content-Length".equalsIgnoreCase(header.name)) {
                                    try {
                                        contentLength = Long.parseLong(header.value);
                                    } catch (Throwable e) {
                                    }
                                }
                                mapped.add(Unit.INSTANCE);
                            }
                        }
                        if (inputStream != null) {
                            OutputStream outputStream = null;
                            boolean complete = false;
                            try {
                                byte[] buffer = new byte[8192];
                                outputStream = new FileOutputStream(filePath);
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    // A read of 0 bytes just loops again; only a negative result
                                    // ends the copy.
                                    if (read > 0) {
                                        outputStream.write(buffer, 0, read);
                                    } else if (read < 0) {
                                        break;
                                    }
                                }
                                outputStream.close();
                                // For example, with Content-Length 1000 and 998 bytes written,
                                // complete stays false and the next attempt truncates and rewrites
                                // the same path.
                                complete = new File(filePath).length() == contentLength;
                            } catch (Throwable e) {
                            }
                            try {
                                if (outputStream != null) {
                                    // This can close the output stream a second time after the
                                    // close above, which FileOutputStream allows.
                                    outputStream.close();
                                }
                                inputStream.close();
                            } catch (Throwable e) {
                            }
                            if (complete) {
                                return true;
                            }
                        }
                        attempt = nextAttempt;
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
