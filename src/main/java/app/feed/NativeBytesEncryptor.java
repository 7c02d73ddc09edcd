/*
 * Implements BytesEncryptor by passing the whole input and its length to EncryptorUtil.L.
 */
package app.feed;

import com.bytedance.frameworks.encryptor.EncryptorUtil;

public final class NativeBytesEncryptor implements BytesEncryptor {
    @Override
    public byte[] encrypt(byte[] input) {
        return EncryptorUtil.L(input, input.length);
    }
}
