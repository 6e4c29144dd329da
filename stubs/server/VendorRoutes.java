package server;

import java.util.Map;

/**
 * Stands in for the live vendor's host (ApiService's zalrerex.api.url): the JSON answers of the
 * vendor calls the app makes. Answers use the vendor's shape {code, msg, data}; code 0 is success.
 */
public final class VendorRoutes {

    /**
     * The body for path with its query or form params, or null for a path not served.
     */
    public static String answer(String path, Map<String, String> params) {
        if ("/live/init.php".equals(path)) {
            String token = params.get("access_token");
            if (token == null || token.isEmpty() || "bad".equals(token)) {
                return "{\"code\":1001,\"msg\":\"invalid access_token\"}";
            }
            return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"liveStatus\":1}}";
        }
        if ("/live/mobile/login_v2.php".equals(path)) {
            String room = params.get("id");
            if (room == null || room.isEmpty()) {
                return "{\"code\":1002,\"msg\":\"room id is empty\"}";
            }
            // The token names the room and the login type (4 live, 5 playback).
            return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"access_token\":\"room" + room + "-" + params.get("type")
                    + "\",\"logo\":\"\",\"title\":\"Room " + room + "\"}}";
        }
        return null;
    }
}
