// Stand-in for PSN's sign-in and profile servers: a small working server on this machine (okhttp's
// MockWebServer) that grants and renews tokens for the app's client, refuses unknown or expired
// access tokens, and keeps one account's profile, background, avatar and uploaded images.
package psn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public class PsnServer extends Dispatcher {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private final Set<String> accessTokens = new HashSet<>();
    public final String accountId = "6543210987654321";
    public final String onlineId = "Player_One";
    public final String dateOfBirth = "1990-04-01";
    public int avatarId = 12;
    public JsonObject backgroundImage = gson.fromJson("{\"sourceUrl\":\"https://images.example/old.jpg\",\"color\":\"#000000\"}", JsonObject.class);
    public final List<byte[]> uploads = new ArrayList<>();

    /** Starts the server and answers the API base URL to point the app at. */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start();
        return server.url("/api/").toString();
    }

    /** Signs the account in on the sign-in page: the code that its redirect carries. */
    public synchronized String code() {
        String code = UUID.randomUUID().toString();
        codes.add(code);
        return code;
    }

    /** Lets the access tokens given so far run out; the refresh tokens stay good. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String call = request.getMethod() + " " + request.getRequestUrl().encodedPath();
        if (call.equals("POST /api/oauth/token"))
            return grant(request.getBody().readUtf8());
        String authorization = request.getHeader("Authorization");
        if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", "")))
            return reply(401, Map.of("error", "invalid_token"));
        String user = "/api/users/" + accountId;
        if (call.equals("GET /api/users/me/profile"))
            return reply(200, Map.of("accountId", accountId, "onlineId", onlineId, "dateOfBirth", dateOfBirth, "avatarId", avatarId));
        if (call.equals("POST " + user + "/images")) {
            Map<String, byte[]> parts = parts(request);
            if (!parts.containsKey("file") || !"image/jpeg".equals(new String(parts.get("mimeType"), StandardCharsets.UTF_8)))
                return reply(400, Map.of("error", "bad_upload"));
            uploads.add(parts.get("file"));
            return reply(200, Map.of("url", server.url("/images/" + uploads.size() + ".jpg").toString()));
        }
        if (call.equals("GET " + user + "/profile/background") && onlineId.equals(request.getRequestUrl().queryParameter("onlineId")))
            return reply(200, Map.of("backgroundImage", backgroundImage));
        if (call.equals("PATCH " + user + "/profile")) {
            JsonObject update = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
            if (update.has("avatarId"))
                avatarId = update.get("avatarId").getAsInt();
            if (update.has("backgroundImage"))
                backgroundImage = update.getAsJsonObject("backgroundImage");
            return new MockResponse().setResponseCode(204);
        }
        return reply(404, Map.of("error", "not_found"));
    }

    private MockResponse grant(String body) {
        Map<String, String> form = new HashMap<>();
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        if (!"YOUR_CLIENT_ID".equals(form.get("client_id")) || !"YOUR_CLIENT_SECRET".equals(form.get("client_secret")))
            return reply(400, Map.of("error", "invalid_client"));
        boolean granted = "authorization_code".equals(form.get("grant_type")) ? codes.remove(form.get("code"))
                : "refresh_token".equals(form.get("grant_type")) && refreshTokens.remove(form.get("refresh_token"));
        if (!granted)
            return reply(400, Map.of("error", "invalid_grant"));
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        refreshTokens.add(refreshToken);
        return reply(200, Map.of("access_token", accessToken, "refresh_token", refreshToken, "token_type", "bearer"));
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> parts(RecordedRequest request) {
        String boundary = "--" + request.getHeader("Content-Type").replaceFirst(".*boundary=", "");
        ByteString delimiter = ByteString.encodeUtf8("\r\n" + boundary);
        Buffer body = request.getBody();
        Map<String, byte[]> parts = new HashMap<>();
        try {
            body.readUtf8LineStrict();
            do {
                String name = null;
                for (String header = body.readUtf8LineStrict(); !header.isEmpty(); header = body.readUtf8LineStrict()) {
                    Matcher matcher = PART_NAME.matcher(header);
                    if (matcher.find())
                        name = matcher.group(1);
                }
                parts.put(name, body.readByteArray(body.indexOf(delimiter)));
                body.skip(delimiter.size());
            } while (!body.readUtf8LineStrict().equals("--"));
        } catch (IOException e) {
            throw new IllegalArgumentException("not a multipart body", e);
        }
        return parts;
    }

    private MockResponse reply(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }
}
