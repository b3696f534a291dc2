// Stand-in for the app's back end, which can't be had: the in-memory state (catalog from the data
// file, tokens, orders, line items, payments, tasks, work) and the rules that change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.J.*;

/** All server state. Callers hold the lock (synchronize on the store) around every use. */
final class Store {
    final JsonObject data;
    final String currency;
    final JsonObject company;
    final Map<Integer, JsonObject> terms = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    final Map<Long, List<String>> productChannels = new HashMap<>();
    final Map<String, JsonObject> units = new LinkedHashMap<>();
    final List<JsonObject> channels, locations, staff, paymentMethods, discounts, currencies, customers, installedApps;

    static final class Session {
        final JsonObject user; final String access, refresh; final long expires;
        Session(JsonObject user, String access, String refresh, long expires) {
            this.user = user; this.access = access; this.refresh = refresh; this.expires = expires;
        }
    }
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();

    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, Integer> polls = new HashMap<>();
    final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    final List<JsonObject> work = new ArrayList<>();
    final List<JsonObject> deviceLogs = new ArrayList<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final List<JsonObject> checkins = new ArrayList<>();
    final List<JsonObject> issuedGiftcards = new ArrayList<>();
    /** The confirmation code last sent to each Pei payer's phone (sendPeiPin), by SSN. */
    final Map<String, String> peiCodes = new HashMap<>();
    private long nextOrderId = 1001, nextLineItemId = 5001, nextTransactionId = 9001, nextTaskId = 1, nextWorkId = 1;
    private int nextSequence = 1;

    Store(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        currency = str(data, "currency_code", "ISK");
        company = obj(data, "company");
        channels = objects(arr(data, "channels"));
        locations = objects(arr(data, "locations"));
        staff = objects(arr(data, "staff"));
        paymentMethods = objects(arr(data, "payment_methods"));
        discounts = objects(arr(data, "discounts"));
        currencies = objects(arr(data, "currencies"));
        customers = objects(arr(data, "customers"));
        installedApps = objects(arr(data, "installed_apps"));
        for (JsonObject t : objects(arr(data, "terms"))) terms.put(t.get("tid").getAsInt(), t);
        for (JsonObject t : objects(arr(data, "attribute_terms"))) terms.put(t.get("tid").getAsInt(), t);
        for (JsonObject v : objects(arr(data, "variations"))) units.put(str(v, "id"), buildOption(v));
        for (JsonObject t : objects(arr(data, "tables"))) units.put(str(t, "id"), buildTable(t));
        for (JsonObject p : objects(arr(data, "products"))) {
            long id = p.get("product_id").getAsLong();
            products.put(id, buildProduct(p));
            List<String> ch = new ArrayList<>();
            for (JsonElement e : arr(p, "channels")) ch.add(e.getAsString());
            productChannels.put(id, ch);
        }
        for (JsonObject seed : objects(arr(data, "orders"))) seedOrder(seed);
    }

    // ---------------------------------------------------------------- catalog shapes

    /** TaxonomyTerm shape (uuid, tid, name, colour, parent). */
    JsonObject term(int tid) {
        JsonObject t = terms.get(tid);
        if (t == null) return null;
        JsonObject o = of("uuid", str(t, "uuid"), "tid", tid, "name", str(t, "name"), "primary_color", str(t, "primary_color"));
        if (t.has("parent_tid")) o.add("parent", array(List.of(term(t.get("parent_tid").getAsInt()))));
        return o;
    }

    /** Category shape: the term with its vocabulary, weight and the number of products in it. */
    JsonObject category(JsonObject t) {
        int tid = t.get("tid").getAsInt();
        JsonObject c = term(tid);
        c.addProperty("weight", str(t, "weight", "0"));
        c.addProperty("administrative", false);
        for (JsonObject v : objects(arr(data, "vocabularies")))
            if (str(v, "vid").equals(str(t, "vid"))) c.add("vocabulary", v.deepCopy());
        int count = 0;
        for (JsonObject p : products.values())
            for (JsonObject pc : objects(arr(p, "product_categories"))) if (pc.get("tid").getAsInt() == tid) count++;
        c.addProperty("product_count", String.valueOf(count));
        return c;
    }

