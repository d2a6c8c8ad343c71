// Stand-in for the school's back end (the HTTPS API the app calls), which can't be had: written for
// this app, it answers every endpoint the app calls, from data held in memory and loaded from
// stubs/schoolserver/seed.json (relative to the working directory). Its key and certificate
// (stubs/schoolserver/server.p12, CN=localhost) are self-signed.
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The school's API over HTTPS. A failure is an HTTP error status with {"message": ...}; a success is
 * {"success": true, "message": ..., "data": ...} (plus "tempAuth" for the school lists).
 * The logged-in user is found by the token in the "token" header (or the "token" cookie that a
 * login with saveCookie, or a WeChat login, sets).
 */
public class SchoolServer {

    private static final String SEED_FILE = "stubs/schoolserver/seed.json";
    private static final String KEYSTORE_FILE = "stubs/schoolserver/server.p12";
    private static final String KEYSTORE_PASSWORD = "changeit";
    // the keys of AESECBPKCS7Padding.Encrypt (passwords) and Encrypt_ (third-party login keys)
    private static final String LOGIN_KEY = "SchoolLoginKey16";
    private static final String THIRD_KEY = "SchoolThirdKey16";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    // ware types that are live classes
    private static final List<String> LIVE_TYPES = Arrays.asList("1", "2", "3", "4", "5", "11");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Seed seed;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> tempAuths = new HashMap<>();
    private final Map<Integer, Set<String>> signDays = new HashMap<>();          // userId -> yyyy-MM-dd
    private final Map<Integer, Set<Integer>> activitySignIns = new HashMap<>();  // activityId -> userIds
    private final Map<String, byte[]> files = new HashMap<>();                   // path -> bytes
    private final Map<String, Route> routes = new HashMap<>();

    // ---- seed data (field names as in seed.json) ----
    static class Seed {
        List<School> schools;
        List<Classify> classifies;
        List<Course> courses;
        List<Ware> wares;
        List<User> users;
        List<News> news;
        List<Goods> goods;
        List<Notice> notices;
        List<Activity> activities;
    }

    static class School {
        int schoolId;
        String schoolName, logo;
        boolean topLevel;       // its domain is given as topLevelDomain (else only as secondLevelDomain)
    }

    static class Classify {
        int classifyId;
        String classifyName;
    }

    static class Course {
        int courseId, classifyId;
        String courseName, cover;
    }

    static class Ware {
        int courseWareId, courseId;
        String chapter, courseWareName, courseWareType, sourceSuffix, realName, videoAuditionSet, publishTime;
        boolean open;           // a public class
        Schedule schedule;      // a live class, held every day
        Integer feedbackFor;    // a questionnaire about that ware is pending before this one opens
        double livePercentAvg, percentAvg;
    }

    static class Schedule {
        int offset, minutes;    // start in minutes from the time of day of the request, length
        Integer replayDays;     // replay allowed so many days after the end; null: no replay
    }

    static class User {
        int userId, classId, userType, isImRegistered;
        String loginName, password, realName, nickname, headPortrait, mobilePhone, qq, wechat, weibo, wxCode;
        boolean needFace, faceRegistered;
        List<Integer> schoolIds, courseIds, cart;
    }

    static class News {
        int commonHomepageInfoId, infoTypeId;
        String title, cover, createTime;
    }

    static class Goods {
        int shopId, shopClassifyId, salesCount;
        String shopName, cover, price;
    }

    static class Notice {
        int noticeId;
        String title, content, createTime;
    }

    static class Activity {
        int commonActivityId, startHours, endHours;   // relative to the server's start
        String title, remark;
        transient long start, end;
    }

