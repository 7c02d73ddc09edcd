package app.feed;

/**
 * Turns the server's image upload settings into the uploader's config. A zero or missing number
 * keeps the uploader's default; the key pair comes from authorization2 when the server sent one.
 */
public final class UploadConfigBuilder {
    private UploadImageConfig source;

    public UploadConfigBuilder setConfig(UploadImageConfig config) {
        this.source = config;
        return this;
    }

    public UploadConfigBuilder setUploadConfig(UploadImageConfig config) {
        return setConfig(config);
    }

    public UploadConfig build() {
        UploadConfig config = new UploadConfig();
        UploadImageConfig src = this.source;
        if (src == null) {
            return config;
        }
        config.hostName = src.imageHostName;
        config.region = src.userStoreRegion;
        if (src.sliceSize > 0) {
            config.sliceSize = src.sliceSize;
        }
        if (src.rwTimeout > 0) {
            config.readTimeoutSeconds = src.rwTimeout;
            config.writeTimeoutSeconds = src.rwTimeout;
        }
        if (src.sliceTimeout > 0) {
            config.requestTimeoutSeconds = src.sliceTimeout;
        }
        config.retryCount = src.fileRetryCount;
        config.maxRetries = src.sliceRetryCount;
        config.threadCount = src.socketNumber;
        config.maxFailTimeout = src.maxFailTimeEnabled ? src.maxFailTime : 0;
        AuthInfo auth = src.authorizationV2;
        if (auth != null) {
            config.accessKey = auth.accessKey;
            config.secretKey = auth.secretKey;
            config.sessionToken = auth.sessionToken;
            config.spaceName = auth.spaceName;
        }
        return config;
    }
}
