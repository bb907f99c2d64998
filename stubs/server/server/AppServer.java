package server;

import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.SM3Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server, which can't be had here: a small HTTP server on loopback
 * that speaks the app's protocol and does the work on this machine. A request is a POST of the
 * app's RequestParameter {appid, time, reqData, sign, secretId}: the SM3 sign is checked, reqData
 * is SM2-decrypted with the server's private key, the path's endpoint (see {@link Api}) answers,
 * and the reply goes back as the app's ResponseJson {rescode 10000, resmsg, data {rid, respData}}
 * with respData SM2-encrypted for the app, or another rescode with a message the app shows. An
 * unknown path gets HTTP 404. It also serves the web pages the app's web screens load (/h5/...),
 * the knowledge points' pictures (/h5/point/CODE.png, drawn from the data file) and spoken words
 * (/gettts, made by espeak-ng). The SMS gateway is outside too: each
 * verification code is written to the console. Study content: stubs/server/data.json.
 */
public class AppServer {
    public static final String SERVER_PRIVATE_KEY = "2834827841c85c9c408249c42bdaf5c416968bbae57ed6925e294c94b2c0d73b";
    public static final String APP_PUBLIC_KEY = "04d37f562f508b590b36d8f783d7ad5c11ab2b2db1351f9eabe0a6991ad68a94f2d4cbfbfbe00ccd05c08627e301e66656bdeb9b6a17362b8eaf350f621d54aa2d";
    /** The app's RequestParameter literals; the sign is SM3(appid + time + secretId + secret key + reqData). */
    static final String SECRET_KEY = "YOUR_SECRET_KEY";
    static final String DATA_FILE = "stubs/server/data.json";
    static final String AVATAR_DIR = "stubs/server/avatar";
    /** The pages that need no login (login screen, settings): name -> {title, text}. */
    static final Map<String, String[]> PAGES = Map.of(
            "protocol", new String[]{"用户协议", "本应用为学生提供同步学习、练习、错题本和学习报告服务。账号由家长手机号注册，家长负责保管账号和密码；学习数据只用于推送题目和生成报告。"},
            "help", new String[]{"帮助中心", "注册：填写用户名、密码、家长手机号和验证码，再选择年级。登录：用账号和密码，或用手机号和验证码。修改资料：在个人中心点“编辑资料”，经家长短信验证后修改。"},
            "about", new String[]{"关于我们", "本应用为学生提供同步学习、练习和错题本服务，当前版本见“设置”。"},
            "feedback", new String[]{"意见反馈", "如有问题或建议，请告诉老师或学校的管理员。"});
    static final String[] REASONS = {"未标注", "粗心大意", "概念模糊", "审题错误", "思路错误", "其他"};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Api api;
    final HttpServer http;

    AppServer(Api api, HttpServer http) {
        this.api = api;
        this.http = http;
    }