    /** A failure answered as an HTTP error status with {"message": ...}. */
    static class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query, JSON body or multipart fields, headers. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        JsonObject json;
        String fileName;
        byte[] fileBytes;
        String setCookie;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null && type.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        /** A value from the JSON body, the multipart fields or the query, in that order. */
        String get(String key) {
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
                return json.get(key).getAsString();
            }
            return form.containsKey(key) ? form.get(key) : query.get(key);
        }

        String need(String key, String message) throws Fail {
            String v = get(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, message);
            }
            return v.trim();
        }

        int needInt(String key) throws Fail {
            try {
                return Integer.parseInt(need(key, "缺少参数 " + key));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误: " + key);
            }
        }

        String token() {
            String t = ex.getRequestHeaders().getFirst("token");
            if (t == null || t.isEmpty()) {
                String cookies = ex.getRequestHeaders().getFirst("Cookie");
                if (cookies != null) {
                    for (String c : cookies.split(";")) {
                        if (c.trim().startsWith("token=")) {
                            t = c.trim().substring(6);
                        }
                    }
                }
            }
            return t;
        }

        User user() throws Fail {
            String t = token();
            User u = t == null ? null : tokens.get(t);
            if (u == null) {
                throw new Fail(401, "请重新登录");
            }
            return u;
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length + 2;    // after the delimiter's CRLF
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    String name = headerValue(head, "name");
                    String file = headerValue(head, "filename");
                    if (file != null) {
                        fileName = file;
                        fileBytes = content;
                    } else if (name != null) {
                        form.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }
    }

    interface Route {
        Object answer(Req r) throws Fail;
    }

    private SchoolServer(int port) throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream(SEED_FILE), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        }
        long now = System.currentTimeMillis();
        for (Activity a : seed.activities) {
            a.start = now + a.startHours * HOUR;
            a.end = now + a.endHours * HOUR;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE_FILE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        routes();
    }

    public static SchoolServer start(int port) {
        try {
            SchoolServer s = new SchoolServer(port);
            s.server.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("school server did not start: " + e, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] a) {
        SchoolServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8443);
        System.out.println("School server at https://localhost:" + s.getPort());
    }

    // ---- endpoints ----
    private void routes() {
        // 登录: the user's schools
        routes.put("POST /api/jwt/getUserSchoolForLogin", r -> {
            User u = byLoginName(r.get("username"));
            if (u == null) {
                return schoolList(null);     // unknown account: no school
            }
            checkPassword(r, u, "password", "密码错误");
            return schoolList(u);
        });
        routes.put("POST /api/jwt/login", r -> {
            User u = byLoginName(r.need("username", "请输入用户名"));
            if (u == null) {
                throw new Fail(400, "用户不存在");
            }
            checkPassword(r, u, "password", "密码错误");
            String token = newToken(u);
            if ("true".equals(r.get("saveCookie"))) {
                r.setCookie = "token=" + token + "; Path=/";
            }
            return ok("登录成功", map("token", token));
        });
        routes.put("GET /api/jwt/logout", r -> {
            String t = r.token();
            if (t != null) {
                tokens.remove(t);
            }
            r.setCookie = "token=; Path=/; Max-Age=0";
            return ok("已退出登录", null);
        });
        // 第三方登录: key = Encrypt_({"loginType":3,"code":...})
        routes.put("GET /api/user/otherLogin/checkUserLog", r -> {
            JsonObject key = decryptKey(r.need("key", "缺少参数 key"));
            String code = key.has("code") && !key.get("code").isJsonNull() ? key.get("code").getAsString() : null;
            User u = null;
            if (key.has("loginType") && key.get("loginType").getAsInt() == 3 && code != null) {
                for (User x : seed.users) {
                    if (code.equals(x.wxCode)) {
                        u = x;
                    }
                }
            }
            return schoolList(u);            // unbound: no school
        });
        // key = Encrypt_({"tempAuth":...}), a tempAuth from a school list
        routes.put("POST /api/user/otherLogin/appWxLogin", r -> {
            JsonObject key = decryptKey(r.need("key", "缺少参数 key"));
            User u = key.has("tempAuth") && !key.get("tempAuth").isJsonNull() ? tempAuths.get(key.get("tempAuth").getAsString()) : null;
            if (u == null) {
                throw new Fail(401, "授权已失效，请重新登录");
            }
            String token = newToken(u);
            r.setCookie = "token=" + token + "; Path=/";    // a session, as a password login starts
            return ok("登录成功", map("token", token, "url", "https://" + domain() + "/"));
        });

        // 用户
        routes.put("GET /api/user/needFaceValidate", r -> {
            User u = r.user();
            return ok("", map("needValidate", u.needFace, "registered", u.faceRegistered));
        });
        routes.put("GET /api/user/getUserInfo", r -> ok("", userInfo(r.user())));
        routes.put("GET /api/user/checkLoginName", r ->
                ok("", byLoginName(r.need("loginName", "请输入登录名")) == null ? 1 : 0));
        // 注册: a new account of the school named sourceSchoolName, kept in memory
        routes.put("POST /api/user/register", r -> {
            String loginName = r.need("loginName", "请输入登录名");
            if (byLoginName(loginName) != null) {
                throw new Fail(400, "该登录名已被注册");
            }
            String schoolName = r.need("sourceSchoolName", "请输入学校名称");
            School school = null;
            for (School s : seed.schools) {
                if (s.schoolName.equals(schoolName)) {
                    school = s;
                }
            }
            if (school == null) {
                throw new Fail(400, "学校不存在: " + schoolName);
            }
            User u = new User();
            u.userId = seed.users.stream().mapToInt(x -> x.userId).max().orElse(0) + 1;
            u.loginName = loginName;
            u.password = password(r, r.need("password", "请输入密码"));
            u.realName = r.need("realName", "请输入真实姓名");
            u.userType = 1;
            u.schoolIds = new ArrayList<>(Arrays.asList(school.schoolId));
            u.courseIds = new ArrayList<>();
            u.cart = new ArrayList<>();
            seed.users.add(u);
            return ok("注册成功", userInfo(u));
        });
        // 注册: the platform's schools whose name contains schoolName
        routes.put("GET /api/common/searchSchool", r -> {
            String name = r.need("schoolName", "请输入学校名称");
            List<Object> list = new ArrayList<>();
            for (School s : seed.schools) {
                if (matches(s.schoolName, name)) {
                    list.add(school(s));
                }
            }
            return ok(list.isEmpty() ? "未找到该学校" : "", list);
        });
        routes.put("PUT /api/user/modifyPwd", r -> {
            User u = r.user();
            checkPassword(r, u, "password", "原密码错误");
            String newPassword = password(r, r.need("newPassword", "新密码不能为空"));
            u.password = newPassword;
            return ok("修改成功", null);
        });
        routes.put("PUT /api/user/setUserInfo", r -> {
            User u = r.user();
            if (r.get("realName") != null) u.realName = r.get("realName");
            if (r.get("nickname") != null) u.nickname = r.get("nickname");
            if (r.get("headPortrait") != null) u.headPortrait = r.get("headPortrait");
            if (r.get("mobilePhone") != null) u.mobilePhone = r.get("mobilePhone");
            return ok("修改成功", userInfo(u));
        });
        routes.put("POST /api/common/upload", r -> {
            r.user();
            if (r.fileBytes == null) {
                throw new Fail(400, "请选择文件");
            }
            String busType = r.get("busType") == null ? "file" : r.get("busType");
            int dot = r.fileName.lastIndexOf('.');
            String path = "/upload/" + busType + "/" + UUID.randomUUID() + (dot >= 0 ? r.fileName.substring(dot) : "");
            files.put(path, r.fileBytes);
            return ok("上传成功", map("sourcePath", path, "fileName", r.fileName, "size", r.fileBytes.length));
        });
        // 查找联系人: by login name or real name, with whether they are in the searcher's class
        routes.put("GET /api/user/im/addUser", r -> {
            User me = r.user();
            String text = r.get("userName") == null ? "" : r.get("userName").trim().toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (User u : seed.users) {
                if (u != me && !text.isEmpty()
                        && (u.loginName.toLowerCase(Locale.ROOT).contains(text) || u.realName.contains(text))) {
                    list.add(map("loginName", u.loginName, "realName", u.realName, "userType", u.userType,
                            "isImRegistered", u.isImRegistered, "sameClass", u.classId == me.classId));
                }
            }
            return ok("", list);
        });

        // 学习
        routes.put("GET /api/score/signIn", r -> {
            User u = r.user();
            Set<String> days = signDays.computeIfAbsent(u.userId, k -> new HashSet<>());
            String today = format(System.currentTimeMillis(), "yyyy-MM-dd");
            boolean first = days.add(today);
            return ok(first ? "签到成功" : "今日已签到", map("signDate", today, "signDays", days.size()));
        });
        // the user's signed days, yyyy-MM-dd
        routes.put("GET /api/score/getSignDate", r -> {
            List<String> days = new ArrayList<>(signDays.getOrDefault(r.user().userId, new HashSet<>()));
            days.sort(null);
            return ok("", days);
        });
        // the live classes of the user's courses on a day; times move with the requested day
        routes.put("GET /api/course/newCourseWare", r -> {
            User u = r.user();
            long day;
            try {
                day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(r.need("date", "缺少参数 date")).getTime();
            } catch (ParseException e) {
                throw new Fail(400, "日期格式错误");
            }
            long now = System.currentTimeMillis();
            long base = day + (now - startOfDay(now)) / MINUTE * MINUTE;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Ware w : seed.wares) {
                if (w.schedule != null && u.courseIds.contains(w.courseId)) {
                    long start = base + w.schedule.offset * MINUTE;
                    long end = start + w.schedule.minutes * MINUTE;
                    list.add(map("courseWareId", w.courseWareId, "courseWareName", w.courseWareName,
                            "realName", w.realName, "courseWareType", w.courseWareType, "courseId", w.courseId,
                            "allowBackView", allowBackView(w, end), "startTimeStamp", start, "endTimeStamp", end,
                            "startState", startState(w, start, end, now)));
                }
            }
            list.sort(Comparator.comparingLong(m -> (Long) m.get("startTimeStamp")));
            return ok("", page(r, list));
        });
        routes.put("GET /api/course/getOpenAndFreeCourseList", r -> {
            List<Object> list = new ArrayList<>();
            for (Ware w : seed.wares) {
                if (w.open) {
                    list.add(map("busId", String.valueOf(w.courseWareId), "busName", w.courseWareName,
                            "cover", course(w.courseId).cover));
                }
            }
            return ok("", page(r, list));
        });
        routes.put("GET /api/course/getMyClassifyList", r -> {
            User u = r.user();
            List<Object> data = new ArrayList<>();
            for (Classify c : seed.classifies) {
                List<Object> sub = new ArrayList<>();
                for (Course course : seed.courses) {
                    if (course.classifyId == c.classifyId && u.courseIds.contains(course.courseId)) {
                        sub.add(map("courseId", course.courseId, "courseName", course.courseName, "cover", course.cover));
                    }
                }
                if (!sub.isEmpty()) {
                    data.add(map("classifyId", c.classifyId, "classifyName", c.classifyName, "courseSubList", sub));
                }
            }
            return ok("", data);
        });
        routes.put("GET /api/course/getCourseWareInfo", r -> {
            Ware w = ware(r.needInt("courseWareId"));
            return ok("", map("courseWareId", w.courseWareId, "courseWareName", w.courseWareName,
                    "courseWareType", w.courseWareType, "sourceSuffix", w.sourceSuffix,
                    "courseId", w.courseId, "realName", w.realName));
        });
        // state "1": a questionnaire (about the ware in courseWareId) must be answered first
        routes.put("GET /api/common/getFeedbackQuestionnaire", r -> {
            Ware w = ware(r.needInt("courseWareId"));
            boolean pending = w.feedbackFor != null;
            return ok("", map("state", pending ? "1" : "0", "courseWareId", pending ? w.feedbackFor : w.courseWareId));
        });
        // a course's wares by chapter (CourseListActivity)
        routes.put("GET /api/course/getCourseWareList", r -> {
            User u = r.user();
            Course course = course(r.needInt("courseId"));
            if (course == null) {
                throw new Fail(404, "课程不存在");
            }
            long now = System.currentTimeMillis();
            long base = now / MINUTE * MINUTE;
            Map<String, List<Object>> chapters = new LinkedHashMap<>();
            for (Ware w : seed.wares) {
                if (w.courseId != course.courseId) {
                    continue;
                }
                long start = w.schedule != null ? base + w.schedule.offset * MINUTE : parseTime(w.publishTime);
                long end = w.schedule != null ? start + w.schedule.minutes * MINUTE : start;
                chapters.computeIfAbsent(w.chapter, k -> new ArrayList<>()).add(map(
                        "courseId", w.courseId, "courseWareId", w.courseWareId, "courseWareName", w.courseWareName,
                        "courseWareType", w.courseWareType, "sourceSuffix", w.sourceSuffix, "realName", w.realName,
                        "allowBackView", allowBackView(w, end),
                        "videoAuditionSet", w.videoAuditionSet == null ? "" : w.videoAuditionSet,
                        "isPay", u.courseIds.contains(w.courseId), "livePercentAvg", w.livePercentAvg,
                        "percentAvg", w.percentAvg, "timeStamp", now, "gmtCourseStartTimeStamp", start,
                        "gmtCourseEndTimeStamp", end, "gmtCourseEnd", end));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : chapters.entrySet()) {
                list.add(map("chapterName", e.getKey(), "courseWares", e.getValue()));
            }
            return ok("", map("list", list));
        });

        // 活动签到: state "1" not started, "2" open, "3" over
        routes.put("GET /api/common/findActivityDetail", r -> {
            User u = r.user();
            Activity a = activity(r.needInt("commonActivityId"));
            return ok("", map("commonActivityId", a.commonActivityId, "title", a.title, "remark", a.remark,
                    "state", activityState(a), "signIn", signedIn(a, u)));
        });
        routes.put("POST /api/common/signInActivity", r -> {
            User u = r.user();
            Activity a = activity(r.needInt("activityId"));
            String state = activityState(a);
            if (state.equals("1")) {
                throw new Fail(400, "活动未开始");
            } else if (state.equals("3")) {
                throw new Fail(400, "活动已结束");
            }
            if (signedIn(a, u)) {
                return map("success", false, "message", "您已签到");
            }
            activitySignIns.computeIfAbsent(a.commonActivityId, k -> new HashSet<>()).add(u.userId);
            return ok("签到成功", null);
        });

        // 资讯, 商城, 通知
        routes.put("GET /api/common/getHomepageList", r -> {
            String keywords = r.get("keywords");
            String type = r.get("infoTypeId");
            List<News> list = new ArrayList<>();
            for (News n : seed.news) {
                if ((type == null || type.equals(String.valueOf(n.infoTypeId))) && matches(n.title, keywords)) {
                    list.add(n);
                }
            }
            list.sort((x, y) -> y.createTime.compareTo(x.createTime));
            return ok("", page(r, list));
        });
        routes.put("GET /api/shop/getShopListByCondition", r -> {
            String keyword = r.get("keyword");
            String classify = r.get("shopClassifyId");
            String sortType = r.get("sortType");
            List<Goods> list = new ArrayList<>();
            for (Goods g : seed.goods) {
                if ((classify == null || classify.equals(String.valueOf(g.shopClassifyId))) && matches(g.shopName, keyword)) {
                    list.add(g);
                }
            }
            // "1" 综合 (default), "2" price up, "3" price down, "4" sales
            Comparator<Goods> order = Comparator.comparingInt(g -> g.shopId);
            if ("2".equals(sortType)) {
                order = Comparator.comparingDouble(g -> Double.parseDouble(g.price));
            } else if ("3".equals(sortType)) {
                order = Comparator.comparingDouble((Goods g) -> Double.parseDouble(g.price)).reversed();
            } else if ("4".equals(sortType)) {
                order = Comparator.comparingInt((Goods g) -> g.salesCount).reversed();
            }
            list.sort(order);
            return ok("", page(r, list));
        });
        // the cart as the JSON text the shop's pages keep, one entry (with its goodsUrl) per item
        routes.put("GET /api/order/shoppingCartList", r -> {
            User u = r.user();
            List<Object> cart = new ArrayList<>();
            for (int shopId : u.cart) {
                for (Goods g : seed.goods) {
                    if (g.shopId == shopId) {
                        cart.add(map("shopId", g.shopId, "shopName", g.shopName, "price", g.price, "num", 1,
                                "goodsUrl", "/shop/item.html?itemid=" + g.shopId));
                    }
                }
            }
            return ok("", map("shoppingCart", gson.toJson(cart)));
        });
        routes.put("GET /api/common/listUserNotice", r -> {
            r.user();
            List<Notice> list = new ArrayList<>(seed.notices);
            list.sort((x, y) -> y.createTime.compareTo(x.createTime));
            return ok("", page(r, list));
        });
    }

    // ---- helpers ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String setCookie = null;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                Route route = routes.get(method + " " + path);
                if ("GET".equals(method) && files.containsKey(path)) {
                    out = files.get(path);
                    String guess = URLConnection.guessContentTypeFromName(path);
                    type = guess != null ? guess : "application/octet-stream";
                } else if (route == null) {
                    boolean known = false;
                    for (String key : routes.keySet()) {
                        known |= key.endsWith(" " + path);
                    }
                    throw new Fail(known ? 405 : 404, known ? "请求方式错误"
                            : path.startsWith("/upload/") ? "文件不存在" : "接口不存在: " + path);
                } else {
                    out = gson.toJson(route.answer(r)).getBytes(StandardCharsets.UTF_8);
                    setCookie = r.setCookie;
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = gson.toJson(map("success", false, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = gson.toJson(map("success", false, "message", "请求错误: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        return map("success", true, "message", message, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page of a list by currentPage (from 1) and pageSize, with the total. */
    private static Map<String, Object> page(Req r, List<?> all) throws Fail {
        int current = r.get("currentPage") == null ? 1 : r.needInt("currentPage");
        int size = r.get("pageSize") == null ? 10 : r.needInt("pageSize");
        int from = (int) Math.min((long) Math.max(current - 1, 0) * Math.max(size, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(size, 0), all.size());
        return map("list", new ArrayList<>(all.subList(from, to)), "total", all.size(), "currentPage", current, "pageSize", size);
    }

    /** The user's schools, each reached at this server, with a tempAuth for the third-party login. */
    private Map<String, Object> schoolList(User u) {
        List<Object> list = new ArrayList<>();
        String tempAuth = null;
        if (u != null) {
            tempAuth = newTempAuth(u);
            for (School s : seed.schools) {
                if (u.schoolIds.contains(s.schoolId)) {
                    Map<String, Object> school = school(s);
                    school.put("tempAuth", newTempAuth(u));
                    list.add(school);
                }
            }
        }
        Map<String, Object> m = ok(list.isEmpty() ? "未找到该用户的学校" : "", list);
        m.put("tempAuth", tempAuth);
        return m;
    }

    /** A school as the school lists give it, reached at this server. */
    private Map<String, Object> school(School s) {
        return map("schoolId", s.schoolId, "schoolName", s.schoolName, "logo", s.logo,
                "topLevelDomain", s.topLevel ? domain() : "", "secondLevelDomain", domain());
    }

    private String domain() {
        return "localhost:" + getPort();
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    private String newTempAuth(User u) {
        String t = UUID.randomUUID().toString();
        tempAuths.put(t, u);
        return t;
    }

    private User byLoginName(String loginName) {
        for (User u : seed.users) {
            if (u.loginName.equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    /** The password sent under key, decrypted when the request says "encrypted": true. */
    private String password(Req r, String sent) throws Fail {
        if (!"true".equals(r.get("encrypted"))) {
            return sent;
        }
        try {
            return new String(aes(Cipher.DECRYPT_MODE, LOGIN_KEY, Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "密码解密失败");
        }
    }

    private void checkPassword(Req r, User u, String key, String wrong) throws Fail {
        if (!u.password.equals(password(r, r.need(key, "请输入密码")))) {
            throw new Fail(400, wrong);
        }
    }

    /** A third-party login key: Encrypt_ of a JSON object. */
    private JsonObject decryptKey(String key) throws Fail {
        try {
            String text = new String(aes(Cipher.DECRYPT_MODE, THIRD_KEY, Base64.getDecoder().decode(key)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "参数错误: key");
        }
    }

    private static byte[] aes(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(input);
    }

    private static Map<String, Object> userInfo(User u) {
        return map("userId", u.userId, "loginName", u.loginName, "realName", u.realName, "nickname", u.nickname,
                "headPortrait", u.headPortrait, "mobilePhone", u.mobilePhone, "qq", u.qq, "wechat", u.wechat,
                "weibo", u.weibo);
    }

    private Course course(int courseId) {
        for (Course c : seed.courses) {
            if (c.courseId == courseId) {
                return c;
            }
        }
        return null;
    }

    private Ware ware(int courseWareId) throws Fail {
        for (Ware w : seed.wares) {
            if (w.courseWareId == courseWareId) {
                return w;
            }
        }
        throw new Fail(404, "课件不存在");
    }

    private Activity activity(int id) throws Fail {
        for (Activity a : seed.activities) {
            if (a.commonActivityId == id) {
                return a;
            }
        }
        throw new Fail(404, "活动不存在");
    }

    private static String activityState(Activity a) {
        long now = System.currentTimeMillis();
        return now < a.start ? "1" : now > a.end ? "3" : "2";
    }

    private boolean signedIn(Activity a, User u) {
        Set<Integer> users = activitySignIns.get(a.commonActivityId);
        return users != null && users.contains(u.userId);
    }

    /** 1 in class, 2 not started, 4 starting within half an hour, 3 over, 5 over with replay open. */
    private static int startState(Ware w, long start, long end, long now) {
        if (now >= start && now < end) {
            return 1;
        }
        if (now < start) {
            return start - now <= 30 * MINUTE ? 4 : 2;
        }
        return w.schedule.replayDays != null && now <= end + w.schedule.replayDays * DAY ? 5 : 3;
    }

    /** ["1","<replay deadline>"] for a live ware with replay, else null. */
    private static String allowBackView(Ware w, long end) {
        if (w.schedule == null || w.schedule.replayDays == null) {
            return null;
        }
        return "[\"1\",\"" + format(end + w.schedule.replayDays * DAY, "yyyy-MM-dd HH:mm:ss") + "\"]";
    }

    private static boolean matches(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty()
                || text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(time);
    }

    private static long parseTime(String text) {
        try {
            return text == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String headerValue(String head, String name) {
        String marker = " " + name + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + name + "=\"";
            i = head.indexOf(marker);
        }
        return i < 0 ? null : head.substring(i + marker.length(), head.indexOf('"', i + marker.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
