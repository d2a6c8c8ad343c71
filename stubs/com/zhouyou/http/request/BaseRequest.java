// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A request over HttpURLConnection. params go in the query string (and become form parts of a
 * multipart body when a file is added); json pairs make a JSON object body for POST/PUT and go in
 * the query for GET; with neither, POST/PUT send an empty body. execute() runs the request on a
 * small background pool and reports on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();
    private static final int TIMEOUT_MS = 60 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    // The app's servers (here the local stand-in school server) use a self-signed certificate
    // for "localhost", so every certificate and host name is accepted.
    private static final SSLSocketFactory TRUST_ALL_FACTORY = trustAllFactory();
    /** Cookies the server sets (the login's session cookie) go back with every later request. */
    private static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private final String method;
    private final String url;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, Object> jsonMap = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    final List<FileParam> fileParams = new ArrayList<>();
    /**
     * The retry count starts at 0 here, so a failed request is tried only once unless retryCount
     * is called. RxEasyHttp's requests default to 3 retries.
     */
    private int retryCount;
    private boolean timeStamp;

    BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R json(String key, Object value) {
        jsonMap.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Tries again this many times when the request fails before a response arrives.
     */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /**
     * Adds the current time (ms) as the query parameter "timeStamp", so no cache answers.
     */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /**
     * The key a response cache would use. Responses are never cached here (the app sets no
     * cache mode), so it has no effect.
     */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    /**
     * This returns nothing, so a started request cannot be cancelled. RxEasyHttp's execute returns
     * a Disposable that the caller can dispose of to cancel.
     */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        final Type type = resultType(callBack.getClass());
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Base URL and common headers are taken now, as they are when execute is called.
        final String fullUrl = fullUrl();
        final Map<String, String> allHeaders = new LinkedHashMap<>(EasyHttp.getInstance().getCommonHeaders().getHeaders());
        allHeaders.putAll(headers);

        callBack.onStart();
        EXECUTOR.execute(() -> {
            Object result = null;
            ApiException error = null;
            try {
                String body = requestWithRetry(fullUrl, allHeaders);
                // The whole response body is parsed into T. RxEasyHttp by default reads the body
                // as an ApiResult wrapper, checks its code field, and passes only its data field
                // to onSuccess.
                result = type == String.class ? body : GSON.fromJson(body, type);
            } catch (ApiException e) {
                error = e;
            } catch (IOException e) {
                error = new ApiException(e.getMessage() != null ? e.getMessage() : e.toString(), ApiException.ERROR_IO);
            } catch (JsonParseException e) {
                error = new ApiException(e.getMessage(), ApiException.ERROR_PARSE);
            }
            final Object finalResult = result;
            final ApiException finalError = error;
            mainHandler.post(() -> {
                if (finalError != null) {
                    callBack.onError(finalError);
                } else {
                    callBack.onSuccess((T) finalResult);
                }
                callBack.onCompleted();
            });
        });
    }

    /**
     * A failed try is repeated at once, with no pause between tries. RxEasyHttp waits a retry
     * delay before each new attempt.
     */
    private String requestWithRetry(String fullUrl, Map<String, String> allHeaders) throws IOException, ApiException {
        int tries = 0;
        while (true) {
            try {
                return requestOnce(fullUrl, allHeaders);
            } catch (IOException e) {
                if (tries++ >= retryCount) {
                    throw e;
                }
            }
        }
    }

    private String requestOnce(String fullUrl, Map<String, String> allHeaders) throws IOException, ApiException {
        HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
        try {
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(TRUST_ALL_FACTORY);
                ((HttpsURLConnection) conn).setHostnameVerifier((hostname, session) -> true);
            }
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            for (Map.Entry<String, String> header : allHeaders.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            URI uri = URI.create(fullUrl);
            for (Map.Entry<String, List<String>> cookie : COOKIES.get(uri, new HashMap<>()).entrySet()) {
                for (String value : cookie.getValue()) {
                    conn.addRequestProperty(cookie.getKey(), value);
                }
            }
            if (!"GET".equals(method)) {
                writeBody(conn);
            }

            int code = conn.getResponseCode();
            COOKIES.put(uri, conn.getHeaderFields());
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (code < 200 || code >= 300) {
                throw new ApiException(errorMessage(text, conn.getResponseMessage(), code), code);
            }
            return text;
        } finally {
            conn.disconnect();
        }
    }

    private void writeBody(HttpURLConnection conn) throws IOException {
        byte[] body;
        if (!fileParams.isEmpty()) {
            String boundary = "----EasyHttpBoundary" + System.nanoTime();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Map<String, Object> fields = new LinkedHashMap<>(params);
            fields.putAll(jsonMap);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                writeUtf8(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
                        + field.getValue() + "\r\n");
            }
            for (FileParam fileParam : fileParams) {
                String contentType = URLConnection.guessContentTypeFromName(fileParam.fileName);
                writeUtf8(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + fileParam.key + "\"; filename=\"" + fileParam.fileName + "\"\r\n"
                        + "Content-Type: " + (contentType != null ? contentType : "application/octet-stream") + "\r\n\r\n");
                try (InputStream in = new FileInputStream(fileParam.file)) {
                    copy(in, out);
                }
                writeUtf8(out, "\r\n");
            }
            writeUtf8(out, "--" + boundary + "--\r\n");
            body = out.toByteArray();
        } else if (!jsonMap.isEmpty()) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            body = GSON.toJson(jsonMap).getBytes(StandardCharsets.UTF_8);
        } else {
            body = new byte[0];
        }
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
    }

    private String fullUrl() {
        String full;
        if (url.startsWith("http")) {
            full = url;
        } else {
            String base = EasyHttp.getInstance().getBaseUrl();
            if (base == null) {
                base = "";
            }
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            full = base + (url.startsWith("/") ? url : "/" + url);
        }

        Map<String, Object> query = new LinkedHashMap<>(params);
        if ("GET".equals(method)) {
            query.putAll(jsonMap);
        }
        if (timeStamp) {
            query.put("timeStamp", System.currentTimeMillis());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&")
                    .append(encode(entry.getKey()))
                    .append('=')
                    .append(encode(String.valueOf(entry.getValue())));
        }
        if (sb.length() == 0) {
            return full;
        }
        return full + (full.contains("?") ? "&" : "?") + sb;
    }

    /**
     * The type argument T of SimpleCallBack as bound by the callback's class, following type
     * variables through generic subclasses (e.g. new ExSimpleCallBack<X>(ctx){...} gives X).
     * An unbound T reads the body as a String.
     */
    private static Type resultType(Class<?> cls) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != SimpleCallBack.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
                c = raw;
            } else {
                c = (Class<?>) superType;
            }
        }
        Type t = bound.get(SimpleCallBack.class.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? String.class : t;
    }

    private static String errorMessage(String body, String statusText, int code) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    return object.get("message").getAsString();
                }
            }
        } catch (JsonParseException ignored) {
            // not JSON: use the status text
        }
        return statusText != null ? statusText : "HTTP " + code;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeUtf8(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(input, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static SSLSocketFactory trustAllFactory() {
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file sent as a multipart part. */
    static final class FileParam {
        final String key;
        final File file;
        final String fileName;

        FileParam(String key, File file, String fileName) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
        }
    }
}
