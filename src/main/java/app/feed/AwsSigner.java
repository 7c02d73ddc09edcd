/*
 * Prepares request-signing material. The constructor copies an AwsRequest, finds or creates the
 * x-amz-date timestamp and derives an eight-character date stamp from it. The static helpers
 * compute HMAC-SHA256 and SHA-256 values. deriveSigningKey runs hmacSha256 four times, and each
 * result becomes the key for the next step. The Mac and MessageDigest instances are created once
 * in the static initializer and shared by all callers, which is why each static helper is
 * synchronized on the class.
 */
package app.feed;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AwsSigner {
    /**
     * Algorithm name that hmacSha256 passes to SecretKeySpec; the static initializer sets it to
     * match the shared Mac.
     */
    public static String algorithm;
    /**
     * Single Mac reused by every hmacSha256 call and re-initialised with the new key each time, so
     * it must only be used through the synchronized helpers.
     */
    public static Mac mac;
    /**
     * Shared digest used by sha256Hex; digest() resets it, so each call starts from an empty
     * state.
     */
    public static MessageDigest sha256;
    public static char[] hexDigits;
    public String secretKey;
    public String method;
    public String uri;
    public String host;
    public String query;
    public String payloadHash;
    public String region;
    public TreeMap<String, String> queryParams;
    public TreeMap<String, String> headers;
    public String service;
    /**
     * Timestamp in yyyyMMdd'T'HHmmss'Z' form, taken from the request headers or generated in UTC
     * by the constructor.
     */
    public String amzDate;
    /**
     * First eight characters of amzDate, the yyyyMMdd part; null when amzDate is shorter than
     * eight characters.
     */
    public String dateStamp;

    public AwsSigner() {
    }

    /**
     * Copies the request fields by reference, so the signer and the request share the same header
     * and query maps. When the request had a header map, a generated date header is therefore
     * added to the request's own map.
     */
    public AwsSigner(AwsRequest req, byte flag) {
        this.method = req.method;
        this.uri = req.uri;
        this.host = req.host;
        this.query = req.query;
        this.payloadHash = req.payloadHash;
        this.region = req.region;
        this.queryParams = req.queryParams;
        this.headers = req.headers;
        this.service = req.service;
        // A null header map is replaced so that the generated date header below always has a map
        // to go into.
        if (this.headers == null) {
            this.headers = new TreeMap<>();
        }
        String dateVal = null;
        TreeMap<String, String> map = this.headers;
        if (map != null) {
            boolean bIsEmpty = map.isEmpty();
            if (!bIsEmpty) {
                Iterator<Map.Entry<String, String>> entryIter = this.headers.entrySet().iterator();
                boolean hasNext;
                for (; ; ) {
                    hasNext = entryIter.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry<String, String> entry = entryIter.next();
                    // Header names are compared in lower case, so X-Amz-Date and x-amz-date both
                    // match; the first match in the map's sorted key order wins.
                    String nameLower = entry.getKey().toLowerCase();
                    boolean eq = nameLower.equals("x-amz-date");
                    if (eq) {
                        dateVal = entry.getValue();
                        break;
                    }
                }
            }
        }
        this.amzDate = dateVal;
        // without an x-amz-date header the current UTC time is used
        if (this.amzDate == null) {
            // The pattern always produces 16 characters, and the fixed locale keeps the output
            // independent of the device locale.
            DateFormat fmt = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
            TimeZone tz = TimeZone.getTimeZone("UTC");
            fmt.setTimeZone(tz);
            Date now = new Date();
            this.amzDate = fmt.format(now);
            // Stored under the lower-case name, so the same key is found by the case-insensitive
            // lookup above.
            this.headers.put("x-amz-date", this.amzDate);
        }
        dateVal = null;
        if (this.amzDate != null) {
            String amzDateVal = this.amzDate;
            int len = amzDateVal.length();
            // A header value shorter than eight characters leaves dateStamp null instead of
            // throwing from substring.
            if (len >= 8) {
                dateVal = this.amzDate.substring(0, 8);
            }
        }
        this.dateStamp = dateVal;
    }

    /**
     * The UTF-8 bytes of "AWS4" followed by the secret key the HMAC of the date stamp. That result
     * keys the HMAC of the region, which then keys the service, which then keys the fixed string
     * aws4_request. The final 32-byte HMAC is returned.
     */
    public static synchronized byte[] deriveSigningKey(String secret, String dateStamp, String region, String service) throws UnsupportedEncodingException, InvalidKeyException {
        String seedKey = "AWS4";
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(seedKey);
        keyBuilder.append(secret);
        String seedValue = keyBuilder.toString();
        byte[] seedBytes = seedValue.getBytes("UTF8");
        byte[] dateKey = hmacSha256(seedBytes, dateStamp);
        byte[] regionKey = hmacSha256(dateKey, region);
        byte[] serviceKey = hmacSha256(regionKey, service);
        byte[] signingKey = hmacSha256(serviceKey, "aws4_request");
        return signingKey;
    }

    /**
     * Builds a key spec from the raw bytes and re-initialises the shared Mac, discarding any
     * earlier key, then returns the 32-byte HMAC of the data's UTF-8 bytes.
     */
    public static synchronized byte[] hmacSha256(byte[] key, String data) throws UnsupportedEncodingException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);
        mac.init(signingKey);
        byte[] dataBytes = data.getBytes("UTF8");
        byte[] result = mac.doFinal(dataBytes);
        return result;
    }

    /**
     * The digest bytes are read as a non-negative BigInteger and printed with %064x, which
     * left-pads with zeros. A hash whose first byte is 0x00 therefore still yields exactly 64
     * lowercase hex characters. The result is null only when UTF-8 is unsupported.
     */
    public static synchronized String sha256Hex(String data) {
        String hexStr;
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            sha256.update(dataBytes);
            byte[] hashBytes = sha256.digest();
            Object[] fmtArgs = new Object[1];
            BigInteger bigInt = new BigInteger(1, hashBytes);
            fmtArgs[0] = bigInt;
            hexStr = String.format(Locale.ENGLISH, "%064x", fmtArgs);
        } catch (UnsupportedEncodingException unsupportedEx) {
            hexStr = null;
        }
        return hexStr;
    }

    static {
        try {
            mac = Mac.getInstance("HmacSHA256");
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
        }
        String hexChars = "0123456789ABCDEF";
        hexDigits = hexChars.toCharArray();
        algorithm = "HmacSHA256";
    }
}
