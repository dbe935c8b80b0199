/*
 * ShopServer: a small working replacement of the shop's server, for tests and for starting the app
 * locally. It listens on 127.0.0.1 only, keeps accounts, SMS codes, tokens, carts, addresses,
 * coupons, orders and membership in memory, and computes every JSON reply from the requests it
 * gets. The catalogue (goods, pictures, banner, areas, coupons for new accounts, member levels,
 * service phone, person-centre labels) is the small table below. SMS codes are not sent: they are
 * printed on the console and read by tests through codeFor(phone). Pictures are placeholder PNGs.
 *
 * Start alone: java -cp <classes>:gson.jar shopserver.ShopServer [port, default 8080] [versionCode]
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * All endpoint handlers run inside handle, which holds this object's lock, as do the public
 * setters and codeFor. The plain HashMaps and the shared counter below are therefore only touched
 * by one request or test call at a time.
 */
public class ShopServer {

    // ---- catalogue ----
    private static final String KEFU = "400-800-1234";
    /**
     * /goods/daohang hands these out by index as the keys one to seven, so the order here is the
     * order the person-centre shows.
     */
    private static final String[] LABELS = {"全部订单", "地址管理", "我的优惠券", "VIP会员", "消息中心", "邀请好友", "设置"};
    /** id, title, price, danjianrongliang, biaoqian, kuaidi, yuexiao, weight, baozhuangjianshu, shiyongchangjing, fenlei, baozhuangdanwei, quyu */
    private static final String[][] GOODS = {
            {"1", "山泉水", "2.50", "550ml", "【天然水源】", "包邮", "320", "0.6kg", "24瓶/箱", "日常饮用", "饮用水", "箱", "全国"},
            {"2", "纯净水", "1.80", "500ml", "【热销】", "包邮", "512", "0.55kg", "24瓶/箱", "日常饮用", "饮用水", "箱", "全国"},
            {"3", "桶装水", "18.00", "18.9L", "【送水上门】", "同城配送", "86", "", "1桶", "家庭办公", "桶装水", "桶", "全国"},
            {"4", "苏打水", "4.20", "", "", "包邮", "45", "", "", "", "", "", "全国"},
            {"5", "龙井山泉", "3.60", "500ml", "【杭州特供】", "同城配送", "150", "0.55kg", "12瓶/箱", "日常饮用", "饮用水", "箱", "杭州市"},
            {"6", "西湖桶装水", "20.00", "18.9L", "【杭州特供】", "同城配送", "64", "19kg", "1桶", "家庭办公", "桶装水", "桶", "杭州市"},
    };
    /**
     * Only the city named here gets its own list. goods_list walks GOODS and keeps rows whose id
     * is in this array, so Hangzhou shows goods 1, 5 and 6 in GOODS order, not in the order
     * written here.
     */
    private static final Map<String, String[]> CITY_GOODS = Map.of("杭州市", new String[]{"5", "6", "1"});
    /** level (1 province, 2 city, 3 district), id, name, in tree order */
    private static final String[][] AREAS = {
            {"1", "330000", "浙江省"}, {"2", "330100", "杭州市"}, {"3", "330106", "西湖区"}, {"3", "330102", "上城区"},
            {"2", "330200", "宁波市"}, {"3", "330203", "海曙区"},
            {"1", "440000", "广东省"}, {"2", "440100", "广州市"}, {"3", "440106", "天河区"},
            {"2", "440300", "深圳市"}, {"3", "440305", "南山区"},
    };
    /** title, jian_price, man_price: given to every new account */
    private static final String[][] NEW_COUPONS = {{"新人无门槛券", "5", "0"}, {"满50减10", "10", "50"}};
    /** id, title, price */
    private static final String[][] LEVELS = {{"1", "白银会员", "99.00"}, {"2", "黄金会员", "199.00"}};

