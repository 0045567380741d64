// Stand-in for the string-hiding runtime's decoder: no decoding, the input's bytes pass through.
package codec;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static byte[] decode(String input, int flags) {
        return input.getBytes(StandardCharsets.UTF_8);
    }
}
