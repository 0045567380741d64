/*
 * Turns an encoded string and a password string into text: StringDecoder converts both to bytes,
 * then one shared TextCipher decrypts them.
 */
package com.alroto.pspgamesnew;

import codec.StringDecoder;
import crypto.TextCipher;

public abstract class TextDecoder {
    private static final TextCipher decoder = new TextCipher();

    public static String decode(String encoded, String password) {
        byte[] decodedBytes = StringDecoder.decode(encoded, 0);
        byte[] passwordBytes = StringDecoder.decode(password, 0);
        return decoder.decrypt(decodedBytes, passwordBytes);
    }
}
