package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.TreeMap;

import org.junit.Test;

/** Uploads sign their requests with AWS Signature Version 4. */
public class AwsSignerTest {

    private static String hex(byte[] bytes) {
        return String.format("%064x", new BigInteger(1, bytes));
    }

    @Test
    public void derivesTheVersion4SigningKey() throws Exception {
        // The published example: secret, 20120215, us-east-1, iam.
        byte[] key = AwsSigner.deriveSigningKey("wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY", "20120215", "us-east-1", "iam");
        assertEquals("f4780e2d9f65fa895f9c67b32ce1baf0b0d8a43505a000a1a9e090d414db404d", hex(key));
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", AwsSigner.sha256Hex(""));
    }

    @Test
    public void takesTheRequestDateFromItsHeaderOrStampsTheCurrentOne() {
        AwsRequest dated = new AwsRequest("PUT", "/upload");
        dated.headers = new TreeMap<>();
        dated.headers.put("X-Amz-Date", "20240102T030405Z");
        AwsSigner signer = new AwsSigner(dated, (byte) 0);
        assertEquals("20240102T030405Z", signer.amzDate);
        assertEquals("20240102", signer.dateStamp);

        AwsSigner undated = new AwsSigner(new AwsRequest("PUT", "/upload"), (byte) 0);
        assertTrue(undated.amzDate.matches("\\d{8}T\\d{6}Z"));
        assertEquals(undated.amzDate, undated.headers.get("x-amz-date"));
        assertEquals(undated.amzDate.substring(0, 8), undated.dateStamp);
    }
}
