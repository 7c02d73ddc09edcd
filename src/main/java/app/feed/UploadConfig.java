package app.feed;

public final class UploadConfig {
    public String endpoint;
    public String accessKey;
    public String secretKey;
    public String sessionToken;
    public String region;
    public String bucket;
    public String filePath;
    public double timeoutSeconds;
    public int callTimeoutSeconds;
    public int requestTimeoutSeconds;
    public int mode;
    public int encryptionMode;
    public int parallelism;
    public int uploadMode;
    public int queueCapacity;
    public int batchSize;
    public int idleTimeout;
    public int retryCount;
    public int backoffMillis;
    public int pollInterval;
    public int extraOption;
    public int maxRetries;
    public int threadCount;
    public String placeholder = "afafafa";
    public int sliceSize = 0x80000;
    public int connectTimeoutSeconds = 0x14;
    public int writeTimeoutSeconds = 0x3c;
    public int readTimeoutSeconds = 0x3c;
}
