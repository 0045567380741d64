/*
 * Reads a JWT's payload claims: the second dot-separated part is base64url-decoded, parsed as a
 * JSON object and converted into plain maps, lists and values, so callers never handle org.json
 * types. Too few parts, bad base64 or a payload that is not a JSON object give an empty claim map
 * instead of an exception.
 */
package auth.internal;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The payload claims of a JWT (header.payload.signature, each part base64url). The signature is
 * not checked. A token without a readable payload has no claims.
 */
public final class JwtDecoder {
    private final Map claims;

    private JwtDecoder(Map claims) {
        this.claims = claims;
    }

    public static JwtDecoder decode(String token) {
        // The -1 limit keeps trailing empty parts, so "h.p." yields three parts; "not-a-jwt"
        // yields one and so gets no claims.
        String[] parts = token.split("\\.", -1);
        if (parts.length < 2) {
            return new JwtDecoder(new HashMap());
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JwtDecoder(toMap(new JSONObject(new String(payload, StandardCharsets.UTF_8))));
        } catch (IllegalArgumentException | JSONException e) {
            return new JwtDecoder(new HashMap());
        }
    }

    public Map getClaims() {
        return claims;
    }

    /** The "sign_in_provider" of the "firebase" claim, or null when either is absent. */
    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        return firebase instanceof Map ? (String) ((Map) firebase).get("sign_in_provider") : null;
    }

    private static Map toMap(JSONObject object) throws JSONException {
        Map map = new HashMap();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    /**
     * Recurses through nested objects and arrays. For example, {"firebase":{"tenant":"t"}} becomes
     * a map whose "firebase" value is itself a map, which is what getSignInProvider's instanceof
     * Map check relies on.
     */
    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes null, so a claim set to null reads the same as an absent one.
        return value == JSONObject.NULL ? null : value;
    }
}
