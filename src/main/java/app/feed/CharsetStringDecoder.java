package app.feed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Decodes bytes in one charset, throwing on malformed or unmappable input instead of replacing it.
 * isUtf8 says whether the charset is UTF-8 under any of its names.
 */
public final class CharsetStringDecoder implements BytesDecoder {
    public final Charset charset;
    public final boolean isUtf8;

    public CharsetStringDecoder(Charset charset, boolean isUtf8) {
        this.charset = charset;
        this.isUtf8 = isUtf8;
    }

    @Override
    public String decode2(byte[] bytes) throws CharacterCodingException {
        return charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString();
    }
}