    List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objects(arr(data, "terms"))) out.add(category(t));
        return out;
    }

    private JsonObject buildProduct(JsonObject p) {
        String uuid = str(p, "uuid");
        long id = p.get("product_id").getAsLong();
        JsonObject o = of("uuid", uuid, "product_id", id, "title", str(p, "title"), "type", str(p, "type", "product"),
                "sku", str(p, "sku"), "barcode", str(p, "barcode"), "sorting_weight", str(p, "weight", "0"), "status", "1",
                "commerce_price", price(num(p, "price", 0), currency, "parent_key", "price:product:" + uuid));
        for (String flag : new String[]{"popup", "pay_what_you_want", "exclude_discounts", "require_comment", "pay_ahead", "display_created_time"})
            o.addProperty(flag, bool(p, flag));
        if (p.has("pricing_by_timepicker")) o.addProperty("pricing_by_timepicker", str(p, "pricing_by_timepicker"));
        JsonArray cats = new JsonArray();
        for (JsonElement e : arr(p, "categories")) {
            JsonObject t = terms.get(e.getAsInt());
            cats.add(of("uuid", str(t, "uuid"), "tid", e.getAsInt(), "name", str(t, "name"), "vid", str(t, "vid"), "primary_color", str(t, "primary_color")));
        }
        o.add("product_categories", cats);
        if (p.has("description"))
            o.add("description", of("parent_id", "description:" + uuid, "value", str(p, "description"), "summary", "", "format", "plain_text"));
        JsonObject vat = obj(obj(data, "vat_definitions"), str(p, "vat", "vat_24"));
        if (vat != null) o.add("vat_definition_2", vat.deepCopy());
        JsonArray sets = new JsonArray();
        for (JsonElement e : arr(p, "variation_sets"))
            for (JsonObject s : objects(arr(data, "variation_sets")))
                if (str(s, "id").equals(e.getAsString()))
                    sets.add(of("id", str(s, "id"), "type", "variation_set", "label", str(s, "label"), "status", "1",
                            "entity_type", "commerce_product", "entity_id", String.valueOf(id)));
        o.add("variationSets", sets);
        o.add("defaultVariations", new JsonArray());
        o.add("images", new JsonArray());
        return o;
    }

    /** A product option (Variation with entity_type "unit" for a variation set, "commerce_product" for one product). */
    private JsonObject buildOption(JsonObject v) {
        String id = str(v, "id");
        boolean inSet = v.has("set");
        JsonObject o = of("id", id, "type", "variation", "label", str(v, "label"), "status", "1",
                "entity_type", inSet ? "unit" : "commerce_product", "entity_id", inSet ? str(v, "set") : str(v, "product"),
                "is_default", str(v, "is_default", "false"), "sorting_weight", str(v, "weight", "0"),
                "price_op", str(v, "price_op", "plus"),
                "price", price(num(v, "price", 0), currency, "parent_key", "price:variation:" + id));
        if (v.has("attribute")) o.add("attributes_category", term(v.get("attribute").getAsInt()));
        return o;
    }

    /** A table (Variation with entity_type "location", placed in a floor zone). */
    private JsonObject buildTable(JsonObject t) {
        JsonObject o = of("id", str(t, "id"), "type", "table", "label", str(t, "label"), "status", "1",
                "entity_type", "location", "entity_id", str(t, "location"), "shape", str(t, "shape", "circle"),
                "x", t.get("x").getAsInt(), "y", t.get("y").getAsInt(), "sorting_weight", "0");
        o.add("zone", term(t.get("zone").getAsInt()));
        return o;
    }

    JsonObject product(long id) { return products.get(id); }

    JsonObject productByUuid(String uuid) {
        for (JsonObject p : products.values()) if (uuid != null && uuid.equals(str(p, "uuid"))) return p;
        return null;
    }

    JsonObject channel(String uuid) {
        for (JsonObject c : channels) if (uuid != null && (uuid.equals(str(c, "uuid")) || uuid.equals(str(c, "channel_id")))) return c;
        return null;
    }

    JsonObject paymentMethod(String idOrUuid) {
        for (JsonObject m : paymentMethods)
            if (idOrUuid != null && (idOrUuid.equals(str(m, "uuid")) || idOrUuid.equals(str(m, "id")))) return m;
        return null;
    }

    JsonObject staffMember(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject s : staff)
            if (key.equals(str(s, "person_id")) || digits(key).equals(str(s, "ssn"))) return s;
        return null;
    }

    JsonObject customerByPhoneOrSsn(String id) {
        for (JsonObject c : customers) if (!digits(id).isEmpty() && (digits(id).equals(str(c, "phone")) || digits(id).equals(str(c, "ssn")))) return c;
        return null;
    }

    JsonObject customerBySsn(String ssn) {
        for (JsonObject c : customers) if (!digits(ssn).isEmpty() && digits(ssn).equals(str(c, "ssn"))) return c;
        return null;
    }

    // ---------------------------------------------------------------- tokens

    JsonObject login(JsonObject req) {
        String grant = str(req, "grant_type", "");
        JsonArray clients = arr(data, "oauth_clients");
        String client = str(req, "client_id");
        if (client != null && clients.size() > 0 && !clients.contains(new com.google.gson.JsonPrimitive(client)))
            throw new OAuthError("invalid_client", "The client credentials are invalid");
        JsonObject user = null;
        if (grant.equals("password")) {
            for (JsonObject u : objects(arr(data, "users")))
                if (str(u, "name").equalsIgnoreCase(str(req, "username", "")) || str(u, "mail").equalsIgnoreCase(str(req, "username", ""))) user = u;
            if (user == null || !str(user, "password").equals(str(req, "password", "")))
                throw new OAuthError("invalid_grant", "Invalid username and password combination");
        } else if (grant.equals("refresh_token")) {
            Session old = refreshTokens.remove(str(req, "refresh_token", ""));
            if (old == null) throw new OAuthError("invalid_grant", "Invalid refresh token");
            accessTokens.remove(old.access);
            user = old.user;
        } else {
            throw new OAuthError("unsupported_grant_type", "Grant type " + grant + " is not supported");
        }
        long lifetime = (long) num(data, "token_lifetime_seconds", 3600);
        Session s = new Session(user, UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", ""),
                now() + lifetime);
        accessTokens.put(s.access, s);
        refreshTokens.put(s.refresh, s);
        return of("access_token", s.access, "refresh_token", s.refresh, "token_type", "Bearer",
                "expires_in", lifetime, "scope", str(req, "scope", "basic"));
    }

    static final class OAuthError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        OAuthError(String code, String description) { super(description); this.code = code; }
    }

    /** The session of a bearer header, or null when missing, unknown or expired. */
    Session session(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = accessTokens.get(authorization.substring(7).trim());
        if (s != null && s.expires < now()) { accessTokens.remove(s.access); return null; }
        return s;
    }

    JsonObject connection(Session s) {
        JsonObject u = s.user;
        JsonObject user = of("uid", str(u, "uid"), "uuid", str(u, "uuid"), "name", str(u, "name"), "mail", str(u, "mail"),
                "timezone", str(u, "timezone"), "language", str(u, "language"), "status", true,
                "created", "1700000000", "access", String.valueOf(now()), "login", String.valueOf(now()));
        user.add("currentCompany", company.deepCopy());
        return of("sessid", s.access.substring(0, 16), "session_name", "SESS" + Integer.toHexString(str(u, "uid").hashCode()), "user", user);
    }

    // ---------------------------------------------------------------- orders

    JsonObject newOrder(String uuid, String entangleKey, String channel, Long created) {
        long t = created != null ? created : now();
        if (uuid == null || uuid.isEmpty()) uuid = UUID.randomUUID().toString();
        JsonObject o = of("order_id", nextOrderId++, "uuid", uuid, "type", "commerce_order", "status", "pending",
                "created", t, "changed", now(), "entangle_key", entangleKey != null ? entangleKey : uuid + ":" + t,
                "sequence", String.valueOf(nextSequence++), "channel", channel, "preferred_currency_code", currency);
        o.add("commerce_line_items", new JsonArray());
        o.add("payments", new JsonArray());
        o.add("tags", new JsonArray());
        orders.put(o.get("order_id").getAsLong(), o);
        recompute(o);
        return o;
    }

    /** An order of the data file, made minutes_ago minutes ago: its lines, table and staff, a payment of its total when paid, and its status. */
    private void seedOrder(JsonObject seed) {
        String channel = str(seed, "channel");
        JsonObject o = newOrder(str(seed, "uuid"), null, channel, now() - (long) num(seed, "minutes_ago", 0) * 60);
        for (JsonObject line : objects(arr(seed, "lines"))) upsertLineItem(o, line, null);
        if (str(seed, "table") != null) setUnit(o, str(seed, "table"));
        noteStaff(o, str(seed, "staff"));
        recompute(o);
        if (bool(seed, "paid"))
            createPayment(of("order_id", o.get("order_id").getAsLong(), "amount", num(obj(o, "commerce_order_total"), "amount", 0), "status", "success"), channel);
        if (str(seed, "status") != null) o.addProperty("status", str(seed, "status"));
    }

    /** An order by numeric id, uuid or entangle key. */
    JsonObject findOrder(String key) {
        if (key == null) return null;
        if (key.matches("\\d+")) return orders.get(Long.parseLong(key));
        for (JsonObject o : orders.values()) if (key.equals(str(o, "uuid")) || key.equals(str(o, "entangle_key"))) return o;
        return null;
    }

    /** The order an entangle key ("orderUuid:created") names; created when asked and unknown. */
    JsonObject orderByKey(String key, String channel, boolean create) {
        if (key == null || key.isEmpty()) return null;
        JsonObject o = findOrder(key);
        String uuid = key.split(":")[0];
        if (o == null) o = findOrder(uuid);
        if (o == null && create) {
            String[] parts = key.split(":");
            Long created = parts.length > 1 && parts[1].matches("\\d{1,10}") ? Long.valueOf(parts[1]) : null;
            o = newOrder(uuid, key, channel, created);
        }
        return o;
    }

    JsonObject createOrder(JsonObject req, String channel, Session s) {
        JsonObject o = newOrder(str(req, "uuid"), null, channel, null);
        if (s != null) o.addProperty("uid", str(s.user, "uid"));
        updateOrder(o, req);
        return o;
    }

    /** Applies a CommerceOrder / OrderCustomer body to a stored order. */
    JsonObject updateOrder(JsonObject o, JsonObject req) {
        for (String k : new String[]{"status", "mail", "hostname", "reference", "uid"})
            if (str(req, k) != null && !str(req, k).isEmpty()) o.addProperty(k, str(req, k));
        if (req.has("order_total_discount_percentage")) {
            int pct = (int) num(req, "order_total_discount_percentage", 0);
            if (pct < 0 || pct > 100) throw error(400, "order_total_discount_percentage must be between 0 and 100");
            o.addProperty("order_total_discount_percentage", pct);
        }
        JsonObject customer = obj(req, "customer");
        if (customer == null && (req.has("ssn") || req.has("label") || req.has("email"))) customer = req;
        if (customer != null) setCustomer(o, customer);
        JsonObject unit = obj(req, "unit");
        if (unit != null) setUnit(o, str(unit, "id"));
        if (req.has("tags")) o.add("tags", arr(req, "tags").deepCopy());
        for (JsonObject li : objects(arr(req, "commerce_line_items"))) {
            String uuid = str(li, "uuid");
            upsertLineItem(o, li, uuid != null ? lineItemIn(o, uuid) : null);
        }
        recompute(o);
        return o;
    }

    void setUnit(JsonObject order, String unitId) {
        if (unitId == null || unitId.isEmpty()) { order.remove("unit"); order.remove("variation"); return; }
        JsonObject unit = units.get(unitId.split(":")[0]);
        if (unit == null) throw error(400, "Unknown unit " + unitId);
        order.add("unit", unit.deepCopy());
        order.add("variation", unit.deepCopy());
    }

    void setCustomer(JsonObject order, JsonObject req) {
        JsonObject c = req.deepCopy();
        c.remove("customer");
        JsonObject known = customerBySsn(str(req, "ssn"));
        if (known != null) {
            if (str(c, "label") == null || str(c, "label").isEmpty()) c.addProperty("label", str(known, "name"));
            c.addProperty("customer_id", str(known, "customer_id"));
            c.addProperty("uuid", str(known, "uuid"));
            if (str(c, "email") == null) c.addProperty("email", str(known, "email"));
        }
        if (str(c, "uuid") == null) c.addProperty("uuid", UUID.randomUUID().toString());
        order.add("customer", c);
        if (str(c, "email") != null && !str(c, "email").isEmpty()) order.addProperty("mail", str(c, "email"));
    }

    // ---------------------------------------------------------------- line items

    JsonObject lineItemIn(JsonObject order, String key) {
        for (JsonObject li : objects(arr(order, "commerce_line_items")))
            if (key != null && (key.equals(str(li, "uuid")) || key.equals(str(li, "line_item_id")))) return li;
        return null;
    }

    /** [order, line item] for a line item id or uuid, or null. */
    JsonObject[] findLineItem(String key) {
        for (JsonObject o : orders.values()) {
            JsonObject li = lineItemIn(o, key);
            if (li != null) return new JsonObject[]{o, li};
        }
        return null;
    }

    private static final String[] PASS_THROUGH = {"ssn", "number", "email", "license_plate", "arrival_time", "departure_time",
            "checkbox", "travellerid", "avbid", "adults", "youth", "children", "adults_unit_price", "youth_unit_price",
            "children_unit_price", "payer", "subscriber", "comment", "order_sequence", "highlighted"};

    /** Creates or updates a line item of an order from a CommerceLineItem (or payment-request item) body. */
    JsonObject upsertLineItem(JsonObject order, JsonObject req, JsonObject li) {
        boolean created = li == null;
        if (created) {
            li = new JsonObject();
            String uuid = str(req, "uuid");
            li.addProperty("uuid", uuid != null && !uuid.isEmpty() ? uuid : UUID.randomUUID().toString());
            String id = String.valueOf(nextLineItemId++);
            li.addProperty("line_item_id", id);
            li.addProperty("id", id);
            li.addProperty("type", str(req, "type", "product"));
            li.addProperty("status", "pending");
            li.addProperty("quantity", "1");
            li.addProperty("created", (long) num(req, "created", now()));
            li.addProperty("printed", "0");
            li.addProperty("discount_percent", 0);
            li.add("units", new JsonArray());
        } else if (str(req, "type") != null) {
            li.addProperty("type", str(req, "type"));
        }
        String uuid = str(li, "uuid");
        li.addProperty("order_id", order.get("order_id").getAsLong());
        li.addProperty("entangle_key", str(order, "entangle_key"));
        long productId = (long) num(req, "commerce_product", 0);
        if (productId > 0) {
            JsonObject p = product(productId);
            if (p == null) throw error(400, "Unknown product " + productId);
            li.add("commerce_product", p.deepCopy());
            li.addProperty("sku", str(p, "sku"));
            if (str(li, "line_item_label") == null) li.addProperty("line_item_label", str(p, "title"));
        }
        if (str(req, "line_item_label") != null) li.addProperty("line_item_label", str(req, "line_item_label"));
        if (str(req, "quantity") != null) {
            double q = num(req, "quantity", Double.NaN);
            if (Double.isNaN(q)) throw error(400, "quantity must be a number");
            li.addProperty("quantity", text(q));
        }
        if (req.has("units") && req.get("units").isJsonArray()) {
            JsonArray us = new JsonArray();
            for (JsonElement e : arr(req, "units")) {
                JsonObject u = units.get(e.getAsString().split(":")[0]);
                if (u != null) us.add(u.deepCopy());
            }
            li.add("units", us);
            li.add("variations", us.deepCopy());
        }
        JsonObject reqPrice = obj(req, "commerce_unit_price");
        if (reqPrice != null && reqPrice.has("amount")) {
            li.add("commerce_unit_price", price(num(reqPrice, "amount", 0), str(reqPrice, "currency_code", currency), "parent_key", "unitPrice:" + uuid));
        } else if (!li.has("commerce_unit_price")) {
            JsonObject p = obj(li, "commerce_product");
            double amount = p != null ? num(obj(p, "commerce_price"), "amount", 0) : 0;
            for (JsonObject u : objects(arr(li, "units"))) amount += optionPrice(u);
            li.add("commerce_unit_price", price(amount, currency, "parent_key", "unitPrice:" + uuid));
        }
        if (req.has("discount_percent")) {
            int d = (int) num(req, "discount_percent", 0);
            if (d < 0 || d > 100) throw error(400, "discount_percent must be between 0 and 100");
            li.addProperty("discount_percent", d);
        }
        if (str(req, "status") != null && !str(req, "status").isEmpty()) li.addProperty("status", str(req, "status"));
        if (req.has("printed")) li.addProperty("printed", str(req, "printed"));
        // a payer or subscriber without an SSN (the POS's later updates of the line) keeps the stored one
        for (String k : PASS_THROUGH)
            if (req.has(k) && !req.get(k).isJsonNull() && !(req.get(k).isJsonObject() && str(obj(req, k), "ssn") == null)) li.add(k, req.get(k).deepCopy());
        JsonObject d = obj(req, "data");
        if (d != null) { d = d.deepCopy(); d.remove("_id"); li.add("data", d); }
        if ("subscription".equals(str(li, "type"))) {
            JsonObject payer = obj(li, "payer");
            if (payer == null || digits(str(payer, "ssn")).length() != 10 || !str(payer, "email", "").contains("@"))
                throw error(400, "Payer SSN or email is incorrect");
        }
        if (created) order.getAsJsonArray("commerce_line_items").add(li);
        return li;
    }

    /** The signed price change of an option ("plus" adds, "minus" subtracts). */
    static double optionPrice(JsonObject unit) {
        double a = num(obj(unit, "price"), "amount", 0);
        return "minus".equals(str(unit, "price_op")) ? -a : "plus".equals(str(unit, "price_op")) ? a : 0;
    }

    /** UnitLineItem body ({"add_unit": id}): adds the option and its price change to the line item. */
    void addUnit(JsonObject li, String unitId) {
        JsonObject u = units.get(unitId.split(":")[0]);
        if (u == null) throw error(400, "Unknown unit " + unitId);
        li.getAsJsonArray("units").add(u.deepCopy());
        li.add("variations", li.getAsJsonArray("units").deepCopy());
        JsonObject p = obj(li, "commerce_unit_price");
        p.add("amount", number(num(p, "amount", 0) + optionPrice(u)));
    }

    JsonObject removeLineItem(JsonObject order, JsonObject li) {
        JsonArray items = order.getAsJsonArray("commerce_line_items");
        items.remove(li);
        li.addProperty("status", "deleted");
        recompute(order);
        return li;
    }

    /** CommerceLineItemResponse with the order totals beside it. */
    JsonObject lineItemResponse(JsonObject order, JsonObject li) {
        JsonObject r = li.deepCopy();
        r.add("order_totals", of("balance", obj(order, "balance").deepCopy(), "created", order.get("created").getAsLong(),
                "order_total", obj(order, "commerce_order_total").deepCopy(), "sequence", str(order, "sequence"),
                "total_vat", obj(order, "total_vat").deepCopy()));
        return r;
    }

    // ---------------------------------------------------------------- totals

    double rate(String code) {
        for (JsonObject c : currencies) if (code != null && code.equals(str(c, "code"))) return num(c, "conversion_rate", 1);
        return 1;
    }

    /** Converts an amount (ISK whole, other currencies in minor units) between currencies. */
    double convert(double amount, String from, String to) {
        if (from == null || from.equals(to)) return amount;
        double isk = from.equals("ISK") ? amount : amount / 100 * rate(from);
        return to.equals("ISK") ? Math.round(isk) : Math.round(isk / rate(to) * 100);
    }

    /** Recomputes line totals, order total, discounts, VAT, balance, paid-in-full and status. */
    void recompute(JsonObject o) {
        String uuid = str(o, "uuid");
        String cur = str(o, "preferred_currency_code", currency);
        double total = 0, vat = 0, discount = 0;
        List<JsonObject> items = objects(arr(o, "commerce_line_items"));
        for (JsonObject li : items) {
            JsonObject up = obj(li, "commerce_unit_price");
            double unit = num(up, "amount", 0), qty = num(li, "quantity", 1);
            int pct = (int) num(li, "discount_percent", 0);
            double gross = convert(unit * qty, str(up, "currency_code", cur), cur);
            double net = Math.round(pct > 0 ? gross * (1 - pct / 100.0) : gross);
            li.add("commerce_total", price(net, cur, "parent_key", "commerceTotal:" + str(li, "uuid")));
            double r = num(obj(obj(li, "commerce_product"), "vat_definition_2"), "rate", 0);
            total += net;
            discount += gross - net;
            vat += net * r / (1 + r);
        }
        int orderPct = (int) num(o, "order_total_discount_percentage", 0) + automaticOrderPercentage(o);
        if (orderPct > 0 && total > 0) {
            double off = Math.round(total * orderPct / 100.0);
            vat = vat * (total - off) / total;
            total -= off;
            discount += off;
        }
        double paid = 0;
        for (JsonObject t : objects(arr(o, "payments")))
            if ("success".equals(str(t, "status"))) paid += convert(num(t, "amount", 0), str(t, "currency_code", cur), cur);
        double balance = total - paid;
        boolean paidInFull = !items.isEmpty() && balance <= 0;
        o.add("commerce_order_total", price(total, cur, "parent_key", "orderTotal:" + uuid));
        o.add("discount_total", price(discount, cur, "parent_key", "discountTotal:" + uuid));
        o.add("total_vat", price(Math.round(vat), cur, "parent_key", "totalVat:" + uuid));
        JsonObject b = price(balance, cur, "parent_id", uuid);
        b.addProperty("paid_in_full", paidInFull ? "1" : "0");
        o.add("balance", b);
        o.addProperty("paid_in_full", paidInFull);
        String status = str(o, "status", "pending");
        if (paidInFull && (status.equals("pending") || status.equals("cart") || status.equals("checkout") || status.equals("processing"))) {
            o.addProperty("status", "completed");
            for (JsonObject li : items) li.addProperty("status", "completed");
        } else if (!paidInFull && status.equals("completed")) {
            o.addProperty("status", "pending");
        }
        o.addProperty("changed", now());
        for (JsonObject t : objects(arr(o, "payments"))) t.addProperty("order_paid_in_full", paidInFull);
    }

    /** The percentages of the order discounts whose conditions hold: the customer's mail, as the POS checks it. */
    int automaticOrderPercentage(JsonObject o) {
        String mail = str(obj(o, "customer"), "email");
        int pct = 0;
        for (JsonObject d : discounts) {
            JsonObject offer = obj(d, "commerce_discount_offer");
            if (!"order_discount".equals(str(d, "type")) || !"percentage".equals(str(offer, "type"))) continue;
            boolean holds = true;
            for (JsonObject c : objects(arr(d, "inline_conditions"))) {
                JsonObject settings = obj(c, "condition_settings");
                boolean met = "commerce_order_has_mail".equals(str(c, "condition_name")) && "equal".equals(str(settings, "operator"))
                        && mail != null && mail.equals(str(settings, "mail"));
                holds &= num(c, "condition_negate", 0) != 0 ? !met : met;
            }
            if (holds) pct += (int) num(offer, "commerce_percentage", 0);
        }
        return pct;
    }

    // ---------------------------------------------------------------- payments

    JsonObject createPayment(JsonObject req, String channel) {
        JsonObject order = null;
        long orderId = (long) num(req, "order_id", 0);
        if (orderId > 0) order = orders.get(orderId);
        if (order == null) order = orderByKey(str(req, "entangle_key"), channel, true);
        if (order == null) throw error(400, "order_id or entangle_key is required");
        if (str(order, "channel") == null && channel(channel) != null) order.addProperty("channel", str(channel(channel), "uuid"));
        double amount = num(req, "amount", Double.NaN);
        if (Double.isNaN(amount) || amount <= 0) throw error(400, "amount must be a positive number");
        JsonObject t = req.deepCopy();
        t.remove("order_balance");
        String id = String.valueOf(nextTransactionId++);
        t.addProperty("transaction_id", id);
        if (str(t, "uuid") == null) t.addProperty("uuid", UUID.randomUUID().toString());
        t.addProperty("order_id", order.get("order_id").getAsLong());
        t.addProperty("entangle_key", str(order, "entangle_key"));
        t.addProperty("amount", text(amount));
        if (str(t, "currency_code") == null) t.addProperty("currency_code", str(order, "preferred_currency_code", currency));
        JsonObject method = paymentMethod(str(t, "instance_id"));
        if (str(t, "payment_method") == null && method != null) t.addProperty("payment_method", str(method, "method_id"));
        String status = str(t, "status");
        if (status == null || status.isEmpty() || status.equals("pending"))
            status = bool(t, "process") || "pending".equals(status) ? "pending" : "success";
        // A payer's code (a mobile wallet's scanned code: the payer's phone number or SSN) is charged
        // at once: a known payer's pays, any other is declined. Without one the payer confirms later (polls).
        // With a confirmation code (remote_id: Pei's, after sendPeiPin) only the code sent to that payer pays.
        String payer = str(obj(t, "details"), "barcode"), code = str(t, "remote_id");
        if (status.equals("pending") && payer != null) {
            JsonObject c = customerByPhoneOrSsn(payer);
            boolean confirmed = code == null || code.equals(peiCodes.get(digits(payer)));
            status = c != null && confirmed ? "success" : "declined";
            t.addProperty("friendly_message", c == null ? "Unknown payer " + payer : confirmed ? "Approved" : "Wrong confirmation code");
        }
        String refused = status.equals("success") && method != null ? refusal(str(method, "method_id"), str(method, "uuid"), str(t, "remote_id"), amount) : null;
        if (refused != null) {
            status = "declined";
            t.addProperty("friendly_message", refused);
        }
        t.addProperty("status", status);
        if (str(t, "friendly_message") == null)
            t.addProperty("friendly_message", status.equals("pending") ? "Waiting for the customer" : status.equals("success") ? "Approved" : "Declined");
        if (!t.has("created") || num(t, "created", 0) <= 0) t.addProperty("created", now());
        t.addProperty("changed", now());
        payments.put(id, t);
        polls.put(id, 0);
        order.getAsJsonArray("payments").add(t);
        noteStaff(order, str(t, "staff_id"));
        recompute(order);
        return t;
    }

    /**
     * Why a charge to a card on file or a room can't be made (null when it can): a gift, point or
     * Kringlan card must be one of the method instance's cards with the amount left on it, a room
     * charge must name one of the instance's rooms (booking id or room number).
     */
    String refusal(String methodId, String instance, String remoteId, double amount) {
        switch (methodId) {
            case "giftcard": case "pointcard": case "kringlan_giftcard":
                for (JsonObject c : objects(Lookups.giftcards(this, remoteId, instance)))
                    if (str(c, "remote_id").equalsIgnoreCase(remoteId))
                        return num(c, "amount", 0) >= amount ? null : "Not enough on card " + remoteId + ": " + str(c, "amount");
                return "Unknown card " + remoteId;
            case "godo": case "cover":
                for (JsonObject r : objects(Lookups.coverRooms(this, instance)))
                    if (remoteId != null && (remoteId.equals(str(r, "bookId")) || remoteId.equals(str(r, "roomNumber")))) return null;
                return "Unknown room " + remoteId;
            default: return null;
        }
    }

    /** A poll: a pending transaction is approved on its second poll, or canceled when asked. */
    JsonObject pollPayment(String id, String resolve, String cancel) {
        JsonObject t = payments.get(id);
        if (t == null) for (JsonObject p : payments.values()) if (id.equals(str(p, "uuid"))) t = p;
        if (t == null) throw error(404, "Payment transaction " + id + " not found");
        if ("pending".equals(str(t, "status"))) {
            String tid = str(t, "transaction_id");
            if ("1".equals(cancel)) {
                t.addProperty("status", "canceled");
                t.addProperty("friendly_message", "Canceled by the seller");
            } else {
                int n = polls.merge(tid, 1, Integer::sum);
                if (n >= 2 && !"0".equals(resolve)) {
                    t.addProperty("status", "success");
                    t.addProperty("friendly_message", "Approved");
                }
            }
            t.addProperty("changed", now());
            JsonObject order = orders.get(t.get("order_id").getAsLong());
            if (order != null) recompute(order);
        }
        return t;
    }

    /** The payment-request service: one call makes an order of the items and an approved payment. */
    JsonObject paymentRequest(String organization, String channel, String instance, JsonObject req) {
        if (!organization.equals(str(company, "uuid"))) throw error(404, "Unknown organization " + organization);
        if (channel(channel) == null) throw error(404, "Unknown channel " + channel);
        JsonObject method = paymentMethod(instance);
        if (method == null || "0".equals(str(method, "status"))) throw error(404, "Unknown payment method instance " + instance);
        double amount = num(req, "amount", Double.NaN);
        if (Double.isNaN(amount) || amount <= 0) throw error(400, "amount must be a positive number");
        String key = str(req, "entangleKey");
        if (key == null || key.isEmpty()) key = UUID.randomUUID() + ":" + now();
        JsonObject order = orderByKey(key, channel, false);
        JsonObject t = null;
        if (order != null) for (JsonObject p : objects(arr(order, "payments"))) if (bool(p, "payment_request")) t = p;
        if (t == null) {
            if (order == null) order = orderByKey(key, channel, true);
            if (str(req, "unit") != null) setUnit(order, str(req, "unit"));
            JsonObject billing = obj(req, "billingInfo");
            if (billing != null) setCustomer(order, of("label", str(billing, "name"), "ssn", str(billing, "ssn"),
                    "email", str(billing, "email"), "phone", str(billing, "phone")));
            if (str(req, "comment") != null) order.addProperty("comment", str(req, "comment"));
            for (JsonObject item : objects(arr(req, "items"))) {
                JsonObject p = productByUuid(str(item, "uuid"));
                JsonArray us = new JsonArray();
                for (JsonObject v : objects(arr(item, "variations"))) us.add(str(v, "uuid"));
                JsonObject li = of("uuid", str(item, "lineItemUUID"), "type", str(item, "namespace", "product"),
                        "commerce_product", p != null ? p.get("product_id").getAsLong() : 0, "quantity", text(num(item, "quantity", 1)),
                        "discount_percent", (int) num(item, "discountPercent", 0), "comment", str(item, "comment"),
                        "line_item_label", str(item, "title"), "number", str(item, "number"), "printed", bool(item, "printed") ? "1" : "0",
                        "units", us, "data", of("orignalLineItemUUID", str(item, "originalLineItemUUID"), "generatedByPOS", true));
                JsonObject ip = obj(item, "price");
                if (ip != null) {
                    double unit = num(ip, "amount", 0);
                    for (JsonElement e : us) { JsonObject u = units.get(e.getAsString()); if (u != null) unit += optionPrice(u); }
                    li.add("commerce_unit_price", of("amount", unit, "currency_code", str(ip, "currency_code", currency)));
                }
                upsertLineItem(order, li, null);
            }
            t = createPayment(of("order_id", order.get("order_id").getAsLong(), "amount", text(amount),
                    "currency_code", str(req, "currency_code", currency), "payment_method", str(method, "method_id"),
                    "instance_id", str(method, "uuid"), "status", "success", "payment_request", true,
                    "details", obj(req, "details")), channel);
        }
        long ms = System.currentTimeMillis();
        JsonObject pt = of("namespace", str(req, "namespace", str(t, "payment_method")), "amount", str(t, "amount"),
                "currency_code", str(t, "currency_code"), "uuid", str(t, "uuid"), "entangle_key", str(order, "entangle_key"),
                "created", t.get("created").getAsLong(), "changed", t.get("changed").getAsLong(), "status", str(t, "status"),
                "message", str(t, "friendly_message"));
        return of("success", "success".equals(str(t, "status")), "created", ms, "changed", ms, "entangleKey", str(order, "entangle_key"),
                "message", str(t, "friendly_message"), "instance", str(method, "uuid"), "paymentTransaction", pt,
                "order_id", order.get("order_id").getAsLong());
    }

    private void noteStaff(JsonObject order, String staffId) {
        JsonObject s = staffMember(staffId);
        if (s != null) {
            order.addProperty("staff_id", str(s, "person_id"));
            order.addProperty("staffName", str(obj(s, "address"), "name_line"));
        }
    }

    // ---------------------------------------------------------------- tasks

    /** Stores a task once (by uuid or remote_id) and applies it to the order its entangle key names. */
    JsonObject createTask(JsonObject req) {
        for (JsonObject t : tasks.values())
            if ((str(req, "uuid") != null && str(req, "uuid").equals(str(t, "uuid")))
                    || (str(req, "remote_id") != null && str(req, "remote_id").equals(str(t, "remote_id")))) return t;
        String type = str(req, "type"), key = str(req, "entangle_key");
        if (type == null || key == null) throw error(400, "type and entangle_key are required");
        JsonObject t = req.deepCopy();
        if (str(t, "uuid") == null) t.addProperty("uuid", UUID.randomUUID().toString());
        t.addProperty("task_id", String.valueOf(nextTaskId++));
        try {
            JsonObject order = applyTask(type, key, obj(req, "data") != null ? obj(req, "data") : new JsonObject());
            t.addProperty("status", "completed");
            if (order != null) t.addProperty("order_id", order.get("order_id").getAsLong());
        } catch (J.ApiError e) {
            t.addProperty("status", "failed");
            t.addProperty("message", e.getMessage());
        }
        t.addProperty("changed", String.valueOf(now()));
        tasks.put(str(t, "uuid"), t);
        return t;
    }

    private JsonObject applyTask(String type, String key, JsonObject d) {
        JsonObject li = obj(d, "line_item");
        switch (type) {
            case "update_line_item": {
                if (li == null) throw error(400, "update_line_item needs data.line_item");
                JsonObject order = orderByKey(key, null, true);
                upsertLineItem(order, li, lineItemIn(order, str(li, "uuid")));
                if (str(d, "order_unit") != null) setUnit(order, str(d, "order_unit")); // the order's table
                noteStaff(order, str(d, "staff_id"));
                recompute(order);
                return order;
            }
            case "remove_line_item": {
                JsonObject order = orderByKey(key, null, false);
                if (order == null) throw error(404, "No order for " + key);
                String which = li != null ? str(li, "uuid") : str(d, "line_item_uuid");
                JsonObject found = lineItemIn(order, which);
                if (found == null && li != null) found = lineItemIn(order, str(li, "line_item_id"));
                if (found == null) throw error(404, "Line item " + which + " not found");
                noteStaff(order, str(d, "staff_id"));
                removeLineItem(order, found);
                return order;
            }
            case "set_customer": {
                JsonObject order = orderByKey(key, null, true);
                if (obj(d, "customer") != null) setCustomer(order, obj(d, "customer"));
                if (str(d, "reference") != null) order.addProperty("reference", str(d, "reference"));
                recompute(order);
                return order;
            }
            case "set_status": {
                JsonObject order = orderByKey(key, null, false);
                if (order == null) throw error(404, "No order for " + key);
                String status = str(d, "status", "");
                if (!List.of("pending", "processing", "completed", "canceled").contains(status))
                    throw error(400, "Unknown order status " + status);
                for (JsonObject t : objects(arr(order, "payments")))
                    if (status.equals("canceled") && "success".equals(str(t, "status"))) throw error(409, "An order with payments can not be canceled");
                order.addProperty("status", status);
                recompute(order);
                return order;
            }
            case "email_receipt": {
                JsonObject order = orderByKey(key, null, false);
                if (order == null) throw error(404, "No order for " + key);
                String email = str(d, "email", "");
                if (!email.contains("@")) throw error(400, "A valid email is required");
                order.addProperty("mail", email);
                outbox.add(of("to", email, "order_id", order.get("order_id").getAsLong(), "sent", now(),
                        "subject", "Kvittun / Receipt #" + str(order, "sequence"), "body", Lookups.receiptText(this, order)));
                return order;
            }
            case "set_estimated_procurement_time": {
                // the online channel's promised preparation time, in seconds, which the web shop shows
                JsonObject channel = null;
                for (JsonObject c : channels) if (key.equals(str(c, "uuid"))) channel = c;
                if (channel == null) throw error(404, "No channel " + key);
                channel.addProperty("ept", d.get("ept").getAsInt());
                return null;
            }
            default:
                throw error(400, "Unknown task type " + type);
        }
    }

    // ---------------------------------------------------------------- work (clock in / out)

    /** Clocks a staff member in or out ("clock_in"/"clock_out"; anything else toggles). */
    JsonObject clock(JsonObject s, String action, String channel, String location) {
        String pid = str(s, "person_id");
        JsonObject open = null;
        for (JsonObject w : work) if (pid.equals(str(w, "person_id")) && !w.has("clock_out")) open = w;
        if (action == null || action.isEmpty() || !(action.equals("clock_in") || action.equals("clock_out")))
            action = open == null ? "clock_in" : "clock_out";
        String name = str(obj(s, "address"), "name_line");
        if (action.equals("clock_in")) {
            if (open != null) throw error(409, name + " is already clocked in");
            open = of("work_id", String.valueOf(nextWorkId++), "uuid", UUID.randomUUID().toString(), "person_id", pid,
                    "name", name, "ssn", str(s, "ssn"), "channel", channel, "location", location, "clock_in", now());
            work.add(open);
        } else {
            if (open == null) throw error(409, name + " is not clocked in");
            open.addProperty("clock_out", now());
            open.addProperty("worked_seconds", now() - open.get("clock_in").getAsLong());
        }
        JsonObject r = open.deepCopy();
        r.addProperty("type", action);
        r.addProperty("success", true);
        r.addProperty("message", (action.equals("clock_in") ? "Clocked in: " : "Clocked out: ") + name);
        return r;
    }
}
