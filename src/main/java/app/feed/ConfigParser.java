/*
 * Parses a text stream of native library metadata into one NativeLibraryMetadata per record, and
 * labels each record with the given display name. A small state machine reads each record in three
 * parts: a header line "name blockNum soNum", then block-point lines with two numbers each, then
 * library lines with three fields each. Each record also gets an MD5 of its own lines. Malformed
 * field counts throw MetadataFormatException, and bad numbers throw NumberFormatException.
 */
package app.feed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 配置解析
 */
public final class ConfigParser {

    /**
     * Trace of one record: the header "libx 2 1" sets readLeft to 2, so two block lines follow;
     * readLeft then becomes soNum, which is 1, so the next library line closes the record. If the
     * stream ends partway through a record, that record is not returned.
     */
    public static List<NativeLibraryMetadata> parseConfig(InputStream is, String displayName) throws IOException {
        List<NativeLibraryMetadata> result = new ArrayList<>();
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(reader);
        NativeLibraryMetadata metadata = new NativeLibraryMetadata();
        metadata.displayName = displayName;

        // If MD5 is unavailable, hashing is skipped and fastMd5 is left unset.
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String line;
        final String STATE_INIT = "config";
        final String STATE_READ_BLOCK_POINT = "read_block_point";
        final String STATE_READ_ORIGIN_INFO = "read_origin_info";
        // readLeft counts the lines still expected in the current part, and originLength keeps the
        // largest end value seen in the current record.
        String state = STATE_INIT;
        int readLeft = 0;
        long originLength = 0;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            // Blank lines are skipped before hashing, so they do not change the digest.
            if (line == null || "".equals(line.trim())) {
                continue;
            }
            // The digest covers the trimmed bytes of each non-blank line, in the platform charset,
            // from the header through the last library line.
            if (md5 != null) {
                md5.update(line.getBytes());
            }
            switch (state) {
                case STATE_INIT:
                    String[] header = line.split(" ");
                    if (header.length != 3) {
                        throw new MetadataFormatException();
                    }
                    metadata.name = header[0];
                    metadata.blockNum = Integer.parseInt(header[1]);
                    metadata.soNum = Integer.parseInt(header[2]);
                    // The count is decremented before it is tested, so a blockNum of 0 still
                    // consumes one block line; the same holds for an soNum of 0.
                    readLeft = metadata.blockNum;
                    state = STATE_READ_BLOCK_POINT;
                    break;
                case STATE_READ_BLOCK_POINT:
                    String[] blockPoint = line.split(" ");
                    if (blockPoint.length != 2) {
                        throw new MetadataFormatException();
                    }
                    if (metadata.blockPoints == null) {
                        metadata.blockPoints = new ArrayList<Long>();
                    }
                    if (metadata.decompressEndPoints == null) {
                        metadata.decompressEndPoints = new ArrayList<Long>();
                    }
                    metadata.blockPoints.add(Long.parseLong(blockPoint[0]));
                    metadata.decompressEndPoints.add(Long.parseLong(blockPoint[1]));
                    readLeft -= 1;
                    if (readLeft <= 0) {
                        readLeft = metadata.soNum;
                        state = STATE_READ_ORIGIN_INFO;
                    }
                    break;
                case STATE_READ_ORIGIN_INFO:
                    if (metadata.binaryPoints == null) {
                        metadata.binaryPoints = new LinkedHashMap<String, OffsetPair<Long, String>>();
                    }
                    String[] binaryPoint = line.split(" ");
                    if (binaryPoint.length != 3) {
                        throw new MetadataFormatException();
                    }
                    // Only the second field feeds originLength; a record whose end values are all
                    // negative keeps 0.
                    long end = Long.parseLong(binaryPoint[1]);
                    if (end > originLength) {
                        originLength = end;
                    }
                    OffsetPair<Long, String> pair = new OffsetPair<>();

                    String key = binaryPoint[0];
                    // Paths with exactly two segments are prefixed, so "armeabi/libx.so" becomes
                    // "lib/armeabi/libx.so", while "lib/x.so" and "a/b/c.so" stay as they are. A
                    // repeated key replaces the earlier entry.
                    if (key.split("/").length == 2 && !key.startsWith("lib/")) {
                        key = "lib/" + key;
                    }
                    metadata.binaryPoints.put(key, pair);
                    readLeft -= 1;
                    // Once the last library line is read, the record is closed and the state
                    // returns to expecting a header.
                    if (readLeft <= 0) {
                        if (md5 != null) {
                            byte[] c = md5.digest();
                            BigInteger bigInt = new BigInteger(1, c);
                            String hashText = bigInt.toString(16);
                            // fastMd5 takes hex characters 8 through 23 of the digest read as an
                            // unsigned number, so it is 16 characters long.
                            metadata.fastMd5 = hashText.substring(8, 24);
                            md5.reset();
                        }
                        metadata.originLength = originLength;
                        result.add(metadata);
                        // The next record starts with fresh metadata, the same display name, and
                        // originLength reset to 0; the digest was already reset above.
                        metadata = new NativeLibraryMetadata();
                        metadata.displayName = displayName;
                        state = STATE_INIT;
                        originLength = 0;
                    }
                    break;
                default:
                    throw new MetadataFormatException();
            }
        }

        // Empty or all-blank input gives an empty list.
        return result;
    }
}