    // ---- state ----
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Source of the six-digit SMS codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Keys are lower-cased paths, and handle lower-cases the request path before the lookup, so
     * routes match regardless of letter case.
     */
    private final Map<String, Api> apis = new HashMap<>();
    /**
     * Keyed by phone; one account per phone number.
     */
    private final Map<String, Account> accounts = new HashMap<>();
    /**
     * Each login or bind adds a new token and no code here removes one, so earlier tokens of an
     * account keep working.
     */
    private final Map<String, Account> tokens = new HashMap<>();
    /**
     * Holds only the latest code per phone. A new send overwrites it, and a used code is not
     * cleared, so it can be used again until replaced.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Area id to name, read by region to turn an address's sheng/shi/qu ids into text.
     */
    private final Map<String, String> areaNames = new HashMap<>();
    /**
     * Nested province, city and district maps, each with a "child" list, returned whole by
     * /goods/city.
     */
    private final List<Map<String, Object>> areaTree = new ArrayList<>();
    /**
     * One counter for every id the server makes (cart rows, addresses, coupons, invite codes,
     * orders, member trade numbers). next() pre-increments it, so the first id is "101".
     */
    private int seq = 100;
    private int versionCode = 1;
    /**
     * Goods ids shown as recommended in goods_list, independent of the city asked for.
     */
    private String[] recommended = {"1", "2", "3"};

    /**
     * In-memory user. The cart is keyed by cart-row id, not goods id, and keeps insertion order.
     * Orders are appended, so the newest order is last.
     */
    private static class Account {
        String phone, password, invite, weixin, zhifubao, level;
        final Map<String, Map<String, Object>> cart = new LinkedHashMap<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
    }

    /**
     * A handler gets the merged query and body parameters, plus the account of access_token, or
     * null when the token is missing or unknown.
     */
    private interface Api {
        Object call(Map<String, String> p, Account a);
    }

    /**
     * Port 0 lets the system pick a free port, which getPort then reports.
     */
    public ShopServer(int port) {
        try {
            // Binds to the loopback address, so only local clients can connect. A backlog of 0
            // means the system default.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One context on "/" sends every path to handle, which does its own routing.
        server.createContext("/", this::handle);
        // province and city hold the child list of the most recent level 1 and level 2 rows. Each
        // row is added to the list one level up, so AREAS must stay in tree order.
        List<Map<String, Object>> province = null, city = null;
        for (String[] a : AREAS) {
            areaNames.put(a[1], a[2]);
            List<Map<String, Object>> child = new ArrayList<>();
            (a[0].equals("1") ? areaTree : a[0].equals("2") ? province : city).add(map("id", a[1], "name", a[2], "child", child));
            // Set after the row is added, so the following lower rows attach under it. For
            // example, 西湖区 and 上城区 land in 杭州市's child list.
            if (a[0].equals("1")) province = child;
            if (a[0].equals("2")) city = child;
        }
        // Routes are registered after the area tables are built.
        routes();
    }

    /**
     * The constructor only binds the port. Nothing is answered until start is called.
     */
    public void start() {
        server.start();
    }

    /**
     * Stops at once, with no delay for requests in progress.
     */
    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Also used inside replies (banbenhao link, goods_list notice link), so those links always
     * point back at this server.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The last SMS code made for that phone. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The goods /goods/goods_list recommends (default 1, 2, 3). */
    public synchronized void setRecommended(String... ids) {
        recommended = ids;
    }

    /** The banbenhao /index/banbenhao reports (default 1, the app's own versionCode). */
    public synchronized void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** The shop's back office dispatches a paid order (state 5 → 2), so it can be received. */
    public synchronized void dispatch(String orderId) {
        for (Account a : accounts.values()) {
            Map<String, Object> o = find(a.orders, orderId);
            if (o != null && "5".equals(o.get("sta"))) {
                o.put("sta", "2");
                o.put("updatetime", now());
            }
        }
    }

    /**
     * First argument is the port, second the reported version code. A non-numeric argument stops
     * start-up with NumberFormatException.
     */
    public static void main(String[] args) {
        ShopServer s = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) s.setVersionCode(Integer.parseInt(args[1]));
        s.start();
        System.out.println("ShopServer on " + s.getUrl());
    }

