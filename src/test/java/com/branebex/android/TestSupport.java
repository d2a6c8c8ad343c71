package com.branebex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.LoginEntity;
import com.branebex.android.entity.UploadEntity;
import com.branebex.android.entity.UserInfoEntity;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.SharePreUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertTrue;

/** Shared test helpers: the in-process stand-in server, waiting for callbacks, reading the screen. */
public final class TestSupport {

    private static final SSLContext TRUST_ALL = trustAll();

    private TestSupport() {
    }

    private static SSLContext trustAll() {
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] c, String a) {
                }

                public void checkServerTrusted(X509Certificate[] c, String a) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return ssl;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the stand-in school server once per JVM and points the platform URL at it. Plain
     * HttpURLConnection code (the svg avatar downloads) trusts its self-signed certificate, as a
     * device trusts the school's.
     */
    public static String startServer() {
        if (System.getProperty("school.base.url") == null) {
            SchoolServer server = SchoolServer.start(0);
            System.setProperty("school.base.url", "https://localhost:" + server.getPort());
            HttpsURLConnection.setDefaultSSLSocketFactory(TRUST_ALL.getSocketFactory());
        }
        AppConstant.BASE_URL = System.getProperty("school.base.url");
        return AppConstant.BASE_URL.substring("https://".length());
    }

    /** Runs the main looper (and its clock) until the condition holds (requests run on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The latest toast text, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text showed. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted(Context context) {
        return Shadows.shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent waitForStart(Activity activity) {
        final Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Every visible text on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
            CharSequence h = ((TextView) v).getHint();
            if (t.length() == 0 && h != null && h.length() > 0) {
                out.add("[" + h + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Logs in on the stand-in server as the login screen does and stores the session as it does, so a
     * screen after login can be started directly. Returns the token.
     */
    public static String login(Context context, String username, String password) throws Exception {
        String domain = startServer();
        EasyHttp.getInstance().setBaseUrl("https://" + domain);
        final String[] token = new String[1];
        EasyHttp.post("/api/jwt/login").json("username", username)
                .json("password", AESECBPKCS7Padding.Encrypt(password)).json("encrypted", true)
                .json("saveCookie", true).execute(new SimpleCallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                token[0] = entity.getData().getToken();
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError("login failed: " + e.getMessage());
            }
        });
        waitUntil(() -> token[0] != null);
        // a common token header (ModifyPasswordActivity sets one) must name this user too
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token[0]);
        EasyHttp.getInstance().addCommonHeaders(headers);
        SharePreUtil.saveData(context, AppConstant.USERNAME, username);
        SharePreUtil.saveData(context, AppConstant.DOMAIN, domain);
        SharePreUtil.saveData(context, AppConstant.ISHTTPS, 1);
        SharePreUtil.saveData(context, AppConstant.TOKEN, token[0]);
        return token[0];
    }

    /** getUserInfo with this token: "" when answered, else the error message. */
    public static String userInfoError(String token) {
        final String[] result = new String[1];
        EasyHttp.get("/api/user/getUserInfo").headers("token", token).execute(new SimpleCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity e) {
                result[0] = "";
            }

            @Override
            public void onError(ApiException e) {
                result[0] = e.getMessage();
            }
        });
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    /** Uploads a small svg as the avatar screen uploads files and returns its path on the server. */
    public static String uploadSvg(String token) throws Exception {
        File svg = File.createTempFile("head", ".svg");
        Files.write(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\"/>".getBytes(StandardCharsets.UTF_8));
        final String[] path = new String[1];
        EasyHttp.post("/api/common/upload").headers("token", token).params("busType", "avatar")
                .params("file", svg, svg.getName(), null).execute(new SimpleCallBack<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity entity) {
                path[0] = entity.getData().getSourcePath();
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError("upload failed: " + e.getMessage());
            }
        });
        waitUntil(() -> path[0] != null);
        return path[0];
    }

    /**
     * Runs the steps while the app's data cache is held, so an svg avatar download that ends meanwhile
     * stores (and then draws) its text only after the screen is laid out, as over a slow network.
     */
    public static void whileCacheHeld(Runnable steps) throws Exception {
        Field cache = UlimtApplication.class.getDeclaredField("dataCache");
        cache.setAccessible(true);
        synchronized (cache.get(UlimtApplication.getInstance())) {
            steps.run();
        }
    }

    /** Sets the user's avatar path on the server, as the avatar screen does after an upload. */
    public static void setHeadPortrait(String token, String path) {
        final boolean[] done = new boolean[1];
        EasyHttp.put("/api/user/setUserInfo").json("headPortrait", path).headers("token", token)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError("setUserInfo failed: " + e.getMessage());
                    }
                });
        waitUntil(() -> done[0]);
    }
}
