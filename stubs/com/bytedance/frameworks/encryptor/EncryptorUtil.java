// Stand-in for the outside request-body encryptor. Its cipher is native, with a key this stand-in
// does not have; bytes are handed back unencrypted (no server here reads them).
package com.bytedance.frameworks.encryptor;

import java.util.Arrays;

public class EncryptorUtil {
    public static byte[] L(byte[] input, int length) {
        return Arrays.copyOf(input, length);
    }
}
