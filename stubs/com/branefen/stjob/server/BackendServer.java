package com.branefen.stjob.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which is not part of this tree: a small HTTP server on this
 * machine that serves the paths of restApi.ApiService from in-memory state. Start it with
 * new BackendServer(port) (0 takes a free port), or from the command line with the port as
 * the only argument.
 */
public final class BackendServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    // The settings that Splash loads at start; tests may change them.
    public final Map<String, Object> settings = new LinkedHashMap<>();
    // Accounts by e-mail, the OTP last sent to each e-mail, and the e-mails whose OTP was verified.
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private int lastUserId;
    public int referralBonus = 50;

    public static final class Account {
        public String userId, name, email, passwordHash, referCode, referredBy;
        public int balance;
        public int pendingCoins;
        // The day of the counts below, the tries left of each task that day, and when its next may start.
        public String day;
        public final Map<String, Integer> triesLeft = new HashMap<>();
        public final Map<String, Long> nextTry = new HashMap<>();
    }

    // The earn tasks (spin, scratch, quiz): tries per day, the wait between two, the coin range of
    // spins and scratch cards, and the coins of a right quiz answer.
    public int dailyTries = 5;
    public int waitSeconds = 30;
    public int rangeStart = 1, rangeEnd = 20;
    public int quizCoins = 5;

    // Banners by place ("popup", "slider"): image, onclick (what a tap does) and link.
    public final Map<String, List<Map<String, Object>>> banners = new HashMap<>();
    // The home feed: videos (video_image), daily offers (daily_coins) and articles.
    public final List<Map<String, Object>> feed = new ArrayList<>();
    // Videos to watch (id, title, coins, video_image), and the ones each user id was credited for.
    public final List<Map<String, Object>> videos = new ArrayList<>();
    public final Map<String, Set<String>> watched = new HashMap<>();
    // Games (id, title, image, link), the minutes a game or site is visited for, the coins of a
    // visit, and the visits each user id was credited for.
    public final List<Map<String, Object>> games = new ArrayList<>();
    public int gameMinute = 2;
    public int visitCoins = 3;
    public final Map<String, Set<String>> visited = new HashMap<>();
    // Articles (id, title, coins, description), and the ones each user id was credited for.
    public final List<Map<String, Object>> articles = new ArrayList<>();
    public final Map<String, Set<String>> read = new HashMap<>();
    // Today's daily offer (id, title, description, daily_coins), and the proofs sent: user id and
    // offer id, with the picture's bytes for review.
    public final Map<String, Object> dailyOffer = new HashMap<>();
    public final Map<String, byte[]> proofs = new LinkedHashMap<>();
    // Offer walls (title, description, thumb, type, data), CPA offers (title, description, coins,
    // image, link) and apps to install (app_name, details, points, image, appurl).
    public final List<Map<String, Object>> offerwalls = new ArrayList<>();
    public final List<Map<String, Object>> offers = new ArrayList<>();
    public final List<Map<String, Object>> apps = new ArrayList<>();
    // FAQ entries (type, question, answer), and the support requests with their e-mail.
    public final List<Map<String, Object>> faq = new ArrayList<>();
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    public String shareText = "Earn coins with simple tasks.";
    // Reward categories (id, name, image), rewards (id, category, title, points, input_type,
    // placeholder, refer, task), and per user id: history rows (redeems and coin transactions) and
    // notifications.
    public final List<Map<String, Object>> rewardCategories = new ArrayList<>();
    public final List<Map<String, Object>> rewards = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> history = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    // Coin packs (id, title, productID, coin, amount in $, inr_amount), and the purchase tokens and
    // UPI transactions already credited.
    public final List<Map<String, Object>> products = new ArrayList<>();
    public final Set<String> credited = new HashSet<>();
    // Promotions with the id of the user who created them.
    public final List<Map<String, Object>> promotions = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        settings.put("code", "201");
        settings.put("notice", "");
        settings.put("support_url", "https://support.example.com/");
        settings.put("website_url", "https://www.example.com/");
        settings.put("terms_url", "https://www.example.com/terms");
        settings.put("login_link_url", "https://www.example.com/help");
        settings.put("privacy_policy_url", "https://www.example.com/privacy");
        settings.put("country_code", "IN");
        settings.put("ad_type", "admob");
        settings.put("ad_interval", 3);
        settings.put("native_id", "native-1");
        settings.put("banner_type", "admob");
        settings.put("banner_id", "banner-1");
        settings.put("interstitial_type", "admob");
        settings.put("interstitial_interval", 3);
        settings.put("adcolony_zone_id", "zone-1");
        settings.put("max_promotion_limit", 1000);
        settings.put("promo_coin", 2);
        settings.put("upi_id", "stjob@upi");
        settings.put("payee_name", "StJob");
        settings.put("transfer_detail", "Bank: Example Bank<br>Account: 000123456789");
        settings.put("whatsapp_number", "910000000000");
        Map<String, String> adIds = new LinkedHashMap<>();
        for (String name : new String[] {"placementId", "appId", "appKey", "secretKey", "publisherId", "bannerId",
                "interstitialId", "rewardedId", "videoAdNetwork", "videoAdAppId", "videoAdUnitId", "videoAdPlacementId",
                "videoAdAppKey", "videoAdSdkKey", "videoAdZoneId", "videoAdGameId", "videoAdPublisherId", "videoAdMediaId",
                "videoAdMode", "videoAdSiteId", "videoAdRewardId", "admobInterstitialId", "applovinInterstitialId",
                "facebookInterstitialId", "unityInterstitialId", "inmobiInterstitialId"}) {
            adIds.put(name, name + "-1");
        }
        adIds.put("videoAdNetwork", "admob");
        settings.put("ad_ids", adIds);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/settings", exchange -> send(exchange, 200, settings));
        route("/api/signup", this::signup);
        route("/api/login", this::login);
        route("/api/otp/request", this::requestOtp);
        route("/api/otp/verify", this::verifyOtp);
        route("/api/password/reset", this::resetPassword);
        route("/api/submit", this::submit);
        route("/api/banners", form -> Map.of("status", 1, "data", banners.getOrDefault(form.get("place"), List.of())));
        route("/api/coins/claim", this::claimCoins);
        route("/api/feed", form -> feed);
        route("/api/coins", form -> withAccount(form, account -> {
            Map<String, Object> reply = reply("201", "");
            reply.put("coins", account.balance);
            return reply;
        }));
        route("/api/spin", form -> withAccount(form, account -> {
            int coins = rangeStart + random.nextInt(rangeEnd - rangeStart + 1);
            return taskTry(account, "spin", coins, coins + " coins");
        }));
        route("/api/scratch", form -> withAccount(form, account -> {
            Map<String, Object> reply = reply("201", "");
            reply.put("count", triesLeft(account, "scratch"));
            reply.put("range", rangeStart + "," + rangeEnd);
            return reply;
        }));
        route("/api/scratch/claim", form -> withAccount(form, account -> {
            int coins = Integer.parseInt(form.getOrDefault("coins", "0"));
            return coins < rangeStart || coins > rangeEnd ? reply("400", "Outside the range") : taskTry(account, "scratch", coins, coins + " coins");
        }));
        route("/api/quiz", form -> withAccount(form, account -> {
            Map<String, Object> reply = reply("201", "");
            reply.put("count", triesLeft(account, "quiz"));
            return reply;
        }));
        route("/api/quiz/answer", form -> withAccount(form, account -> answerQuiz(account, form)));
        route("/api/faq", form -> faq.stream().filter(entry -> entry.get("type").equals(form.get("type"))).toList());
        route("/api/support", this::support);
        route("/api/games", form -> Map.of("status", 1, "game_minute", gameMinute, "data", games));
        route("/api/visit", form -> withAccount(form, account -> {
            if (!visited.computeIfAbsent(account.userId, id -> new HashSet<>()).add(form.get("id"))) {
                return reply("409", "This visit was already credited");
            }
            account.balance += visitCoins;
            Map<String, Object> reply = reply("201", visitCoins + " coins");
            reply.put("balance", account.balance);
            return reply;
        }));
        route("/api/articles", form -> articles.stream()
                .filter(article -> !read.getOrDefault(form.get("user_id"), Set.of()).contains(String.valueOf(article.get("id")))).toList());
        route("/api/article/read", form -> withAccount(form, account -> {
            Map<String, Object> article = articles.stream().filter(item -> String.valueOf(item.get("id")).equals(form.get("id"))).findFirst().orElse(null);
            if (article == null || !read.computeIfAbsent(account.userId, id -> new HashSet<>()).add(form.get("id"))) {
                return reply("409", "This article was already credited");
            }
            account.balance += Integer.parseInt(String.valueOf(article.get("coins")));
            Map<String, Object> reply = reply("201", article.get("coins") + " coins");
            reply.put("balance", account.balance);
            return reply;
        }));
        route("/api/offerwalls", form -> Map.of("code", "201", "data", offerwalls));
        route("/api/offers", form -> offers);
        route("/api/apps", form -> apps);
        route("/api/daily", form -> dailyOffer);
        route("/api/daily/proof", form -> withAccount(form, account -> {
            if (!String.valueOf(dailyOffer.get("id")).equals(form.get("id"))) {
                return reply("404", "No such offer today");
            }
            byte[] image = Base64.getDecoder().decode(form.getOrDefault("image", ""));
            if (image.length == 0 || proofs.putIfAbsent(account.userId + " " + form.get("id"), image) != null) {
                return reply("409", "A proof for this offer was already sent");
            }
            return reply("201", "Your proof was sent for review");
        }));
        route("/api/videos", form -> videos.stream()
                .filter(video -> !watched.getOrDefault(form.get("user_id"), Set.of()).contains(String.valueOf(video.get("id")))).toList());
        route("/api/video/credit", form -> withAccount(form, account -> {
            Map<String, Object> video = videos.stream().filter(item -> String.valueOf(item.get("id")).equals(form.get("video_id"))).findFirst().orElse(null);
            if (video == null || !watched.computeIfAbsent(account.userId, id -> new HashSet<>()).add(form.get("video_id"))) {
                return reply("409", "This video was already credited");
            }
            account.balance += Integer.parseInt(String.valueOf(video.get("coins")));
            Map<String, Object> reply = reply("201", video.get("coins") + " coins");
            reply.put("balance", account.balance);
            return reply;
        }));
        route("/api/products", form -> Map.of("code", "201", "data", products));
        route("/api/purchase", form -> withAccount(form, account ->
                credit(account, "productID", form.get("product_id"), "purchase " + form.get("token"))));
        route("/api/upi", form -> withAccount(form, account -> form.getOrDefault("response", "").toUpperCase().contains("STATUS=SUCCESS")
                ? credit(account, "id", form.get("id"), "upi " + form.get("transaction_id")) : reply("400", "The UPI payment failed")));
        route("/api/reward/categories", form -> rewardCategories);
        route("/api/rewards", form -> {
            List<Map<String, Object>> items = rewards.stream().filter(reward -> String.valueOf(reward.get("category")).equals(form.get("category"))).toList();
            return Map.of("code", items.isEmpty() ? "404" : "201", "data", items);
        });
        route("/api/redeem", form -> withAccount(form, account -> redeem(account, form)));
        route("/api/history", form -> history.getOrDefault(form.get("user_id"), List.of()));
        route("/api/leaderboard", form -> Map.of("code", "201", "data", accounts.values().stream()
                .sorted((a, b) -> Integer.compare(b.balance, a.balance)).map(account -> Map.of("name", account.name, "balance", account.balance,
                        "profile", account.userId + ".png", "type", "email")).toList()));
        route("/api/notifications", form -> notifications.getOrDefault(form.get("user_id"), List.of()));
        route("/api/promotions", form -> promotions.stream().filter(promo -> promo.get("user_id").equals(form.get("user_id"))).toList());
        route("/api/promo/create", this::createPromo);
        route("/api/support/tickets", form -> tickets.stream().filter(ticket -> ticket.get("email").equals(form.get("email"))).toList());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // Serves a form POST: the handler gets the fields and returns the reply body.
    private void route(String path, Function<Map<String, String>, Object> handler) {
        server.createContext(path, exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            // ApiClient names the user in a header too; the form's own user_id comes first.
            if (exchange.getRequestHeaders().getFirst("user_id") != null) {
                form.put("user_id", exchange.getRequestHeaders().getFirst("user_id"));
            }
            for (String pair : (query == null ? body : query + "&" + body).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Object reply;
            synchronized (this) {
                reply = handler.apply(form);
            }
            send(exchange, 200, reply);
        });
    }

    private static Map<String, Object> reply(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", message);
        reply.put("message", message);
        return reply;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> user(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userid", account.userId);
        user.put("name", account.name);
        user.put("email", account.email);
        user.put("refferal_id", account.referCode);
        user.put("balance", account.balance);
        user.put("share_text", shareText);
        return user;
    }

    private Account byId(String userId) {
        for (Account account : accounts.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    public Object signup(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty() || form.getOrDefault("name", "").isEmpty()) {
            return reply("400", "Name, e-mail and password are required");
        }
        if (accounts.containsKey(email)) {
            return reply("409", "This e-mail is already registered");
        }
        Account account = new Account();
        account.userId = String.valueOf(++lastUserId);
        account.name = form.get("name");
        account.email = email;
        account.passwordHash = hash(password);
        account.referCode = "REF" + (1000 + lastUserId);
        accounts.put(email, account);
        Map<String, Object> reply = reply("201", "Welcome");
        reply.put("user", user(account));
        return reply;
    }

    public Object login(Map<String, String> form) {
        Account account = accounts.get(form.getOrDefault("email", ""));
        if (account == null || !account.passwordHash.equals(hash(form.getOrDefault("password", "")))) {
            return reply("401", "Wrong e-mail or password");
        }
        Map<String, Object> reply = reply("201", "Logged in");
        reply.put("user", user(account));
        return reply;
    }

    private Object requestOtp(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        if (!accounts.containsKey(email)) {
            return reply("404", "No account with this e-mail");
        }
        otps.put(email, String.valueOf(100000 + random.nextInt(900000)));
        verified.remove(email);
        return reply("201", "The OTP has been sent to " + email);
    }

    private Object verifyOtp(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        String otp = otps.get(email);
        if (otp == null || !otp.equals(form.get("otp"))) {
            return reply("400", "Wrong OTP");
        }
        otps.remove(email);
        verified.add(email);
        return reply("201", "E-mail verified");
    }

    private Object resetPassword(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        if (!verified.remove(email) || password.isEmpty()) {
            return reply("400", "Verify the OTP first");
        }
        accounts.get(email).passwordHash = hash(password);
        return reply("201", "Password updated");
    }

    private Object claimCoins(Map<String, String> form) {
        Account account = byId(form.getOrDefault("user_id", ""));
        if (account == null || account.pendingCoins == 0) {
            return reply("404", "No coins to claim");
        }
        int coins = account.pendingCoins;
        account.balance += coins;
        account.pendingCoins = 0;
        Map<String, Object> reply = reply("201", "You got " + coins + " coins");
        reply.put("balance", account.balance);
        return reply;
    }

    private Object withAccount(Map<String, String> form, Function<Account, Object> handler) {
        Account account = byId(form.getOrDefault("user_id", ""));
        return account == null ? reply("404", "Unknown user") : handler.apply(account);
    }

    private int triesLeft(Account account, String task) {
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(account.day)) {
            account.day = today;
            account.triesLeft.clear();
        }
        return account.triesLeft.getOrDefault(task, dailyTries);
    }

    // A try of a task, refused when none is left today or the wait since the last has not ended;
    // else it uses one, credits the coins and starts the wait.
    private Map<String, Object> taskTry(Account account, String task, int coins, String message) {
        int left = triesLeft(account, task);
        long now = System.currentTimeMillis();
        if (left <= 0) {
            return reply("403", "No tries left today");
        }
        if (now < account.nextTry.getOrDefault(task, 0L)) {
            return reply("429", "Wait before the next try");
        }
        account.triesLeft.put(task, left - 1);
        account.nextTry.put(task, now + waitSeconds * 1000L);
        account.balance += coins;
        if (coins > 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", task);
            row.put("amount", coins);
            row.put("type", "credit");
            row.put("remark", message);
            row.put("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            history.computeIfAbsent(account.userId, id -> new ArrayList<>()).add(0, row);
        }
        Map<String, Object> reply = reply("201", message);
        reply.put("count", left - 1);
        reply.put("timer", waitSeconds);
        reply.put("balance", account.balance);
        reply.put("coins", account.balance);
        reply.put("reward", coins);
        reply.put("data", user(account));
        return reply;
    }

    // The question is "a op b" with op +, - or *; a right answer earns quizCoins, a wrong one
    // uses the try for nothing.
    private Object answerQuiz(Account account, Map<String, String> form) {
        String[] parts = form.getOrDefault("question", "").split(" ");
        if (parts.length != 3) {
            return reply("400", "Unknown question");
        }
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
        int result = parts[1].equals("+") ? a + b : parts[1].equals("-") ? a - b : a * b;
        boolean right = String.valueOf(result).equals(form.getOrDefault("answer", "").trim());
        return taskTry(account, "quiz", right ? quizCoins : 0, right ? quizCoins + " coins" : "0 coins, the answer was " + result);
    }

    // A redeem costs the reward's points: they leave the balance, and the redeem shows in the
    // user's history as pending.
    private Object redeem(Account account, Map<String, String> form) {
        Map<String, Object> reward = rewards.stream().filter(item -> item.get("id").equals(form.get("reward_id"))).findFirst().orElse(null);
        if (reward == null) {
            return reply("404", "Unknown reward");
        }
        int points = Integer.parseInt(String.valueOf(reward.get("points")));
        if (points > account.balance) {
            return reply("402", "Not enough coins");
        }
        account.balance -= points;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", reward.get("title"));
        row.put("reward", reward.get("id"));
        row.put("amount", points);
        row.put("remark", form.get("detail"));
        row.put("status", "Pending");
        row.put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        history.computeIfAbsent(account.userId, id -> new ArrayList<>()).add(0, row);
        Map<String, Object> reply = reply("201", "Your request for " + reward.get("title") + " was sent");
        reply.put("balance", account.balance);
        return reply;
    }

    // A paid coin pack: its coins go to the balance, once for each payment.
    private Object credit(Account account, String key, String value, String payment) {
        Map<String, Object> product = products.stream().filter(item -> String.valueOf(item.get(key)).equals(value)).findFirst().orElse(null);
        if (product == null) {
            return reply("404", "Unknown product");
        }
        if (!credited.add(payment)) {
            return reply("409", "This payment was already credited");
        }
        account.balance += Integer.parseInt(String.valueOf(product.get("coin")));
        Map<String, Object> reply = reply("201", product.get("coin") + " coins were added");
        reply.put("balance", account.balance);
        return reply;
    }

    // A promotion of quantity units, up to the limit, costs quantity times the coins per unit.
    private Object createPromo(Map<String, String> form) {
        Account account = byId(form.getOrDefault("user_id", ""));
        int quantity;
        try {
            quantity = Integer.parseInt(form.getOrDefault("quantity", ""));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (account == null || form.getOrDefault("link", "").isEmpty() || quantity <= 0
                || quantity > ((Number) settings.get("max_promotion_limit")).intValue()) {
            return reply("400", "Enter a link and a quantity within the limit");
        }
        int cost = quantity * ((Number) settings.get("promo_coin")).intValue();
        if (cost > account.balance) {
            return reply("402", "Not enough coins");
        }
        account.balance -= cost;
        Map<String, Object> promo = new LinkedHashMap<>();
        promo.put("user_id", account.userId);
        promo.put("promo_type", form.get("type"));
        promo.put("title", form.getOrDefault("title", ""));
        promo.put("link", form.get("link"));
        promo.put("limit", quantity);
        promo.put("installed", 0);
        promo.put("status", 0);
        promotions.add(promo);
        Map<String, Object> reply = reply("201", "Your promotion was created for " + cost + " coins");
        reply.put("balance", account.balance);
        return reply;
    }

    // A support request from a valid e-mail opens a ticket, in progress (status 1).
    private Object support(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || form.getOrDefault("subject", "").isBlank()
                || form.getOrDefault("message", "").isBlank()) {
            return reply("400", "Enter a valid e-mail, a subject and a message");
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("ticket_id", String.valueOf(tickets.size() + 1));
        ticket.put("email", email);
        ticket.put("title", form.get("subject"));
        ticket.put("message", form.get("message"));
        ticket.put("date", java.time.LocalDate.now().toString());
        ticket.put("status", 1);
        tickets.add(ticket);
        return reply("201", "Your request was sent");
    }

    // A request of AppUtils.encodeRequest: Base64 JSON with user_id, type and data.
    private Object submit(Map<String, String> form) {
        Map<?, ?> request = gson.fromJson(new String(Base64.getDecoder().decode(form.getOrDefault("data", "")), StandardCharsets.UTF_8), Map.class);
        Account account = byId(String.valueOf(request.get("user_id")));
        if (account == null) {
            return reply("404", "Unknown user");
        }
        int type = ((Number) request.get("type")).intValue();
        if (type == 13) {
            accounts.remove(account.email);
            return reply("201", "Account deleted");
        }
        if (type == 12) {
            return redeemReferral(account, String.valueOf(request.get("data")));
        }
        return reply("400", "Unknown request");
    }

    // A referral code credits the bonus to the user and to the code's owner, once per user.
    private Object redeemReferral(Account account, String code) {
        if (account.referredBy != null) {
            return reply("409", "A referral code was already used");
        }
        for (Account owner : accounts.values()) {
            if (owner != account && owner.referCode.equals(code)) {
                account.referredBy = code;
                account.balance += referralBonus;
                owner.balance += referralBonus;
                return reply("201", "You got " + referralBonus + " coins");
            }
        }
        return reply("404", "Invalid referral code");
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + backend.baseUrl());
    }
}
