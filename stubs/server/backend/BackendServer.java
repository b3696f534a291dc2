// Stand-in for the app's back end, which can't be had: a small HTTP server (JDK httpserver + Gson)
// answering the endpoints the app's Retrofit interfaces call, with its state kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.J.*;

/**
 * Serves oauth2/token, api/1.1/**, company/api/**, the payment-request service (v/1/...), the
 * device-log function (deviceLog) and the coupon redeem service (calculate_coupon_redemptions) on
 * 127.0.0.1. api/** and company/api/** need a bearer token.
 */
public final class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final GraphSocket graph;
    private final Gson gson = new Gson();
    private volatile boolean reachable = true;

    private BackendServer(int port, File dataFile) throws IOException {
        store = new Store(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        graph = new GraphSocket(store);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port), seeded from the data file. */
    public static BackendServer start(int port, File dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the back-end stand-in: " + e.getMessage(), e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The graph service's web socket address (its own port: see GraphSocket). */
    public String graphUrl() { return graph.url(); }

    /** The ePOS uuids connected to the graph service now. */
    public java.util.Set<String> graphConnections() { return new java.util.HashSet<>(graph.connected.keySet()); }

    /** Copies of the tasks the server has taken, in the order taken. */
    public List<JsonObject> tasks() {
        synchronized (store) {
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject t : store.tasks.values()) copies.add(t.deepCopy());
            return copies;
        }
    }

    /** The back office sets a currency's conversion rate (ISK per unit), as a new day's rate. */
    public void setConversionRate(String code, double rate) {
        synchronized (store) {
            for (JsonObject c : store.currencies) if (code.equals(c.get("code").getAsString())) c.addProperty("conversion_rate", rate);
        }
    }

    /** The back office sets a setting (data.<key>) of a payment method instance. */
    public void setPaymentMethodSetting(String id, String key, String value) {
        synchronized (store) {
            for (JsonObject m : store.paymentMethods) if (id.equals(m.get("id").getAsString())) m.getAsJsonObject("data").addProperty(key, value);
        }
    }

    /** The confirmation code last sent to the Pei payer of this SSN, as the payer reads it on their phone. */
    public String peiCode(String ssn) {
        synchronized (store) {
            return store.peiCodes.get(digits(ssn));
        }
    }

    /** While false, every connection is closed unanswered, as the app sees a server it can't reach. */
    public void setReachable(boolean reachable) { this.reachable = reachable; }

    /** Copies of the work (clock-ins and clock-outs) recorded so far, oldest first. */
    public JsonArray work() {
        synchronized (store) {
            return array(store.work).deepCopy();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        graph.stop();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer s = start(port, data);
        System.out.println(s.baseUrl());
        System.out.println(s.graphUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- plumbing

    static final class Request {
        String method, path, body, base;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        Store.Session session;

        String q(String k) { return query.get(k); }

        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            String b = body.trim();
            if (!b.startsWith("{")) {  // application/x-www-form-urlencoded
                JsonObject o = new JsonObject();
                for (Map.Entry<String, String> e : parseQuery(b).entrySet()) o.addProperty(e.getKey(), e.getValue());
                return o;
            }
            try {
                return JsonParser.parseString(b).getAsJsonObject();
            } catch (RuntimeException e) {
                throw error(400, "The body is not a JSON object");
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!reachable) { ex.close(); return; }
        JsonElement out;
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            r.seg = path.split("/");
            for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i], StandardCharsets.UTF_8);
            r.path = String.join("/", r.seg);
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            synchronized (store) {
                String page = r.method.equals("GET") ? Apps.page(store, r) : null;
                if (page != null) {
                    send(ex, 200, "text/html", page);
                    return;
                }
                if (r.path.startsWith("api/") || r.path.startsWith("company/api/")) {
                    r.session = store.session(ex.getRequestHeaders().getFirst("Authorization"));
                    if (r.session == null) {
                        ex.getResponseHeaders().add("WWW-Authenticate", "Bearer realm=\"api\", error=\"invalid_token\"");
                        throw error(401, "A valid bearer token is required");
                    }
                }
                out = route(r);
                if (out == null) throw error(404, "No endpoint " + r.method + " /" + r.path);
                send(ex, 200, gson.toJson(out));
            }
        } catch (Store.OAuthError e) {
            send(ex, 400, gson.toJson(of("error", e.code, "error_description", e.getMessage())));
        } catch (J.ApiError e) {
            send(ex, e.status, gson.toJson(of("error", statusName(e.status), "error_description", e.getMessage(),
                    "success", false, "message", e.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(of("error", "server_error", "error_description", String.valueOf(e))));
        }
    }

    private static String statusName(int status) {
        switch (status) {
            case 400: return "bad_request";
            case 401: return "invalid_token";
            case 404: return "not_found";
            case 409: return "conflict";
            default: return "error";
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json", json);
    }

    private static void send(HttpExchange ex, int status, String type, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Drupal-style index: parameters[field]=value filters, sort/direction, pagesize and page (from 0). */
    private static JsonArray index(List<JsonObject> items, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) {
            boolean keep = true;
            for (Map.Entry<String, String> e : r.query.entrySet()) {
                if (!e.getKey().startsWith("parameters[") || !e.getKey().endsWith("]")) continue;
                String field = e.getKey().substring(11, e.getKey().length() - 1), want = e.getValue(), have = str(o, field);
                if (have == null) { keep = false; break; }
                if (!(have.equals(want) || (want.equals("1") && have.equals("true")) || (want.equals("0") && have.equals("false")))) keep = false;
            }
            if (keep) list.add(o);
        }
        String sort = r.q("sort");
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonObject> c = (a, b) -> {
                String x = str(a, sort, ""), y = str(b, sort, "");
                try { return Double.compare(Double.parseDouble(x), Double.parseDouble(y)); } catch (NumberFormatException e) { return x.compareTo(y); }
            };
            list.sort("DESC".equalsIgnoreCase(r.q("direction")) ? c.reversed() : c);
        }
        int size = r.q("pagesize") != null ? Math.max(1, Integer.parseInt(r.q("pagesize"))) : 20;
        int page = r.q("page") != null ? Math.max(0, Integer.parseInt(r.q("page"))) : 0;
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) out.add(list.get(i).deepCopy());
        return out;
    }

    private static boolean is(Request r, String method, int length, String... prefix) {
        if (!r.method.equals(method) || r.seg.length != length) return false;
        for (int i = 0; i < prefix.length; i++) if (!prefix[i].equals(r.seg[i])) return false;
        return true;
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(Request r) {
        Store s = store;
        if (is(r, "POST", 2, "oauth2", "token")) return s.login(r.json());
        if (is(r, "POST", 1, "deviceLog")) {
            JsonObject log = r.json();
            log.addProperty("received", now());
            s.deviceLogs.add(log);
            return of("success", true, "count", s.deviceLogs.size());
        }
        if (is(r, "POST", 5, "v", "1")) return s.paymentRequest(r.seg[2], r.seg[3], r.seg[4], r.json());
        JsonElement function = Lookups.cloudFunction(s, r);
        if (function != null) return function;
        // the installed web apps' logic
        if (r.seg.length == 1 && (r.seg[0].equals("appLogic") || r.seg[0].equals("applicationLogic"))) return Apps.logic(s, r);
        // the device-data service
        if (is(r, "GET", 1, "device_data")) return Lookups.deviceData(s, r.q("organization"), r.q("channel"));
        if (is(r, "GET", 1, "x_report") || is(r, "GET", 1, "z_report")) return Lookups.endOfDay(s, r.q("channel"), null, null);
        // the coupon redeem service
        if (is(r, "POST", 1, "calculate_coupon_redemptions")) return Lookups.couponRedemptions(s, r.q("organization"), r.q("code"), r.json());
        if (r.seg.length >= 3 && r.seg[0].equals("api") && r.seg[1].equals("1.1")) return api(r, s);
        if (r.seg.length == 3 && r.seg[0].equals("company") && r.seg[1].equals("api") && r.method.equals("GET")) return company(r, s);
        return null;
    }

    private JsonElement api(Request r, Store s) {
        String entity = r.seg[2];
        String id = r.seg.length > 3 ? r.seg[3] : null;
        switch (entity + (r.seg.length > 4 ? "/" + r.seg[4] : "")) {
            case "system": if (is(r, "POST", 4, "api", "1.1", "system", "connect")) return s.connection(r.session); return null;
            case "entity_channel": return get(r, id) ? index(s.channels, r) : null;
            case "entity_payment_method_instance": return get(r, id) ? index(s.paymentMethods, r) : null;
            case "entity_location": return get(r, id) ? index(s.locations, r) : null;
            case "entity_commerce_discount": return get(r, id) ? index(s.discounts, r) : null;
            case "entity_taxonomy_term": return get(r, id) ? index(s.categories(), r) : null;
            case "entity_person": {
                if (!get(r, id)) return null;
                List<JsonObject> people = new ArrayList<>();
                for (JsonObject p : s.staff) { JsonObject c = p.deepCopy(); c.addProperty("type", "staff"); people.add(c); }
                if (r.q("type") != null && !r.q("type").equals("staff")) people.clear();
                return index(people, r);
            }
            case "entity_commerce_product": {
                if (get(r, id)) return index(new ArrayList<>(s.products.values()), r);
                if (!r.method.equals("PUT") || id == null) return null;
                JsonObject p = s.products.get(parseId(id));
                if (p == null) throw error(404, "Product " + id + " not found");
                JsonObject req = r.json();
                merge(p, req, "title", "sku", "barcode", "sorting_weight", "status", "popup", "pay_what_you_want",
                        "exclude_discounts", "require_comment", "pay_ahead", "display_created_time");
                JsonObject price = obj(req, "commerce_price");
                if (price != null && price.has("amount")) p.getAsJsonObject("commerce_price").add("amount", number(num(price, "amount", 0)));
                if (obj(req, "description") != null && p.has("description"))
                    p.getAsJsonObject("description").addProperty("value", str(obj(req, "description"), "value", ""));
                return p;
            }
            case "entity_unit": {
                if (get(r, id)) return index(new ArrayList<>(s.units.values()), r);
                if (!r.method.equals("PUT") || id == null) return null;
                JsonObject u = s.units.get(id.split(":")[0]);
                if (u == null) throw error(404, "Unit " + id + " not found");
                merge(u, r.json(), "label", "x", "y", "shape", "primary_color", "status", "sorting_weight", "description", "is_default");
                return u;
            }
            case "entity_commerce_order": {
                if (r.method.equals("POST") && id == null) return s.createOrder(r.json(), r.q("channel"), r.session);
                if (get(r, id)) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject o : s.orders.values()) {
                        if (r.q("channel") != null && !r.q("channel").isEmpty() && !r.q("channel").equals(str(o, "channel"))) continue;
                        list.add(o);
                    }
                    return index(list, r);
                }
                JsonObject o = s.findOrder(id);
                if (o == null) throw error(404, "Order " + id + " not found");
                if (r.method.equals("GET")) return o;
                if (r.method.equals("PUT")) return s.updateOrder(o, r.json());
                return null;
            }
            case "entity_commerce_line_item": {
                if (r.method.equals("POST") && id == null) {
                    JsonObject req = r.json();
                    JsonObject o = s.findOrder(str(req, "order_id", "0").equals("0") ? str(req, "entangle_key") : str(req, "order_id"));
                    if (o == null) throw error(404, "Order for the line item not found");
                    JsonObject li = s.upsertLineItem(o, req, null);
                    s.recompute(o);
                    return s.lineItemResponse(o, li);
                }
                if (id == null) return null;
                JsonObject[] found = s.findLineItem(id);
                if (found == null) throw error(404, "Line item " + id + " not found");
                if (r.method.equals("GET")) return s.lineItemResponse(found[0], found[1]);
                if (r.method.equals("DELETE")) return s.lineItemResponse(found[0], s.removeLineItem(found[0], found[1]));
                if (!r.method.equals("PUT")) return null;
                JsonObject req = r.json();
                if (str(req, "add_unit") != null) s.addUnit(found[1], str(req, "add_unit"));
                else s.upsertLineItem(found[0], req, found[1]);
                s.recompute(found[0]);
                return s.lineItemResponse(found[0], found[1]);
            }
            case "entity_commerce_payment_transaction": {
                if (r.method.equals("POST") && id == null) return s.createPayment(r.json(), r.q("channel"));
                if (r.method.equals("GET") && id != null) return s.pollPayment(id, r.q("resolve"), r.q("cancel"));
                return null;
            }
            case "entity_task": {
                if (!r.method.equals("POST") || id != null) return null;
                JsonObject task = s.createTask(r.json());
                graph.send(of("type", "task", "task", task));
                return task;
            }
            case "entity_work": {
                if (!r.method.equals("POST") || id != null) return null;
                JsonObject req = r.json();
                String who = str(req, "person_id", str(req, "staff_id", str(req, "ssn", str(req, "pin"))));
                JsonObject st = s.staffMember(who);
                if (st == null) for (JsonObject x : s.staff) if (who != null && who.equals(str(x, "pin"))) st = x;
                if (st == null) throw error(404, "Unknown staff member " + who);
                JsonObject w = s.clock(st, str(req, "type", str(req, "action")), str(req, "channel"), str(req, "location"));
                for (String k : req.keySet()) if (!w.has(k)) w.add(k, req.get(k));
                return w;
            }
            default: return null;
        }
    }

    /** Copies the named scalar fields of a PUT body onto a stored catalog entry (ids and keys stay the server's). */
    private static void merge(JsonObject target, JsonObject req, String... fields) {
        for (String k : fields) if (req.has(k) && req.get(k).isJsonPrimitive()) target.add(k, req.get(k).deepCopy());
    }

    private static boolean get(Request r, String id) { return r.method.equals("GET") && id == null; }

    private static long parseId(String id) {
        try { return Long.parseLong(id); } catch (NumberFormatException e) { throw error(404, "No such id " + id); }
    }

    private JsonElement company(Request r, Store s) {
        switch (r.seg[2]) {
            case "cars": return Lookups.cars(s, r.q("licensePlate"));
            case "name": return Lookups.searchCustomers(s, "name", r.q("name"));
            case "ssn": return Lookups.searchCustomers(s, "ssn", r.q("ssn"));
            case "phone": return Lookups.searchCustomers(s, "phone", r.q("phone"));
            case "giftcard": return Lookups.giftcards(s, r.q("card_id"), r.q("instance_id"));
            case "giftcard_info": return Lookups.issueGiftcard(s, r.q("product_uuid"));
            case "tui_tour_groups": return Lookups.tourGroups(s);
            case "tui_availability": return Lookups.tourAvailability(s, r.q("activityID"), r.q("fromDate"), r.q("toDate"));
            case "tui_tour_group_contacts": return Lookups.tourContacts(s, r.q("tourGroupID"));
            case "cover_rooms": return Lookups.coverRooms(s, r.q("instance_id"));
            case "checkin": return Lookups.checkin(s, r.q("ssn"));
            case "clockin-clockout": {
                JsonObject st = s.staffMember(digits(r.q("ssn")));
                if (st == null) return of("success", false, "message", "Enginn starfsmaður með kennitölu " + digits(r.q("ssn")));
                if (!bool(st, "status")) return of("success", false, "message", "Starfsmaður er óvirkur");
                return s.clock(st, null, r.q("channel"), r.q("location"));
            }
            case "end_of_day_report": return Lookups.endOfDay(s, r.q("channel"), r.q("start_date"), r.q("end_date"));
            case "currencies": return Lookups.copy(s.currencies);
            default: return null;
        }
    }
}