    public static AppServer start(int port) throws IOException {
        Api.Data data;
        try (Reader in = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Api.Data.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer server = new AppServer(new Api(data), http);
        http.createContext("/", server::handle);
        http.start();
        server.api.baseUrl = "http://127.0.0.1:" + server.port();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to the mobile (for tests), or null. */
    public String lastCode(String mobile) {
        return api.sent.get(mobile);
    }

    /** Offers this Upgrade (JSON) on receive from now on, or none for null (for tests). */
    public void offerUpgrade(String upgrade) {
        api.data.upgrade = upgrade == null ? null : JsonParser.parseString(upgrade).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("App server (stand-in) on http://127.0.0.1:" + server.port());
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/prod-api/") && api.routes.containsKey(path.substring(10)) && "POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json;charset=utf-8", call(path.substring(10), exchange.getRequestBody()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/") && "GET".equals(exchange.getRequestMethod())) {
                page(exchange, path.substring(4), query(exchange.getRequestURI().getRawQuery()));
            } else if (path.equals("/gettts")) {
                speak(exchange, query(exchange.getRequestURI().getRawQuery()).get("text"));
            } else {
                send(exchange, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** One API call: check, decrypt, answer, encrypt; the ResponseJson as text. */
    String call(String route, InputStream body) throws IOException {
        Map<String, Object> reply = new HashMap<>();
        try {
            JsonObject request = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String reqData = Api.s(request, "reqData");
            String sign = SM3Utils.encrypt(Api.s(request, "appid") + Api.s(request, "time") + Api.s(request, "secretId") + SECRET_KEY + reqData);
            if (!sign.equals(Api.s(request, "sign"))) {
                throw new Api.Fail(Api.BAD_SIGN, "签名验证失败");
            }
            String plain = decrypt(reqData);
            if (plain == null) {
                throw new Api.Fail(Api.BAD_DATA, "请求数据解密失败");
            }
            Object answer = api.routes.get(route).apply(JsonParser.parseString(plain).getAsJsonObject());
            String text = answer instanceof String ? (String) answer : gson.toJson(answer);
            reply.put("rescode", Api.OK);
            reply.put("resmsg", "成功");
            reply.put("data", Api.obj("rid", UUID.randomUUID().toString(), "respData", SM2Util.encrypt(text, APP_PUBLIC_KEY)));
        } catch (Api.Fail fail) {
            reply.put("rescode", fail.code);
            reply.put("resmsg", fail.getMessage());
        } catch (IllegalStateException | JsonParseException e) {
            reply.put("rescode", Api.BAD_DATA);
            reply.put("resmsg", "请求数据格式错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("rescode", Api.ERROR);
            reply.put("resmsg", "服务器内部错误");
        }
        return gson.toJson(reply);
    }

    /** The app's SM2Util; its failure log goes through android.util.Log, which a plain JVM may lack. */
    static String decrypt(String reqData) {
        try {
            return reqData == null ? null : SM2Util.decrypt(reqData, SERVER_PRIVATE_KEY);
        } catch (LinkageError e) {
            return null;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    map.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET /gettts?...&text=WORD: the word spoken by espeak-ng as WAV; 503 when espeak-ng is not installed. */
    void speak(HttpExchange exchange, String text) throws IOException {
        if (text == null || text.isEmpty()) {
            send(exchange, 400, "text/plain", "text missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Process process;
        try {
            process = new ProcessBuilder("espeak-ng", "--stdout", "--", text).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            send(exchange, 503, "text/plain", "espeak-ng is not installed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] audio = process.getInputStream().readAllBytes();
        send(exchange, audio.length > 0 ? 200 : 503, audio.length > 0 ? "audio/wav" : "text/plain", audio);
    }

    // ---- the web pages (GET /h5/<name>?token=...), computed from the state and the data file; the
    // avatars to pick from and the pages without a login (PAGES) need no token

    void page(HttpExchange exchange, String name, Map<String, String> query) throws IOException {
        Integer userId = api.tokens.get(String.valueOf(query.get("token")));
        String html;
        if (name.matches("avatar/[1-4]\\.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(AVATAR_DIR, name.substring(7))));
            return;
        } else if (name.matches("point/\\w+\\.png") && api.data.contents.containsKey(name.substring(6, name.length() - 4))) {
            String code = name.substring(6, name.length() - 4);
            send(exchange, 200, "image/png", picture(api.names.get(code), api.data.contents.get(code)));
            return;
        } else if (PAGES.containsKey(name)) {
            html = html(PAGES.get(name)[0], "<p>" + esc(PAGES.get(name)[1]) + "</p>");
            send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        } else if (userId == null) {
            html = html("登录已失效", "<p>登录已失效，请重新登录。</p>");
        } else if (name.equals("sign_in")) {
            html = signIn(userId);
        } else if (name.equals("learning_report")) {
            html = learningReport(userId, query.get("type"), query.get("subjectCode"));
        } else if (name.equals("concise")) {
            html = concise(query.get("subjectCode"));
        } else if (name.equals("error_report")) {
            html = errorReport(userId, query.get("subjectCode"), query.get("bookCode"));
        } else {
            send(exchange, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, userId == null ? 401 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The clock-in days: this month's calendar, the streak and the total. */
    String signIn(int userId) {
        TreeSet<LocalDate> days = api.clockins.getOrDefault(userId, new TreeSet<>());
        LocalDate today = LocalDate.now(Api.ZONE);
        StringBuilder body = new StringBuilder("<p>已连续签到 " + Api.streak(days) + " 天，累计签到 " + days.size() + " 天。</p>");
        body.append("<h3>").append(today.getYear()).append("年").append(today.getMonthValue()).append("月</h3><table><tr>");
        for (String d : new String[]{"一", "二", "三", "四", "五", "六", "日"}) {
            body.append("<th>").append(d).append("</th>");
        }
        body.append("</tr><tr>");
        LocalDate first = today.withDayOfMonth(1);
        body.append("<td></td>".repeat(first.getDayOfWeek().getValue() - 1));
        for (LocalDate d = first; d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            body.append(days.contains(d) ? "<td class=on>" : "<td>").append(d.getDayOfMonth()).append(days.contains(d) ? " ✓" : "").append("</td>");
            if (d.getDayOfWeek().getValue() == 7) {
                body.append("</tr><tr>");
            }
        }
        return html("签到", body.append("</tr></table>").toString());
    }

    /** The subject's answers: type "1" this week, "2" this month, otherwise all; totals and each knowledge point. */
    String learningReport(int userId, String type, String subjectCode) {
        Api.Subject subject = api.subjects.get(String.valueOf(subjectCode));
        if (subject == null) {
            return html("学习报告", "<p>科目不存在。</p>");
        }
        LocalDate today = LocalDate.now(Api.ZONE);
        LocalDate from = "1".equals(type) ? today.with(java.time.DayOfWeek.MONDAY) : "2".equals(type) ? today.withDayOfMonth(1) : LocalDate.MIN;
        List<Api.Answer> list = Api.filter(api.answers, a -> a.userId == userId && a.subjectCode.equals(subject.code) && !Api.day(a.time).isBefore(from));
        StringBuilder body = new StringBuilder("<p>做题 " + list.size() + " 道，正确率 " + Math.round(Api.rate(list)) + "%，用时 "
                + list.stream().mapToInt(a -> a.duration).sum() / 60 + " 分钟。</p><table><tr><th>知识点</th><th>做题</th><th>正确率</th></tr>");
        api.data.knowledge.get(subject.code).forEach(p -> p.children.forEach(c -> {
            List<Api.Answer> on = Api.filter(list, a -> api.questions.get(a.quesCode).knowledge.contains(c.code));
            body.append("<tr><td>").append(esc(c.name)).append("</td><td>").append(on.size()).append("</td><td>")
                    .append(on.isEmpty() ? "—" : Math.round(Api.rate(on)) + "%").append("</td></tr>");
        }));
        return html(subject.name + "学习报告", body.append("</table>").toString());
    }

    /** The subject's concise notes from the data file. */
    String concise(String subjectCode) {
        List<Api.Note> notes = api.data.concise.get(String.valueOf(subjectCode));
        if (notes == null) {
            return html("精讲", "<p>暂无内容。</p>");
        }
        return html(api.subjects.get(subjectCode).name + "精讲", notes.stream()
                .map(n -> "<h3>" + esc(n.title) + "</h3><p>" + esc(n.text) + "</p>").collect(Collectors.joining()));
    }

    /** The error book of a subject (bookCode "0" or absent = all books): counts, by reason and by knowledge point. */
    String errorReport(int userId, String subjectCode, String bookCode) {
        Api.Subject subject = api.subjects.get(String.valueOf(subjectCode));
        if (subject == null) {
            return html("错题分析", "<p>科目不存在。</p>");
        }
        List<Api.Wrong> list = Api.filter(api.wrongs, w -> w.userId == userId && w.subjectCode.equals(subject.code)
                && (bookCode == null || "0".equals(bookCode) || bookCode.equals(w.bookCode)));
        long corrected = list.stream().filter(w -> "1".equals(w.state)).count();
        StringBuilder body = new StringBuilder("<p>共 " + list.size() + " 道错题，已订正 " + corrected + " 道，未订正 " + (list.size() - corrected) + " 道。</p>");
        body.append("<h3>错误原因</h3><table>");
        for (int k = 0; k < REASONS.length; k++) {
            String reason = String.valueOf(k);
            body.append("<tr><td>").append(REASONS[k]).append("</td><td>").append(list.stream().filter(w -> reason.equals(w.wrongReason)).count()).append("</td></tr>");
        }
        body.append("</table><h3>知识点</h3><table>");
        api.data.knowledge.get(subject.code).forEach(p -> p.children.forEach(c -> body.append("<tr><td>").append(esc(c.name)).append("</td><td>")
                .append(list.stream().filter(w -> api.questions.get(w.quesCode).knowledge.contains(c.code)).count()).append("</td></tr>")));
        return html(subject.name + "错题分析", body.append("</table>").toString());
    }

    /** A knowledge point's picture: its name over its content text, wrapped; Chinese comes from the system's CJK font. */
    static byte[] picture(String name, String text) throws IOException {
        int width = 720, margin = 32;
        Font title = new Font(Font.SANS_SERIF, Font.BOLD, 36), body = new Font(Font.SANS_SERIF, Font.PLAIN, 28);
        BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        FontMetrics metrics = scratch.createGraphics().getFontMetrics(body);
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // a line may break after a space, a Chinese character or a punctuation mark
        for (String piece : text.split("(?<=[ \\p{IsHan}\\p{P}])")) {
            if (metrics.stringWidth(line + piece) > width - 2 * margin) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(piece);
        }
        lines.add(line.toString());
        int lineHeight = metrics.getHeight() + 8;
        BufferedImage image = new BufferedImage(width, 2 * margin + 60 + lines.size() * lineHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x07A7C8));
        g.setFont(title);
        g.drawString(name, margin, margin + 36);
        g.setColor(new Color(0x333333));
        g.setFont(body);
        for (int k = 0; k < lines.size(); k++) {
            g.drawString(lines.get(k), margin, margin + 60 + metrics.getAscent() + k * lineHeight);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;color:#333}table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px 8px}"
                + "td.on{background:#07a7c8;color:#fff}</style></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
