/*
 * Stand-in for the game box's API server, which can't be had here: the box's data (games,
 * servers, users, comments, posts, follows, news, coupons) loaded from the seed file
 * box-seed.json, and every endpoint the app's NetWork and GetDataImpl call, computed from it:
 * accounts and passwords, SMS codes (logged, as an SMS gateway would send them), tokens, paging,
 * hot and new sorting, filters, bookings, comments, follows, read state, real-name checks, VIP
 * state, H5 auth codes and a downloadable package.
 */
package com.taltaria.gamebox.stub;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BoxApi extends BoxServer {
    static final int PAGE = 10;
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    static class Server {
        String name;
        int hours;
    }

    static class Game {
        int id, edition, downloadnum, days_ago, coupon_num, coupon_total;
        boolean h5, recommend, apk;
        String gamename, typeword, gamesize, excerpt, box_discount;
        List<String> game_tag, fuli;
        List<Server> servers;
    }

    static class User {
        String id, username, password, phone, nicename, avatar = "", id_card = "", real_name = "", vip_end, money = "0.00";
        int gold;
    }

    static class Comment {
        int gid, score = 10, days_ago;
        String uid, content;
        /** When it was sent; 0 for a seed comment, sent days_ago days before the start. */
        long at;
    }

    static class Post {
        String uid, content;
        int good, days_ago;
    }

    static class News {
        String title, content;
    }

    static class Coupon {
        int gid;
        String title;
    }

    static class Seed {
        List<Game> games;
        List<User> users;
        List<Comment> comments;
        List<Post> posts;
        List<List<String>> follows;
        List<News> news;
        List<Coupon> coupons;
        int vopen;
    }

    private final Seed seed;
    private final long started = System.currentTimeMillis();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> bookings = new HashSet<>();
    private final Set<String> follows = new HashSet<>();
    private final Set<String> readNews = new HashSet<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private int nextUser;

    public BoxApi(int port) throws IOException {
        super(port);
        seed = new Gson().fromJson(new InputStreamReader(BoxApi.class.getResourceAsStream("/box-seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (List<String> f : seed.follows) follows.add(f.get(0) + ">" + f.get(1));
        nextUser = seed.users.size() + 1;
        accounts();
        games();
        community();
    }

    // ---------------------------------------------------------------- accounts

    private User user(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private User login(Req r) {
        User u = user(r);
        if (u == null) throw new Refused("请先登录");
        return u;
    }

    private User byName(String username) {
        return seed.users.stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return seed.users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User byId(String id) {
        return seed.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    private synchronized User create(String username, String password, String phone) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.username = username;
        u.password = password;
        u.phone = phone;
        u.nicename = "";
        seed.users.add(u);
        return u;
    }

    /** The code last sent to phone for this purpose; it can be used once. */
    private void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.remove(phone + "/" + type))) throw new Refused("验证码错误");
    }

    private Map<String, Object> loggedIn(User u, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        Map<String, Object> m = ok(message, map("id", u.id, "username", u.username, "nicename", u.nicename,
                "avatar", u.avatar, "isrealname", u.id_card.isEmpty() ? "0" : "1"));
        m.put("d", token);
        return m;
    }

    /** Opens the user's money-saving card until end (for a test's own call; nothing in the app opens it). */
    public void openVip(String username, String end) {
        byName(username).vip_end = end;
    }

    /** The code that was last texted to phone, as the phone would receive it. */
    public String smsCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    private void accounts() {
        route("User/yzm", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Refused("请输入正确手机号");
            String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
            codes.put(phone + "/" + r.need("type"), code);
            System.out.println("[sms] to " + phone + ": 验证码 " + code);
            return ok("验证码已发送", null);
        });
        route("user/loginBySms", r -> {
            String phone = r.need("phone");
            checkCode(phone, "4", r.get("code"));
            User u = byPhone(phone);
            return loggedIn(u != null ? u : create(phone, "", phone), "登录成功");
        });
        route("User/login", r -> {
            User u = byName(r.need("username"));
            if (u == null) throw new Refused("账号不存在");
            if (!u.password.equals(r.need("password"))) throw new Refused("账号或密码错误");
            return loggedIn(u, "登录成功");
        });
        route("user/telregister", r -> {
            String token = r.need("access_token");
            if (!token.matches("carrier-1\\d{10}")) throw new Refused("一键登录校验失败");
            String phone = token.substring(8);
            User u = byPhone(phone);
            return loggedIn(u != null ? u : create(phone, "", phone), "登录成功");
        });
        route("user/register", r -> {
            String username = r.need("username"), phone = r.need("phone");
            if (byName(username) != null) throw new Refused("账号已存在");
            if (byPhone(phone) != null) throw new Refused("该手机号已注册");
            checkCode(phone, "1", r.get("code"));
            create(username, r.need("password"), phone);
            return ok("注册成功", null);
        });
        route("user/forgetPassword", r -> {
            User u = byPhone(r.need("phone"));
            if (u == null) throw new Refused("该手机号未注册");
            checkCode(u.phone, "2", r.get("code"));
            u.password = r.need("password");
            return ok("密码修改成功", null);
        });
        route("user/setPass", r -> {
            User u = login(r);
            if (!u.password.equals(r.get("oldpwd"))) throw new Refused("原密码错误");
            u.password = r.need("password");
            return ok("密码修改成功", null);
        });
        route("User/getinfo", r -> {
            User u = login(r);
            return ok("", map("id", u.id, "supermemberlevel", u.vip_end == null ? 0 : 1,
                    "uinfo", map("login", u.username, "nicename", u.nicename, "avatar", u.avatar),
                    "money", u.money, "gold", u.gold, "collect", String.valueOf(count(u.id + ">")), "fans", String.valueOf(count(">" + u.id)),
                    "id_card", u.id_card, "real_name", u.real_name));
        });
        route("user/idcheck", r -> {
            User u = login(r);
            String name = r.need("realname"), card = r.need("idcard").toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw new Refused("请输入正确的姓名");
            if (!validIdCard(card)) throw new Refused("身份证号码不正确");
            u.real_name = name;
            u.id_card = card;
            return ok("认证成功", null);
        });
        route("Monthcard/McStatus", r -> {
            User u = login(r);
            return map("a", "1", "monthcard", u.vip_end == null ? 0 : 1, "endtime", u.vip_end == null ? "" : u.vip_end);
        });
    }

    /** Mainland ID number: 17 digits and a check character (ISO 7064 MOD 11-2). */
    static boolean validIdCard(String card) {
        if (!card.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    @Override
    protected void onAvatar(String uid, String url) {
        User u = byId(uid);
        if (u != null) u.avatar = url;
    }

    // ---------------------------------------------------------------- games

    private Game game(String gid) {
        return seed.games.stream().filter(g -> String.valueOf(g.id).equals(gid)).findFirst().orElse(null);
    }

    private String pic(String name) {
        return baseUrl() + "pic?name=" + name;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size())));
    }

    private static int pages(List<?> all) {
        return Math.max(1, (all.size() + PAGE - 1) / PAGE);
    }

    /** Hot: most downloaded first; new: most recently released first. */
    private List<Game> sorted(String type, java.util.function.Predicate<Game> filter) {
        Comparator<Game> order = "new".equals(type) ? Comparator.comparingInt(g -> g.days_ago) : Comparator.comparingInt(g -> -g.downloadnum);
        return seed.games.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    private Map<String, Object> listed(Game g) {
        return map("id", String.valueOf(g.id), "gamename", g.gamename, "pic1", pic("icon" + g.id), "typeword", g.typeword,
                "box_discount", g.box_discount, "game_tag", g.game_tag.get(0), "fuli", g.fuli, "h5", g.h5 ? 1 : 0);
    }

    private Map<String, Object> paged(List<Game> all, int page) {
        return map("lists", page(all, page).stream().map(this::listed).collect(Collectors.toList()),
                "now_page", page, "total_page", pages(all));
    }

    private List<Comment> comments(int gid) {
        return seed.comments.stream().filter(c -> c.gid == gid).sorted(Comparator.comparingLong(this::sent).reversed()).collect(Collectors.toList());
    }

    private long sent(Comment c) {
        return c.at != 0 ? c.at : started - c.days_ago * DAY;
    }

    private float score(List<Comment> cs) {
        return cs.isEmpty() ? 0 : Math.round(cs.stream().mapToInt(c -> c.score).average().getAsDouble() * 10) / 10f;
    }

    private String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at));
    }

    private void games() {
        Function<Req, Object> detail = r -> {
            Game g = game(r.get("gid"));
            if (g == null) throw new Refused("游戏不存在");
            List<Comment> cs = comments(g.id);
            return ok("", map("id", g.id, "gamename", g.gamename, "gamenotice", g.excerpt, "pic1", pic("icon" + g.id),
                    "picheader", pic("header" + g.id), "scoreavg", score(cs), "scorenumbertotal", cs.size(),
                    "downloadnum", g.downloadnum, "coupon_num", g.coupon_num, "coupon_total", g.coupon_total, "h5", g.h5 ? "1" : "0",
                    "sdk_version", g.h5 ? 3 : 1, "typeword", g.typeword, "gamesize", g.gamesize, "game_tag", g.game_tag,
                    "commentsnum", cs.size(), "excerpt", g.excerpt, "photo", List.of(pic("shot" + g.id + "a"), pic("shot" + g.id + "b")),
                    "videolists", map("pic", pic("video" + g.id), "url", "")));
        };
        route("Generalindex/gamedetails", detail::apply);
        route("game/h5gameDetails", detail::apply);
        route("booking/booking", r -> {
            User u = login(r);
            if (game(r.get("gid")) == null) throw new Refused("游戏不存在");
            if (!bookings.add(u.id + "/" + r.get("gid"))) throw new Refused("您已预约过该游戏");
            return ok("预约成功", null);
        });
        route("one/game", r -> {
            Game g = game(r.get("gid"));
            if (g == null) throw new Refused("游戏不存在");
            return map("a", "1", "b", g.apk ? "" : "该游戏暂无安装包", "c", g.apk ? baseUrl() + "download?gid=" + g.id : "");
        });
        route("download", r -> {
            Game g = game(r.get("gid"));
            if (g == null || !g.apk) return null;
            byte[] apk = new byte[512 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + g.id);
            return apk;
        });
        route("pic", r -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((r.need("name").hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
        route("game/newgame", r -> {
            List<Game> all = sorted("new", g -> true);
            return ok("", map("game", page(all, r.num("page", 1)).stream().map(g -> map("id", g.id, "icon", pic("icon" + g.id),
                    "game_names", g.gamename, "game_type_name", g.typeword, "dow_num", g.downloadnum, "tag_name", g.game_tag))
                    .collect(Collectors.toList())));
        });
        route("game/index", r -> paged(sorted("hot", g -> g.recommend && g.edition == r.num("edition", 0)), 1));
        route("gameindex/alltypegame", r -> paged(sorted(r.get("type"), g -> g.edition == r.num("edition", 0)), r.num("page", 1)));
        route("Generalgame/gamepk", r -> map("lists", page(sorted(r.get("type"), g -> !g.h5), r.num("page", 1)).stream()
                .map(g -> map("id", g.id, "pic1", pic("icon" + g.id), "gamename", g.gamename, "gamesize", g.gamesize,
                        "downloadnum", g.downloadnum, "game_tag", g.game_tag)).collect(Collectors.toList())));
        route("Generalgame/toSearchall", r -> map("lists", seed.games.stream().filter(g -> g.gamename.contains(r.need("keyword")))
                .map(this::listed).collect(Collectors.toList()), "now_page", 1, "total_page", 1));
        route("Generalgame/getserver", r -> {
            // 3: opening today (from now to midnight), 2: opening later, 4: already open
            long now = System.currentTimeMillis(), midnight = (now / DAY + 1) * DAY;
            String type = r.get("type");
            List<Object[]> all = new ArrayList<>();
            for (Game g : seed.games) {
                for (Server s : g.servers) {
                    long at = started + s.hours * HOUR;
                    boolean match = "2".equals(type) ? at >= midnight : "4".equals(type) ? at < now : at >= now && at < midnight;
                    if (match) all.add(new Object[]{at, g, s});
                }
            }
            all.sort(Comparator.comparingLong(o -> "4".equals(type) ? -(long) o[0] : (long) o[0]));
            return map("server", page(all, r.num("page", 1)).stream().map(o -> {
                Game g = (Game) o[1];
                return map("start_time", time((long) o[0]), "game", List.of(map("game_id", g.id, "pic1", pic("icon" + g.id),
                        "gamename", g.gamename, "typeword", g.typeword, "servername", ((Server) o[2]).name)));
            }).collect(Collectors.toList()));
        });
        route("Coupon/vopen", r -> ok("", map("data", pic("vopen" + seed.vopen), "game_id", seed.vopen)));
        route("gameindex/index648", r -> ok("", seed.coupons.stream().map(c -> map("gid", c.gid, "gamename",
                game(String.valueOf(c.gid)).gamename, "title", c.title)).collect(Collectors.toList())));
        route("app/user/get_auth_code", r -> {
            User u = login(r);
            String code = UUID.randomUUID().toString().replace("-", "");
            authCodes.put(code, u.id);
            return ok("", code);
        });
    }

    // ---------------------------------------------------------------- community

    private int count(String edge) {
        return (int) follows.stream().filter(f -> edge.startsWith(">") ? f.endsWith(edge) : f.startsWith(edge)).count();
    }

    private Map<String, Object> entry(String uid, String content, int good, long at) {
        User u = byId(uid);
        return map("uid", uid, "full_name", u.username, "user_nicename", u.nicename.isEmpty() ? u.username : u.nicename,
                "avatar", u.avatar, "content", content, "good", String.valueOf(good), "is_good", "0",
                "createtime", time(at));
    }

    private void community() {
        route("Comments/get", r -> {
            Game g = game(r.get("gid"));
            if (g == null) throw new Refused("游戏不存在");
            List<Comment> cs = comments(g.id);
            List<Integer> star = new ArrayList<>();
            for (int s = 5; s >= 1; s--) {
                int stars = s;
                star.add(cs.isEmpty() ? 0 : (int) (100 * cs.stream().filter(c -> (c.score + 1) / 2 == stars).count() / cs.size()));
            }
            return ok("", map("scoreavg", score(cs), "scorenumbertotal", cs.size(), "star", star, "lists",
                    page(cs, r.num("page", 1)).stream().map(c -> entry(c.uid, c.content, 0, sent(c))).collect(Collectors.toList())));
        });
        route("Comments/commit", r -> {
            User u = login(r);
            if (game(r.get("gid")) == null) throw new Refused("游戏不存在");
            Comment c = new Comment();
            c.gid = Integer.parseInt(r.get("gid"));
            c.uid = u.id;
            c.content = r.need("content");
            c.at = System.currentTimeMillis();
            seed.comments.add(c);
            return ok("评论成功", null);
        });
        Function<Req, Object> people = r -> {
            User u = login(r);
            boolean care = r.get("care") != null;
            List<String> ids = follows.stream().filter(f -> care ? f.startsWith(u.id + ">") : f.endsWith(">" + u.id))
                    .map(f -> care ? f.substring(f.indexOf('>') + 1) : f.substring(0, f.indexOf('>'))).sorted().collect(Collectors.toList());
            int page = r.num("page", 1);
            return ok("", map("lists", page(ids, page).stream().map(id -> {
                User o = byId(id);
                return map("user_id", care ? u.id : id, "collect_id", care ? id : u.id, "username", o.username,
                        "username2", o.nicename.isEmpty() ? o.username : o.nicename, "pic", o.avatar);
            }).collect(Collectors.toList()), "nowpage", page, "totalpage", pages(ids)));
        };
        route("Userexpand/fans", people::apply);
        route("Userexpand/collect", r -> {
            r.params.put("care", "1");
            return people.apply(r);
        });
        route("Userexpand/mycomments", r -> {
            String uid = r.need("uid");
            if (byId(uid) == null) throw new Refused("用户不存在");
            User viewer = user(r);
            List<Post> posts = seed.posts.stream().filter(p -> p.uid.equals(uid)).sorted(Comparator.comparingInt(p -> p.days_ago)).collect(Collectors.toList());
            int page = r.num("page", 1);
            return ok("", map("lists", page(posts, page).stream().map(p -> entry(p.uid, p.content, p.good, started - p.days_ago * DAY)).collect(Collectors.toList()),
                    "now_page", page, "total_page", pages(posts), "is_care", viewer != null && follows.contains(viewer.id + ">" + uid) ? 1 : 0));
        });
        route("Userexpand/attention", r -> {
            User u = login(r);
            String uid = r.need("uid");
            if (byId(uid) == null) throw new Refused("用户不存在");
            if (uid.equals(u.id)) throw new Refused("不能关注自己");
            if (follows.remove(u.id + ">" + uid)) return ok("已取消关注", null);
            follows.add(u.id + ">" + uid);
            return ok("关注成功", null);
        });
        route("update/listnews", r -> {
            User u = login(r);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < seed.news.size(); i++) {
                News n = seed.news.get(i);
                list.add(map("id", i + 1, "title", n.title, "content", n.content, "read", readNews.contains(u.id + "/" + (i + 1)) ? 1 : 0));
            }
            return ok("", list);
        });
        route("update/news", r -> {
            User u = login(r);
            int id = r.num("id", 0);
            if (id < 1 || id > seed.news.size()) throw new Refused("消息不存在");
            readNews.add(u.id + "/" + id);
            return ok("已读", null);
        });
    }
}
