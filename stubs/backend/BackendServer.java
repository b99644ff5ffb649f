// Stand-in for the app's server (Constant.BASE_URL, path /elteren_app/): the API the app calls,
// on NanoHTTPD, with its state in memory, seeded from data/seed.json.
// Request: form fields RequestHead (JSON with the token) and RequestBody (Base64 of JSON), as POST,
// or as query parameters for getBillList. Reply: {"result","message","RequestBody": Base64}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class BackendServer extends NanoHTTPD {
    private static final String ROOT = "/elteren_app/";
    private static final String JSON = "application/json; charset=UTF-8";
    private static final String PHONE = "^1[3|4|5|8|7][0-9][0-9]{8}$";
    private static final String[] TYPES = {"", "SUV", "跑车", "轿车", "MPV", "面包车", "皮卡"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static class Make { public String id, name, letter; }
    public static class CarModel { public String id, makeId, group, name; }
    public static class Style { public String id, modelId, year, name; }
    public static class Product { public String pid, lendingTime, interest; }
    public static class Car {
        public String id, brand, model, productionDate, pic, tel;
        public float price, displacement;
        public int mileage, age, transmission, type; // mileage in km; transmission 1 manual, 2 automatic
    }
    // The HomeBean fields the server keeps, and the credit request (AWAKEN).
    public static class User {
        public String uid, userName, passWord, phoneNum, token, boosName, carDealerId, cardNum, roleName, userRole, url;
        public int userType, process, processResult, roleId, state, lendingTime;
        public float credit, residualAmount;
        public double interest;
        public String companyName, address, contactPhone;
        public int quotaRequests;
        public transient byte[] avatar;
    }
    // BeanBusinessList; state 0 under review, 1 to sign, 2 signed, 3 failed; times in epoch ms.
    public static class Business {
        public String businessId, uid, pid, licensePlate, carArea, carAddress, carId, carModel, carMaster,
                carBuyPrice, carPrice, carProportion, carQuota, carDays, state, createTime, updateTime;
    }
    // BillListBean; overdue when delaydays > 0.
    public static class Bill {
        public String billid, uid, businessid, carmodel, peizitime, zhanqiway, zhanqiinte;
        public int businesscycle, remainingdays, delaydays, addcounts, zhanqidays;
        public float peizi, lixi;
    }
    private static class Seed {
        String versionNum;
        List<Make> makes; List<CarModel> models; List<Style> styles; List<Car> cars; List<Product> products;
        List<User> users; List<Business> businesses; List<Bill> bills;
    }
    private static class Refusal extends RuntimeException {
        Refusal(String message) { super(message); }
    }

    /** The version UPDATE_VERSION answers; the app compares it with its versionCode. */
    public String versionNum;
    public List<Make> makes;
    public List<CarModel> models;
    public List<Style> styles;
    public List<Car> cars;
    public List<Product> products;
    public List<User> users;
    public List<Business> businesses;
    public List<Bill> bills;
    /** Last SEND_MESS code by phone, and by uid when the request carried one. */
    public final Map<String, String> codes = new HashMap<>();
    /** Last SIGN_CODE code by uid. */
    public final Map<String, String> signCodes = new HashMap<>();
    /** Decoded RequestBody of the last request by path under /elteren_app/, e.g. "login/toLogin". */
    public final Map<String, String> lastRequests = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int next;

    private BackendServer(String host, int port) {
        super(host, port);
        reset();
    }

    /** Starts the server (port 0: any free port) on a daemon thread. */
    public static BackendServer start(String host, int port) {
        BackendServer s = new BackendServer(host, port);
        try {
            s.start(SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start(SOCKET_READ_TIMEOUT, false);
        System.out.println(s.baseUrl());
    }

    public int getPort() {
        return getListeningPort();
    }

    public String baseUrl() {
        return "http://" + getHostname() + ":" + getPort() + ROOT;
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("data/seed.json");
        Seed s = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        versionNum = s.versionNum;
        makes = s.makes; models = s.models; styles = s.styles; cars = s.cars; products = s.products;
        users = s.users; businesses = s.businesses; bills = s.bills;
        codes.clear();
        signCodes.clear();
        lastRequests.clear();
        next = 5000;
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);
            }
            String path = session.getUri().replaceAll("/+", "/");
            if (!path.startsWith(ROOT)) {
                return notFound();
            }
            path = path.substring(ROOT.length());
            Map<String, String> p = session.getParms();
            if (path.startsWith("pic/") || path.startsWith("contract/") || path.startsWith("head/")
                    || path.startsWith("download/")) {
                return file(path);
            }
            if (path.equals("car/toCarMess")) {
                return carPage(p.get("carId"));
            }
            String raw = p.get("RequestBody");
            String body = raw == null || raw.isEmpty() ? "" : new String(Base64.getDecoder().decode(raw), StandardCharsets.UTF_8);
            lastRequests.put(path, body);
            JsonObject b = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String head = p.get("RequestHead");
            String token = head == null ? null : str(JsonParser.parseString(head).getAsJsonObject(), "token");
            String uid = b.has("uid") ? str(b, "uid") : str(b, "uuid");
            User user = uid == null ? null : find(users, u -> u.uid.equals(uid));
            // Every call but the login: the token must be the user's current one.
            if (!path.equals("login/toLogin") && (user != null ? token == null || !token.equals(user.token)
                    : token != null && !token.isEmpty() && find(users, u -> token.equals(u.token)) == null)) {
                return reply(101, "您的账号在其它设备登陆，请重新登陆", "");
            }
            Object out = handle(path, b, user, files.get("file"));
            if (out == null) {
                return notFound();
            }
            return reply(1, "成功", out instanceof String ? (String) out : GSON.toJson(out));
        } catch (Refusal e) {
            return reply(0, e.getMessage(), "");
        } catch (Exception e) {
            return reply(0, "请求有误：" + e, "");
        }
    }

    private Object handle(String path, JsonObject b, User user, String upload) throws IOException {
        switch (path) {
            case "userInfos/sendMess": {
                String phone = str(b, "phone");
                check(phone != null && phone.matches(PHONE), "手机号格式错误");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                if (user != null) {
                    codes.put(user.uid, code);
                }
                sms(phone, code);
                return "";
            }
            case "login/register": {
                String phone = str(b, "userName");
                String psw = str(b, "passWord");
                check(phone != null && psw != null && !psw.isEmpty(), "请输入手机号和密码");
                check(codes.containsKey(phone) && codes.get(phone).equals(str(b, "yanZhengMa")), "验证码错误");
                check(byName(phone) == null, "该手机号已注册");
                User u = new User();
                u.uid = "U" + ++next;
                u.userName = phone;
                u.phoneNum = phone;
                u.passWord = psw;
                users.add(u);
                codes.remove(phone);
                return "";
            }
            case "login/toLogin": {
                User u = byName(str(b, "userName"));
                check(u != null && u.passWord.equals(str(b, "passWord")), "用户名或密码错误");
                u.token = UUID.randomUUID().toString().replace("-", "");
                return home(u);
            }
            case "userInfos/resetPwd": {
                User u = byName(str(b, "userName"));
                check(u != null, "该手机号未注册");
                check(codes.containsKey(u.userName) && codes.get(u.userName).equals(str(b, "yanZhengMa")), "验证码错误");
                String psw = str(b, "passWord");
                check(psw != null && !psw.isEmpty(), "请输入密码");
                u.passWord = psw;
                codes.remove(u.userName);
                return "";
            }
            case "userInfos/updateUserPhoneNum": {
                need(user);
                check(user.passWord.equals(str(b, "passWord")), "输入密码与原密码不匹配");
                String phone = str(b, "phone");
                check(phone != null && phone.matches(PHONE), "手机号格式错误");
                User other = byName(phone);
                check(other == null || other == user, "该手机号已注册");
                user.userName = phone;
                user.phoneNum = phone;
                return "";
            }
            case "userInfos/updateUserCardNum": {
                need(user);
                check(codes.containsKey(user.uid) && codes.get(user.uid).equals(str(b, "yzm")), "验证码错误");
                String card = str(b, "cardNum");
                check(card != null && !card.isEmpty(), "请输入银行卡号");
                user.cardNum = card;
                codes.remove(user.uid);
                return "";
            }
            case "userInfos/promoteQuota": {
                need(user);
                check(user.carDealerId != null && user.carDealerId.equals(str(b, "carDealerId")), "额度审核暂未通过，不能提高信用额度");
                user.quotaRequests++;
                return "";
            }
            case "wakeUpMoney": {
                need(user);
                check(user.userType == 0 && user.process == 0, "额度申请已提交");
                check(str(b, "boss_name") != null && str(b, "company_name") != null && str(b, "phone") != null, "请填写完整信息");
                user.boosName = str(b, "boss_name");
                user.companyName = str(b, "company_name");
                user.address = str(b, "address");
                user.contactPhone = str(b, "phone");
                user.process = 1;
                Map<String, String> progress = new LinkedHashMap<>();
                progress.put("processresult", user.processResult + "");
                progress.put("process", user.process + "");
                return progress;
            }
            case "login/findBussAndBillNum":
                need(user);
                return home(user);
            case "car/checkCars":
                return carList(b);
            case "car/checkCarTables": {
                JsonElement e = b.get("body");
                JsonObject query = e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()).getAsJsonObject() : e.getAsJsonObject();
                String op = str(b, "operate");
                List<Map<String, Object>> groups = new ArrayList<>();
                if ("Make".equals(op)) {
                    for (Make m : sorted(makes)) {
                        add(groups, m.letter, item(m.id, m.name, null, null, m.letter));
                    }
                } else if ("Model".equals(op)) {
                    for (CarModel m : models) {
                        if (m.makeId.equals(str(query, "MakeId"))) {
                            add(groups, m.group, item(m.makeId, null, m.id, m.name, m.group));
                        }
                    }
                } else {
                    check("Style".equals(op), "未知操作");
                    for (Style st : styles) {
                        if (st.modelId.equals(str(query, "ModelId"))) {
                            add(groups, st.year, item(null, null, st.id, st.name, st.year));
                        }
                    }
                }
                return groups;
            }
            case "car/checkCarTablesWY": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Make m : sorted(makes)) {
                    list.add(item(m.id, m.name, null, null, m.letter));
                }
                return list;
            }
            case "business/checkProductInfos":
                need(user);
                return products;
            case "business/createBusiness": {
                need(user);
                check(user.carDealerId != null, "暂无可用额度");
                Business x = GSON.fromJson(b, Business.class);
                Product product = find(products, o -> o.pid.equals(x.pid));
                check(product != null, "请选择配资天数");
                check(x.licensePlate != null && x.carModel != null && x.carArea != null && x.carQuota != null, "业务信息不完整");
                x.businessId = "B" + ++next;
                x.uid = user.uid;
                x.carDays = product.lendingTime;
                x.state = "0";
                x.createTime = x.updateTime = System.currentTimeMillis() + "";
                businesses.add(x);
                return "";
            }
            case "business/updateBusiness": {
                Business x = business(user, str(b, "businessId"));
                check("3".equals(x.state), "只能修改未通过的业务");
                JsonObject merged = GSON.toJsonTree(x).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        merged.add(e.getKey(), e.getValue());
                    }
                }
                Business updated = GSON.fromJson(merged, Business.class);
                updated.state = "0";
                updated.updateTime = System.currentTimeMillis() + "";
                businesses.set(businesses.indexOf(x), updated);
                return "";
            }
            case "business/del":
                businesses.remove(business(user, str(b, "businessId")));
                return "";
            case "business/checkBusiness": {
                need(user);
                List<Business> list = new ArrayList<>();
                for (Business x : businesses) {
                    if (x.uid.equals(user.uid) && x.state.equals(str(b, "state"))) {
                        list.add(x);
                    }
                }
                list.sort(Comparator.comparingLong((Business x) -> Long.parseLong(x.createTime)).reversed());
                int size = b.get("pageSize").getAsInt();
                return page(list, (b.get("pageNo").getAsInt() - 1) * size, size);
            }
            case "business/toSign": {
                Business x = business(user, str(b, "businessId"));
                check("1".equals(x.state), "该业务不是待签约业务");
                String state = str(b, "state");
                check("2".equals(state) || "3".equals(state), "签约状态有误");
                x.state = state;
                x.updateTime = System.currentTimeMillis() + "";
                return "";
            }
            case "sendSms": {
                need(user);
                check(user.carDealerId != null && user.carDealerId.equals(str(b, "cardealerid")), "车商信息有误");
                String code = String.format("%04d", random.nextInt(10000));
                signCodes.put(user.uid, code);
                sms(user.phoneNum, code);
                return "";
            }
            case "esignElteren": {
                Business x = business(user, str(b, "businessid"));
                check("1".equals(x.state), "该业务不是待签约业务");
                check(signCodes.containsKey(user.uid) && signCodes.get(user.uid).equals(str(b, "smscode")), "验证码错误");
                signCodes.remove(user.uid);
                x.state = "2";
                x.updateTime = System.currentTimeMillis() + "";
                String url = baseUrl() + "contract/" + x.businessId + "/";
                return url + "1.png," + url + "2.png";
            }
            case "getBillList": {
                need(user);
                int state = b.get("state").getAsInt();
                check(state == 0 || state == 1 || state == 5, "账单状态有误");
                List<Bill> list = new ArrayList<>();
                for (Bill x : bills) {
                    if (x.uid.equals(user.uid) && (state == 5 || (x.delaydays > 0) == (state == 1))) {
                        list.add(x);
                    }
                }
                int size = b.get("pageSize").getAsInt();
                return page(list, b.get("pageNo").getAsInt() * size, size);
            }
            case "zhanQi": {
                need(user);
                Bill x = find(bills, o -> o.uid.equals(user.uid) && o.billid.equals(str(b, "billid")));
                check(x != null, "账单不存在");
                check(x.addcounts < 1, "该账单已展期，不能再次展期");
                x.addcounts = 1;
                x.remainingdays += x.zhanqidays;
                x.businesscycle += x.zhanqidays;
                return "";
            }
            case "edition/checkNewestEdition": {
                Map<String, String> v = new LinkedHashMap<>();
                v.put("versionNum", versionNum);
                v.put("url", baseUrl() + "download/barcarpro-" + versionNum + ".apk");
                return v;
            }
            case "imgUpload": {
                need(user);
                check(upload != null, "请选择图片");
                user.avatar = Files.readAllBytes(Paths.get(upload));
                user.url = baseUrl() + "head/" + user.uid + "?v=" + ++next;
                return Collections.singletonMap("url", user.url);
            }
            default:
                return null;
        }
    }

    /** The stored user as a HomeBean, with the counts of its businesses and bills. */
    private JsonObject home(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        int[] states = new int[4];
        for (Business x : businesses) {
            if (x.uid.equals(u.uid)) {
                states[Integer.parseInt(x.state)]++;
            }
        }
        int dhk = 0, yq = 0;
        for (Bill x : bills) {
            if (x.uid.equals(u.uid)) {
                if (x.delaydays > 0) yq++; else dhk++;
            }
        }
        o.addProperty("shz", states[0]);
        o.addProperty("dqy", states[1]);
        o.addProperty("tg", states[2]);
        o.addProperty("wtg", states[3]);
        o.addProperty("dhk", dhk);
        o.addProperty("yq", yq);
        return o;
    }

    private JsonArray carList(JsonObject b) {
        List<String> brands = split(str(b, "carBrand"));
        List<String> types = split(str(b, "carType"));
        int gear = (int) num(b, "transmissionCase", 0);
        List<Car> list = new ArrayList<>();
        for (Car c : cars) {
            if (in(b, "Price", c.price, 0, Double.MAX_VALUE) && (brands.isEmpty() || brands.contains(c.brand))
                    && (types.isEmpty() || types.contains(c.type + "")) && (gear == 0 || gear == c.transmission)
                    && in(b, "TravelMileage", c.mileage / 10000.0, 0, 15) && in(b, "CarAge", c.age, 0, 10)
                    && in(b, "AutomobileDisplacement", c.displacement, 0, 100)) {
                list.add(c);
            }
        }
        String order = str(b, "order");
        if (order != null) {
            list.sort(Comparator.comparingDouble((Car c) -> c.price));
            if (order.equalsIgnoreCase("desc")) {
                Collections.reverse(list);
            }
        }
        int size = (int) num(b, "pageSize", 10);
        JsonArray out = new JsonArray();
        for (Car c : page(list, ((int) num(b, "pageNo", 1) - 1) * size, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("carId", c.id);
            o.addProperty("carBrand", c.brand + " " + c.model);
            o.addProperty("price", c.price);
            o.addProperty("carProductionDate", c.productionDate);
            o.addProperty("carProductionDateString", c.productionDate);
            o.addProperty("travelMileage", c.mileage + "");
            o.addProperty("carBasePath", baseUrl() + "pic/");
            o.addProperty("carPic", baseUrl() + "pic/" + c.pic);
            Make m = find(makes, x -> x.name.equals(c.brand));
            o.addProperty("First", m == null ? "#" : m.letter);
            out.add(o);
        }
        return out;
    }

    private Response carPage(String carId) {
        Car c = find(cars, x -> x.id.equals(carId));
        if (c == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html; charset=UTF-8", "<html><body>车辆不存在</body></html>");
        }
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + c.brand + " " + c.model + "</title></head><body>"
                + "<img src=\"" + baseUrl() + "pic/" + c.pic + "\" width=\"100%\"><h3>" + c.brand + " " + c.model + "</h3>"
                + "<p>价格：" + c.price / 10000 + "万</p><p>里程：" + c.mileage + "公里</p><p>车龄：" + c.age + "年</p>"
                + "<p>排量：" + c.displacement + "L</p><p>变速箱：" + (c.transmission == 2 ? "自动" : "手动") + "</p>"
                + "<p>车型：" + TYPES[c.type] + "</p><p>出厂日期：" + c.productionDate + "</p>"
                + "<p><a href=\"tag.tel:" + c.tel + "\">联系车商 " + c.tel + "</a></p></body></html>";
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", html);
    }

    /** pic/NAME, contract/BUSINESS/N.png (signed businesses), head/UID, download/barcarpro-VERSION.apk. */
    private Response file(String path) {
        String[] parts = path.split("/");
        byte[] data = null;
        String mime = "image/png";
        if (parts[0].equals("pic") && parts.length == 2 && parts[1].endsWith(".png")) {
            data = resource(parts[1]);
        } else if (parts[0].equals("contract") && parts.length == 3 && Arrays.asList("1.png", "2.png").contains(parts[2])) {
            Business x = find(businesses, o -> o.businessId.equals(parts[1]));
            data = x != null && "2".equals(x.state) ? resource("contract" + parts[2]) : null;
        } else if (parts[0].equals("head") && parts.length == 2) {
            User u = find(users, o -> o.uid.equals(parts[1]));
            data = u == null ? null : u.avatar;
            mime = data != null && data.length > 0 && data[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        } else if (path.equals("download/barcarpro-" + versionNum + ".apk")) {
            data = ("barcarpro " + versionNum + " (placeholder package)").getBytes(StandardCharsets.UTF_8);
            mime = "application/vnd.android.package-archive";
        }
        if (data == null) {
            return notFound();
        }
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(data), data.length);
    }

    private static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Response reply(int result, String message, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        o.addProperty("RequestBody", Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8)));
        return newFixedLengthResponse(Response.Status.OK, JSON, o.toString());
    }

    private static Response notFound() {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Refusal(message);
        }
    }

    private static void need(User user) {
        check(user != null, "用户不存在，请重新登录");
    }

    /** Stands in for the SMS gateway: a code goes to the phone, here the console, never into a reply. */
    private static void sms(String phone, String code) {
        System.out.println("SMS to " + phone + ": " + code);
    }

    private Business business(User user, String id) {
        need(user);
        Business x = find(businesses, o -> o.uid.equals(user.uid) && o.businessId.equals(id));
        check(x != null, "业务不存在");
        return x;
    }

    private User byName(String name) {
        return find(users, u -> u.userName.equals(name));
    }

    private static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, int from, int size) {
        return from < 0 || from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(from + size, list.size()));
    }

    private static List<Make> sorted(List<Make> makes) {
        List<Make> list = new ArrayList<>(makes);
        list.sort(Comparator.comparing((Make m) -> m.letter));
        return list;
    }

    // BeanCarModelList; null fields are left out.
    private static Map<String, Object> item(String makeId, String name, String value, String text, String group) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MakeId", makeId);
        m.put("Name", name);
        m.put("Value", value);
        m.put("Text", text);
        m.put("GroupName", group);
        return m;
    }

    // Appends to the BeanCarStyle group of that name, made on first use.
    @SuppressWarnings("unchecked")
    private static void add(List<Map<String, Object>> groups, String name, Map<String, Object> item) {
        Map<String, Object> g = find(groups, x -> x.get("GroupName").equals(name));
        if (g == null) {
            g = new LinkedHashMap<>();
            g.put("GroupName", name);
            g.put("val", new ArrayList<Map<String, Object>>());
            groups.add(g);
        }
        ((List<Map<String, Object>>) g.get("val")).add(item);
    }

    private static boolean in(JsonObject b, String field, double v, double min, double max) {
        return v >= num(b, "begin" + field, min) && v <= num(b, "end" + field, max);
    }

    private static double num(JsonObject o, String key, double d) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : d;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static List<String> split(String s) {
        List<String> list = new ArrayList<>();
        if (s != null) {
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    list.add(x.trim());
                }
            }
        }
        return list;
    }
}
