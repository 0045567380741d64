// Stand-in for the string-hiding runtime's cipher: no decryption, the data passes through as text.
package crypto;

import java.nio.charset.StandardCharsets;

public class TextCipher {
    public String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