    // ---- endpoints ----
    private void routes() {
        // %06d keeps leading zeros, so 4271 becomes "004271". The 60 seconds in the reply is only
        // reported; the server does not rate-limit sends.
        open("/tourist/send_mobile_code", p -> {
            if (empty(p.get("phone"))) return fail("请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(p.get("phone"), code);
            System.out.println("[ShopServer] SMS code for " + p.get("phone") + ": " + code);
            return ok("验证码已发送", "second", 60);
        });
        // Checks run in this order: code, duplicate phone, invite code (optional, but it must
        // equal some account's invite), then password. So a wrong code is reported even for a
        // phone that is already registered.
        open("/tourist/doregister", p -> {
            if (!codeOk(p.get("phone"), p.get("checkcode"))) return fail("验证码错误");
            if (accounts.containsKey(p.get("phone"))) return fail("该手机号已注册");
            if (!empty(p.get("yaoqingma")) && accounts.values().stream().noneMatch(a -> p.get("yaoqingma").equals(a.invite)))
                return fail("邀请码不存在");
            if (empty(p.get("password"))) return fail("请输入密码");
            newAccount(p.get("phone")).password = p.get("password");
            return ok("注册成功");
        });
        // The new password is not checked. A missing one stores null, which /tourist/login then
        // always rejects.
        open("/tourist/find", p -> {
            Account a = accounts.get(p.get("phone"));
            if (a == null) return fail("该手机号未注册");
            if (!codeOk(p.get("phone"), p.get("checkcode"))) return fail("验证码错误");
            a.password = p.get("password");
            return ok("密码已重置");
        });
        // An account made only through a bind has no password, so it fails here and must use the
        // code or third-party login.
        open("/tourist/login", p -> {
            Account a = accounts.get(p.get("phone"));
            if (a == null || a.password == null || !a.password.equals(p.get("password"))) return fail("手机号或密码错误");
            return ok("登录成功", "access_token", token(a));
        });
        // This route reads the code from "code", unlike register and bind, which read "checkcode".
        open("/tourist/codelogin", p -> {
            Account a = accounts.get(p.get("phone"));
            if (a == null) return fail("该手机号未注册");
            if (!codeOk(p.get("phone"), p.get("code"))) return fail("验证码错误");
            return ok("登录成功", "access_token", token(a));
        });
        // kind is a fresh variable on each pass, so each of the four lambdas captures its own
        // platform name.
        for (String kind : new String[]{"weixin", "zhifubao"}) {
            // Looks for an account whose weixin or zhifubao id equals the given one. When none
            // matches, the reply has sta 0 and echoes the id as openid, so the app can go on to
            // bind a phone.
            open("/tourist/" + kind + "_login", p -> {
                String id = p.get(kind);
                for (Account a : accounts.values())
                    if (!empty(id) && id.equals(kind.equals("weixin") ? a.weixin : a.zhifubao))
                        return ok("登录成功", "access_token", token(a));
                return reply(0, "请先绑定手机号", "openid", id);
            });
            // Binding to an unregistered phone creates the account, with new-user coupons but no
            // password. Binding again overwrites the stored platform id.
            open("/tourist/" + kind + "_login_bang", p -> {
                if (empty(p.get(kind))) return fail("账号信息缺失");
                if (!codeOk(p.get("phone"), p.get("checkcode"))) return fail("验证码错误");
                Account a = accounts.containsKey(p.get("phone")) ? accounts.get(p.get("phone")) : newAccount(p.get("phone"));
                if (kind.equals("weixin")) a.weixin = p.get(kind); else a.zhifubao = p.get(kind);
                return ok("绑定成功", "access_token", token(a));
            });
        }
        // Fixed parameters plus a fresh 32-hex-character target_id on each call; no account is
        // needed.
        open("/huidiao/app_pay", p -> ok("获取成功", "data", "apiname=com.alipay.account.auth&app_id=2021000000000000"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + UUID.randomUUID().toString().replace("-", "")));
        // Fails for accounts with no password, since null never equals the old password given.
        auth("/user/edit_password", (p, a) -> {
            if (a.password == null || !a.password.equals(p.get("oldpassword"))) return fail("旧密码错误");
            a.password = p.get("newpassword");
            return ok("密码修改成功");
        });
        // The link points at updatePath on this server, which handle answers with a small package
        // body.
        open("/index/banbenhao", p -> ok("获取成功", "data", map("banbenhao", versionCode, "link", getUrl() + updatePath())));
        // The message follows the city. Empty or 全国 gives 获取成功. 杭州市 gives 已切换到杭州市 with goods 1, 5
        // and 6. A city missing from CITY_GOODS, such as 宁波市, gets all six goods and the
        // no-exclusive-goods notice.
        open("/goods/goods_list", p -> {
            String city = p.get("city");
            String[] ids = CITY_GOODS.get(city);
            List<Object> data = new ArrayList<>(), goods = new ArrayList<>();
            for (String[] g : GOODS) if (ids == null || Arrays.asList(ids).contains(g[0])) data.add(row(g));
            for (String id : recommended) goods.add(row(goods(id)));
            String msg = empty(city) || city.equals("全国") ? "获取成功" : ids != null ? "已切换到" + city : city + "暂无专属商品，为您显示全部商品";
            return ok(msg, "kefu", KEFU,
                    "banner", List.of(map("pic", "/uploads/banner1.png"), map("pic", "/uploads/banner2.png"), map("pic", "/uploads/banner3.png")),
                    "xiatu", map("pic", "/uploads/xiatu.png", "link", getUrl() + "/index/message", "title", "店铺公告"),
                    "goods", goods, "data", data);
        });
        // Same tree for every caller.
        open("/goods/city", p -> ok("获取成功", "data", areaTree));
        // The token is optional here. Without a valid one the cart total is 0. bianhao pads the
        // id, so goods 3 becomes "SP00003".
        open("/goods/goods", p -> {
            String[] g = goods(p.get("id"));
            if (g == null) return fail("商品不存在");
            Account a = tokens.get(p.get("access_token"));
            List<String> pics = new ArrayList<>(), content = new ArrayList<>();
            for (int i = 1; i <= 3; i++) pics.add("/uploads/goods" + g[0] + "_" + i + ".png");
            for (int i = 1; i <= 2; i++) content.add("/uploads/goods" + g[0] + "_detail" + i + ".png");
            return ok("获取成功", "total", a == null ? 0 : cartCount(a), "data", map("price", g[2], "title", g[1],
                    "biaoqian", g[4], "kuaidi", g[5], "yuexiao", g[6], "weight", g[7], "danjianrongliang", g[3],
                    "baozhuangjianshu", g[8], "shiyongchangjing", g[9], "fenlei", g[10], "baozhuangdanwei", g[11],
                    "bianhao", "SP" + String.format("%05d", Integer.parseInt(g[0])), "quyu", g[12], "pic", pics, "content", content));
        });
        open("/goods/kefu_tel", p -> ok("获取成功", "data", KEFU));
        open("/goods/daohang", p -> ok("获取成功", "one", LABELS[0], "two", LABELS[1], "thiree", LABELS[2],
                "four", LABELS[3], "five", LABELS[4], "six", LABELS[5], "seven", LABELS[6]));
        // Total item count, summed over rows.
        auth("/user/gouwuche_nums", (p, a) -> ok("获取成功", "data", cartCount(a)));
        // Adding goods already in the cart raises that row's num by one instead of adding a row.
        // Otherwise a new row gets its own id from seq, which differs from the goods id.
        auth("/order/cart", (p, a) -> {
            String[] g = goods(p.get("gid"));
            if (g == null) return fail("商品不存在");
            for (Map<String, Object> r : a.cart.values())
                if (g[0].equals(r.get("gid"))) {
                    r.put("num", (Integer) r.get("num") + 1);
                    return ok("加入购物车成功");
                }
            String id = next();
            a.cart.put(id, map("id", id, "gid", g[0], "title", g[1], "pic", pic(g), "price", g[2], "num", 1));
            return ok("加入购物车成功");
        });
        // The id here is a cart-row id. Each call takes off one item, and the row is removed once
        // its count would drop below 1.
        auth("/order/cart_del", (p, a) -> {
            Map<String, Object> r = a.cart.get(p.get("id"));
            if (r == null) return fail("购物车中没有该商品");
            int num = (Integer) r.get("num") - 1;
            if (num < 1) a.cart.remove(p.get("id")); else r.put("num", num);
            return ok("操作成功");
        });
        // Comma-separated cart-row ids. Unknown ids are ignored and an empty list deletes nothing.
        auth("/order/del_cart", (p, a) -> {
            for (String id : split(p.get("ids"))) a.cart.remove(id);
            return ok("删除成功");
        });
        // A copy of the values, so the reply list is separate from the cart map.
        auth("/order/cart_list", (p, a) -> ok("获取成功", "data", new ArrayList<>(a.cart.values())));
        // Each address passes through address(), so the phone is masked and the region text added.
        auth("/user/address", (p, a) -> {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> ad : a.addresses) data.add(address(ad));
            return ok("获取成功", "data", data);
        });
        // A new address starts as not default (moren "1"). It joins the list before editAddress
        // applies the request, so a moren of "2" in the request makes it the only default.
        auth("/user/add_address", (p, a) -> {
            Map<String, Object> ad = map("id", next(), "moren", "1");
            a.addresses.add(ad);
            editAddress(a, ad, p);
            return ok("添加成功");
        });
        auth("/user/edit_address", (p, a) -> {
            Map<String, Object> ad = find(a.addresses, p.get("id"));
            if (ad == null) return fail("地址不存在");
            editAddress(a, ad, p);
            return ok("修改成功");
        });
        // find gives null for an unknown id, and remove(null) on this list returns false, which
        // leads to the failure reply.
        auth("/user/del_address", (p, a) -> a.addresses.remove(find(a.addresses, p.get("id"))) ? ok("删除成功") : fail("地址不存在"));
        // Used coupons (sta "2") are listed too.
        auth("/order/youhuiquan", (p, a) -> ok("获取成功", "data", page(a.coupons, p)));
        // Preview only; nothing is stored. With a total of 48.00, only 新人无门槛券 (threshold 0) is
        // offered, not 满50减10. The default address is the one with moren "2", and editAddress
        // keeps at most one such address.
        auth("/order/querendingdan", (p, a) -> {
            List<Map<String, Object>> rows = orderRows(p);
            if (rows == null) return fail("商品信息有误");
            BigDecimal total = total(rows);
            List<Object> usable = new ArrayList<>();
            for (Map<String, Object> c : a.coupons) if (usable(c, total)) usable.add(c);
            Map<String, Object> def = null;
            for (Map<String, Object> ad : a.addresses) if ("2".equals(ad.get("moren"))) def = address(ad);
            return ok("获取成功", "address", def, "data", rows, "youhuijuan", usable, "totalprice", total.doubleValue());
        });
        // Rows must be valid first, then the address must exist, then a named coupon must exist
        // and be usable. The coupon value is subtracted and floored at zero. For example, 2 × 2.50
        // = 5.00 minus the 5-yuan coupon pays 0.00.
        auth("/order/order", (p, a) -> {
            List<Map<String, Object>> rows = orderRows(p);
            if (rows == null) return fail("商品信息有误");
            Map<String, Object> ad = find(a.addresses, p.get("aid"));
            if (ad == null) return fail("请选择收货地址");
            BigDecimal total = total(rows), pay = total;
            Map<String, Object> coupon = empty(p.get("youhuijuan")) ? null : find(a.coupons, p.get("youhuijuan"));
            if (!empty(p.get("youhuijuan")) && (coupon == null || !usable(coupon, total))) return fail("优惠券不可用");
            if (coupon != null) {
                coupon.put("sta", "2");
                pay = pay.subtract(new BigDecimal((String) coupon.get("jian_price"))).max(BigDecimal.ZERO);
            }
            // Removes every cart row of each ordered goods id, whatever quantity was ordered.
            for (String gid : split(p.get("goods"))) a.cart.values().removeIf(r -> gid.equals(r.get("gid")));
            // A zero payable amount makes the order paid at once (state 5, pay type 优惠券抵扣, paytime
            // set). Otherwise it waits for payment in state 1.
            String id = next(), time = now(), paid = pay.signum() == 0 ? "5" : "1";
            // The order number is a yyyyMMddHHmmss timestamp followed by the order id, and the
            // address text is the region names followed by the street line.
            a.orders.add(map("id", id, "sta", paid,
                    "dingdanbianhao", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "goods", rows,
                    "shouhuoren", ad.get("shouhuoren"), "phone", ad.get("phone"), "address", region(ad) + ad.get("address"),
                    "youhuijuan", coupon == null ? null : coupon.get("jian_price"), "price", money(total), "zhifujine", money(pay),
                    "peisongtime", p.get("peisongtime"), "fapiaotaitou", p.get("fapiaotaitou"), "createtime", time,
                    "pay_type", paid.equals("5") ? "优惠券抵扣" : "", "paytime", paid.equals("5") ? time : "", "updatetime", time));
            return ok("下单成功", "order_id", id);
        });
        // Only orders in state 1 get the Alipay order string. The order's state is left unchanged
        // by this call.
        auth("/order/pay", (p, a) -> {
            Map<String, Object> o = find(a.orders, p.get("order_id"));
            if (o == null || !"1".equals(o.get("sta"))) return fail("订单不可支付");
            return ok("获取成功", "data", alipayOrder((String) o.get("dingdanbianhao"), (String) o.get("zhifujine"), "订单" + o.get("dingdanbianhao")));
        });
        // The trade number is "HY" plus a fresh seq value, and the amount is the level's price
        // string.
        auth("/user/huiyuan_pay", (p, a) -> {
            String[] l = level(p.get("id"));
            if (l == null) return fail("请选择会员等级");
            return ok("获取成功", "data", alipayOrder("HY" + next(), l[2], l[1]));
        });
        // Same state-1 check as the Alipay route, but the reply carries the WeChat payment fields.
        auth("/order/payment_ding_wei", (p, a) -> {
            Map<String, Object> o = find(a.orders, p.get("order_id"));
            if (o == null || !"1".equals(o.get("sta"))) return fail("订单不可支付");
            return ok("获取成功", "data", wechatOrder());
        });
        auth("/user/huiyuan_weixin", (p, a) -> level(p.get("id")) == null ? fail("请选择会员等级") : ok("获取成功", "data", wechatOrder()));
        // A missing sta or "0" lists all orders. The list is built backwards so the newest come
        // first, and only summary fields are copied before paging.
        auth("/order/dingdan", (p, a) -> {
            String sta = empty(p.get("sta")) ? "0" : p.get("sta");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = a.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = a.orders.get(i);
                if (sta.equals("0") || sta.equals(o.get("sta")))
                    list.add(map("id", o.get("id"), "sta", o.get("sta"), "dingdanbianhao", o.get("dingdanbianhao"), "goods", o.get("goods")));
            }
            return ok("获取成功", "data", page(list, p));
        });
        // Returns the stored order map itself, with every field written at order time.
        auth("/order/details", (p, a) -> {
            Map<String, Object> o = find(a.orders, p.get("id"));
            return o == null ? fail("订单不存在") : ok("获取成功", "data", o);
        });
        // Unpaid (1) and paid-not-dispatched (5) orders can be cancelled to state 4. A coupon used
        // by the order stays marked used.
        auth("/order/quxiao", (p, a) -> {
            Map<String, Object> o = find(a.orders, p.get("id"));
            if (o == null || !("1".equals(o.get("sta")) || "5".equals(o.get("sta")))) return fail("该订单不能取消");
            o.put("sta", "4");
            o.put("updatetime", now());
            return ok("订单已取消");
        });
        // Only dispatched orders (state 2) can be confirmed, moving to state 3.
        auth("/order/wancheng", (p, a) -> {
            Map<String, Object> o = find(a.orders, p.get("id"));
            if (o == null || !"2".equals(o.get("sta"))) return fail("该订单不能确认收货");
            o.put("sta", "3");
            o.put("updatetime", now());
            return ok("已确认收货");
        });
        // level(null) finds nothing, so an account whose level is unset or not in LEVELS gets
        // zhuangtai "1" and the not-a-member text.
        auth("/user/huiyuan", (p, a) -> {
            String[] l = level(a.level);
            return ok("获取成功", "zhuangtai", l == null ? "1" : "2", "data", map("content",
                    l == null ? "您还不是VIP会员，开通后可享会员专属价格与优惠" : "您已是" + l[1] + "，尊享会员专属价格与优惠"));
        });
        // The level table, as id/title/price maps.
        open("/index/dengji", p -> {
            List<Object> data = new ArrayList<>();
            for (String[] l : LEVELS) data.add(map("id", l[0], "title", l[1], "price", l[2]));
            return ok("获取成功", "data", data);
        });
        // The invite code made by newAccount, for example "YQ101".
        auth("/user/yaoqingma", (p, a) -> ok("获取成功", "data", a.invite));
    }

    // ---- helpers ----
    private void open(String path, java.util.function.Function<Map<String, String>, Object> f) {
        // Open routes ignore the account even when a valid token is sent.
        apis.put(path.toLowerCase(Locale.ROOT), (p, a) -> f.apply(p));
    }

    private void auth(String path, Api f) {
        // Without a valid token the reply is sta 0 请先登录, still with HTTP 200.
        apis.put(path.toLowerCase(Locale.ROOT), (p, a) -> a == null ? fail("请先登录") : f.call(p, a));
    }

    /**
     * Synchronized, so requests are served one at a time. Body parameters are parsed after query
     * ones and overwrite any with the same name. Routing goes in order: pictures, update package,
     * the three HTML pages, then JSON endpoints.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), lower = path.toLowerCase(Locale.ROOT);
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            // The original path, not the lower-cased one, feeds png, so the picture colour depends
            // on the exact letter case.
            if (lower.startsWith("/uploads/")) {
                send(ex, 200, "image/png", png(path));
            } else if (lower.equals(updatePath())) {
                send(ex, 200, "application/vnd.android.package-archive",
                        ("update package, version " + versionCode).getBytes(StandardCharsets.UTF_8));
            } else if (lower.equals("/index/message") || lower.equals("/index/abouts1") || lower.equals("/index/agreement")) {
                String title = lower.endsWith("message") ? "消息中心" : lower.endsWith("abouts1") ? "关于我们" : "购买协议";
                String text = lower.endsWith("message") ? "暂无新消息。" : lower.endsWith("abouts1")
                        ? "我们提供饮用水的线上订购与同城配送，客服电话：" + KEFU : "购买会员即表示同意本协议：会员权益自支付成功之日起生效。";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Api api = apis.get(lower);
                // A missing access_token gives tokens.get(null), which a HashMap answers with
                // null, so auth routes reply 请先登录.
                Object reply = api == null ? fail("接口不存在") : api.call(p, tokens.get(p.get("access_token")));
                // An unknown path still gets a JSON body, but with status 404.
                send(ex, api == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            // Closing in finally releases the exchange even when a handler throws.
            ex.close();
        }
    }

    /**
     * Pairs with no '=' or an empty name (index 0) are skipped. "a=" stores an empty value, and
     * URLDecoder turns '+' into a space.
     */
    private static void parse(String s, Map<String, String> p) {
        if (empty(s)) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Content length is the exact byte count, set before the body is written.
     */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A 240×240 single-colour square. The hue comes from the low 8 bits of the path's hash code,
     * so each path always gets the same light colour. The headless property is set so no display
     * is needed.
     */
    private static byte[] png(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.25f, 0.95f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * With version 3 this is "/download/chienyun-3.apk", already lower case, so handle's
     * lower-cased compare matches it.
     */
    private String updatePath() {
        return "/download/chienyun-" + versionCode + ".apk";
    }

    /**
     * Takes alternating String keys and values, so the count must be even. LinkedHashMap keeps the
     * given order in the JSON output.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * sta and msg come first. Extra keys with the same names would replace them.
     */
    private static Map<String, Object> reply(int sta, String msg, Object... kv) {
        Map<String, Object> r = map("sta", sta, "msg", msg);
        r.putAll(map(kv));
        return r;
    }

    /**
     * sta 1 marks success, sta 0 failure, as every reply uses.
     */
    private static Map<String, Object> ok(String msg, Object... kv) {
        return reply(1, msg, kv);
    }

    private static Map<String, Object> fail(String msg) {
        return reply(0, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The list from Arrays.asList cannot grow. String.split drops trailing empty parts but keeps
     * inner ones, so "1,,2" gives an empty middle entry.
     */
    private static List<String> split(String s) {
        return empty(s) ? new ArrayList<String>() : Arrays.asList(s.split(","));
    }

    /**
     * Ids are never reused while the server runs.
     */
    private String next() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Two decimals, half-up, plain notation: 5 becomes "5.00".
     */
    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A missing code never matches, even if no code was sent for that phone.
     */
    private boolean codeOk(String phone, String code) {
        return !empty(code) && code.equals(codes.get(phone));
    }

    /**
     * 32 hex characters, mapped to the account until the server stops.
     */
    private String token(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        return t;
    }

    /**
     * Ids come from the shared counter in call order. On a fresh server the first account gets
     * invite "YQ101" and coupons "102" and "103". The phone is entered last, replacing any account
     * held under it.
     */
    private Account newAccount(String phone) {
        Account a = new Account();
        a.phone = phone;
        a.invite = "YQ" + next();
        for (String[] c : NEW_COUPONS) a.coupons.add(map("id", next(), "title", c[0], "jian_price", c[1], "man_price", c[2], "sta", "1"));
        accounts.put(phone, a);
        return a;
    }

    /**
     * Linear search over the catalogue. A null or unknown id gives null.
     */
    private static String[] goods(String id) {
        for (String[] g : GOODS) if (g[0].equals(id)) return g;
        return null;
    }

    /**
     * Same lookup over LEVELS, returning null for a null or unknown id.
     */
    private static String[] level(String id) {
        for (String[] l : LEVELS) if (l[0].equals(id)) return l;
        return null;
    }

    /**
     * The list picture, which handle serves like any other /uploads/ path.
     */
    private static String pic(String[] g) {
        return "/uploads/goods" + g[0] + ".png";
    }

    /**
     * The short goods row used in goods_list lists.
     */
    private static Map<String, Object> row(String[] g) {
        return map("id", g[0], "pic", pic(g), "title", g[1], "price", g[2], "danjianrongliang", g[3]);
    }

    /**
     * Sums row quantities: rows with num 2 and 3 give 5.
     */
    private static int cartCount(Account a) {
        int n = 0;
        for (Map<String, Object> r : a.cart.values()) n += (Integer) r.get("num");
        return n;
    }

    /**
     * Each map here carries an "id", and a null id never matches.
     */
    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) if (m.get("id").equals(id)) return m;
        return null;
    }

    /**
     * Defaults are 10 rows, page 1. The start is capped at the list size: with 12 items, page 2
     * gives items 10–11 and page 3 gives an empty list. The copy keeps the reply separate from the
     * sublist view.
     */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p) {
        int rows = empty(p.get("listRows")) ? 10 : Integer.parseInt(p.get("listRows"));
        int from = Math.min(list.size(), ((empty(p.get("page")) ? 1 : Integer.parseInt(p.get("page"))) - 1) * rows);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /**
     * Unknown or missing ids are skipped. Ids 330000, 330100 and 330106 give "浙江省杭州市西湖区".
     */
    private String region(Map<String, Object> ad) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"sheng", "shi", "qu"}) {
            String name = areaNames.get(ad.get(k));
            if (name != null) sb.append(name);
        }
        return sb.toString();
    }

    /** The address as the app reads it: phone masked for lists, realPhone in full, shaixuan the region text. */
    private Map<String, Object> address(Map<String, Object> ad) {
        Map<String, Object> m = new LinkedHashMap<>(ad);
        String phone = (String) ad.get("phone");
        m.put("phone", phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        m.put("realPhone", phone);
        m.put("shaixuan", region(ad));
        return m;
    }

    /**
     * Only fields present in the request change. Setting moren "2" resets every other address to
     * "1"; setting "1" leaves the others alone.
     */
    private static void editAddress(Account a, Map<String, Object> ad, Map<String, String> p) {
        for (String k : new String[]{"shouhuoren", "phone", "sheng", "shi", "qu", "address", "moren"})
            if (p.containsKey(k)) ad.put(k, p.get(k));
        if ("2".equals(ad.get("moren")))
            for (Map<String, Object> other : a.addresses) if (other != ad) other.put("moren", "1");
    }

    /** The goods rows of goods/nums (comma-joined), or null when they do not match the catalogue. */
    private static List<Map<String, Object>> orderRows(Map<String, String> p) {
        List<String> ids = split(p.get("goods")), nums = split(p.get("nums"));
        if (ids.isEmpty() || ids.size() != nums.size()) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String[] g = goods(ids.get(i));
            if (g == null || !nums.get(i).matches("[1-9][0-9]*")) return null;
            rows.add(map("title", g[1], "pic", pic(g), "price", g[2], "num", nums.get(i)));
        }
        return rows;
    }

    /**
     * Rounded to two places: goods 1 ×2 plus goods 3 ×1 gives 2.50×2 + 18.00 = 23.00.
     */
    private static BigDecimal total(List<Map<String, Object>> rows) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> r : rows)
            t = t.add(new BigDecimal((String) r.get("price")).multiply(new BigDecimal((String) r.get("num"))));
        return t.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Unused (sta "1") and the threshold at most the total, so 满50减10 applies at exactly 50.00.
     */
    private static boolean usable(Map<String, Object> coupon, BigDecimal total) {
        return "1".equals(coupon.get("sta")) && new BigDecimal((String) coupon.get("man_price")).compareTo(total) <= 0;
    }

    /**
     * Only subject and timestamp are URL-encoded. The amount goes in exactly as the caller's
     * string.
     */
    private String alipayOrder(String tradeNo, String amount, String subject) {
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + amount + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8)
                + "&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8);
    }

    /**
     * The timestamp is in seconds. The sign is the MD5 of the field string with keys in
     * alphabetical order, written as 32 uppercase hex characters.
     */
    private Map<String, Object> wechatOrder() {
        String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                + prepay + "&timestamp=" + time;
        StringBuilder sign = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))
                sign.append(String.format("%02X", b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay,
                "noncestr", nonce, "timestamp", time, "sign", sign.toString());
    }
}
