/*
 * Decodes a byte array to a String and reports bad input as CharacterCodingException.
 */
package app.feed;

import java.nio.charset.CharacterCodingException;

public interface BytesDecoder {
    String decode2(byte[] bArr) throws CharacterCodingException;
}
