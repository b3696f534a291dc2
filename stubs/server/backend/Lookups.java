// Stand-in for the app's back end, which can't be had: device data, the company/api lookups, tour
// availability and the end-of-day report, all computed from the data file and the stored orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.J.*;

final class Lookups {
    private Lookups() {}

    static final ZoneId ZONE = ZoneId.of("Atlantic/Reykjavik");

    /** RenbeVexDeviceDataResponse: everything a device needs for one organization and channel. */
    static JsonObject deviceData(Store s, String organization, String channel) {
        if (organization != null && !organization.isEmpty() && !organization.equals(str(s.company, "uuid")))
            throw error(404, "Unknown organization " + organization);
        JsonObject r = new JsonObject();
        JsonArray items = new JsonArray();
        boolean known = s.channel(channel) != null;
        for (Map.Entry<Long, JsonObject> p : s.products.entrySet()) {
            List<String> only = s.productChannels.get(p.getKey());
            if (!known || only.isEmpty() || only.contains(str(s.channel(channel), "uuid"))) items.add(p.getValue().deepCopy());
        }
        r.add("items", items);
        r.add("channels", copy(s.channels));
        r.add("locations", copy(s.locations));
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject st : s.staff) if (bool(st, "status")) active.add(st);
        r.add("staff", copy(active));
        r.add("paymentMethodInstances", copy(s.paymentMethods));
        r.add("variations", copy(s.units.values()));
        r.add("discounts", copy(s.discounts));
        r.add("categories", array(s.categories()));
        r.add("currencies", copy(s.currencies));
        r.add("installedApps", copy(s.installedApps));
        r.add("organization", s.company.deepCopy());
        r.addProperty("isFiscalControlUnitRegistered", false);
        r.add("devicePolicies", of("booleanDeviceSettings", new JsonArray(), "stringDeviceSettings", new JsonArray()));
        return r;
    }

    static JsonArray copy(Iterable<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    // ---------------------------------------------------------------- people, cars, cards

    /** SSNLookup / NameLookup / PhoneLookup shape of a customer. */
    static JsonObject person(Store s, JsonObject c) {
        JsonObject o = of("name", str(c, "name"), "ssn", str(c, "ssn"), "phone", str(c, "phone"), "address", str(c, "address"),
                "email", str(c, "email"), "exclusive", bool(c, "exclusive"), "discount", (int) num(c, "discount", 0),
                "customer_id", (int) num(c, "customer_id", 0), "customer_uuid", str(c, "uuid"), "on_file", bool(c, "on_file"));
        JsonArray categoryDiscounts = arr(c, "category_discounts").deepCopy();
        // the data names a category by its tid; the app matches the category's uuid
        for (JsonObject d : objects(categoryDiscounts)) {
            JsonObject term = s.term((int) num(d, "category", 0));
            if (term != null) d.addProperty("category", str(term, "uuid"));
        }
        o.add("category_discounts", categoryDiscounts);
        return o;
    }

    static JsonArray searchCustomers(Store s, String field, String term) {
        JsonArray out = new JsonArray();
        if (term == null || term.isBlank()) return out;
        for (JsonObject c : s.customers) {
            boolean hit = field.equals("name") ? str(c, "name", "").toLowerCase().contains(term.trim().toLowerCase())
                    : !digits(term).isEmpty() && digits(str(c, field)).startsWith(digits(term));
            if (hit) out.add(person(s, c));
        }
        return out;
    }

    static JsonArray cars(Store s, String plate) {
        JsonArray out = new JsonArray();
        String p = plate == null ? "" : plate.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        if (p.isEmpty()) return out;
        for (JsonObject c : objects(arr(s.data, "cars")))
            if (str(c, "registryNumber").toUpperCase().startsWith(p)) out.add(c.deepCopy());
        return out;
    }

    /** Gift cards: seeded or issued value plus sold gift card line items, less payments that name the card. */
    static JsonArray giftcards(Store s, String cardId, String instance) {
        JsonArray out = new JsonArray();
        List<JsonObject> cards = new ArrayList<>(objects(arr(s.data, "giftcards")));
        cards.addAll(s.issuedGiftcards);
        JsonObject method = s.paymentMethod(instance);
        for (JsonObject c : cards) {
            String id = str(c, "remote_id");
            if (cardId != null && !id.toUpperCase().startsWith(cardId.trim().toUpperCase())) continue;
            if (method != null && c.has("instance_id") && !str(c, "instance_id").equals(str(method, "uuid"))) continue;
            double value = num(c, "amount", 0);
            for (JsonObject o : s.orders.values()) {
                if (bool(o, "paid_in_full"))
                    for (JsonObject li : objects(arr(o, "commerce_line_items")))
                        if ("giftcard".equals(str(li, "type")) && id.equals(str(li, "number")))
                            value += num(obj(li, "commerce_total"), "amount", 0);
                for (JsonObject t : objects(arr(o, "payments"))) {
                    String meta = String.valueOf(t.get("details")) + t.get("payload") + t.get("remote_id");
                    if ("success".equals(str(t, "status")) && meta.contains(id)) value -= num(t, "amount", 0);
                }
            }
            out.add(of("remote_id", id, "amount", text(value), "currency_code", str(c, "currency_code", s.currency),
                    "instance_id", str(c, "instance_id")));
        }
        return out;
    }

    /** A fresh gift card number for a gift card product; the card starts empty and fills when sold. */
    static JsonPrimitive issueGiftcard(Store s, String productUuid) {
        JsonObject p = s.productByUuid(productUuid);
        if (p == null || !"giftcard".equals(str(p, "type"))) throw error(404, "No gift card product " + productUuid);
        return new JsonPrimitive(newGiftcard(s, productUuid));
    }

    /** Issues the next gift card number (of a product, or none for a code asked without one). */
    static String newGiftcard(Store s, String productUuid) {
        String id = "GC-" + (3001 + s.issuedGiftcards.size());
        JsonObject method = null;
        for (JsonObject m : s.paymentMethods) if ("giftcard".equals(str(m, "method_id"))) method = m;
        s.issuedGiftcards.add(of("remote_id", id, "amount", 0, "currency_code", s.currency, "product_uuid", productUuid,
                "instance_id", method == null ? null : str(method, "uuid")));
        return id;
    }

    static JsonArray coverRooms(Store s, String instance) {
        JsonArray out = new JsonArray();
        JsonObject method = s.paymentMethod(instance);
        for (JsonObject r : objects(arr(s.data, "cover_rooms")))
            if (instance == null || instance.isEmpty() || (method != null && str(method, "uuid").equals(str(r, "instance_id")))) {
                JsonObject o = r.deepCopy();
                o.remove("instance_id");
                out.add(o);
            }
        return out;
    }

    /** CheckinResult: a known customer with a card on file is checked in once a day. */
    static JsonObject checkin(Store s, String ssn) {
        JsonObject c = s.customerBySsn(ssn);
        if (c == null) return of("success", false, "message", "Engin skráning fannst fyrir kennitölu " + digits(ssn));
        if (!bool(c, "on_file")) return of("success", false, "message", str(c, "name") + " er ekki með gilt kort");
        String today = LocalDate.now(ZONE).toString();
        for (JsonObject k : s.checkins)
            if (str(k, "ssn").equals(str(c, "ssn")) && str(k, "date").equals(today))
                return of("success", false, "message", str(c, "name") + " hefur þegar skráð sig inn í dag", "name", str(c, "name"));
        s.checkins.add(of("ssn", str(c, "ssn"), "date", today, "time", now()));
        return of("success", true, "message", "Velkomin(n), " + str(c, "name"), "name", str(c, "name"), "ssn", str(c, "ssn"),
                "customer_uuid", str(c, "uuid"), "checkins_today", s.checkins.size());
    }

    // ---------------------------------------------------------------- tours

    static long day(int offsetDays) { return LocalDate.now(ZONE).plusDays(offsetDays).atStartOfDay(ZONE).toEpochSecond() * 1000; }

    static JsonArray tourGroups(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(arr(obj(s.data, "tours"), "groups"))) {
            int start = (int) num(g, "start_offset_days", 0), days = (int) num(g, "days", 1);
            out.add(of("TourGroupID", str(g, "TourGroupID"), "Name", str(g, "Name"), "ClientID", str(g, "ClientID"),
                    "DateFrom", "/Date(" + day(start) + ")/", "DateTo", "/Date(" + day(start + days) + ")/"));
        }
        return out;
    }

    static JsonArray tourContacts(Store s, String groupId) {
        for (JsonObject g : objects(arr(obj(s.data, "tours"), "groups")))
            if (str(g, "TourGroupID").equals(groupId)) return arr(g, "contacts").deepCopy();
        throw error(404, "Unknown tour group " + groupId);
    }

    /** Milliseconds from "/Date(ms)/", plain milliseconds or yyyy-MM-dd. */
    static long millis(String s, long def) {
        if (s == null || s.isBlank()) return def;
        Matcher m = Pattern.compile("(-?\\d{9,})").matcher(s);
        if (m.find()) return Long.parseLong(m.group(1));
        try { return LocalDate.parse(s.trim()).atStartOfDay(ZONE).toEpochSecond() * 1000; } catch (Exception e) { throw error(400, "Bad date " + s); }
    }

    /** TourActivityInfo: prices and one availability per day, less the seats already sold on that day. */
    static JsonObject tourAvailability(Store s, String activityId, String from, String to) {
        JsonObject activity = null;
        for (JsonObject a : objects(arr(obj(s.data, "tours"), "activities"))) if (str(a, "ActivityID").equals(activityId)) activity = a;
        if (activity == null) throw error(404, "Unknown activity " + activityId);
        LocalDate d = Instant.ofEpochMilli(millis(from, day(0))).atZone(ZONE).toLocalDate();
        LocalDate end = Instant.ofEpochMilli(millis(to, day(7))).atZone(ZONE).toLocalDate();
        JsonArray avail = new JsonArray();
        for (int i = 0; !d.isAfter(end) && i < 62; d = d.plusDays(1), i++) {
            String avb = activityId + "-" + d.format(DateTimeFormatter.BASIC_ISO_DATE);
            int sold = 0;
            for (JsonObject o : s.orders.values())
                for (JsonObject li : objects(arr(o, "commerce_line_items")))
                    if (avb.equals(str(li, "avbid")))
                        sold += (int) (num(li, "adults", 0) + num(li, "youth", 0) + num(li, "children", 0));
            avail.add(of("AvbID", avb, "Date", "/Date(" + d.atStartOfDay(ZONE).toEpochSecond() * 1000 + ")/",
                    "AvailabilityActivityData", of("NonReserved", Math.max(0, (int) num(activity, "capacity", 0) - sold))));
        }
        return of("ActivityID", activityId, "activity", of("Prices", arr(activity, "Prices").deepCopy()), "availability", avail);
    }

    // ---------------------------------------------------------------- reports

    static String money(double amount, String cur) {
        return "ISK".equals(cur) ? String.format("%,.0f kr.", amount).replace(',', '.') : String.format("%.2f %s", amount / 100, cur);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Plain-text receipt of an order (used for emailed receipts). */
    static String receiptText(Store s, JsonObject o) {
        StringBuilder b = new StringBuilder(str(s.company, "label", "") + "\nPöntun #" + str(o, "sequence") + "\n");
        String cur = str(o, "preferred_currency_code", s.currency);
        for (JsonObject li : objects(arr(o, "commerce_line_items")))
            b.append(str(li, "quantity")).append(" x ").append(str(li, "line_item_label", "")).append("  ")
                    .append(money(num(obj(li, "commerce_total"), "amount", 0), cur)).append('\n');
        b.append("Samtals: ").append(money(num(obj(o, "commerce_order_total"), "amount", 0), cur)).append('\n');
        b.append("Þar af VSK: ").append(money(num(obj(o, "total_vat"), "amount", 0), cur)).append('\n');
        return b.toString();
    }

    /** EndOfDayReport {report (HTML), report_pos (text)} over the orders created and payments made in the window. */
    static JsonObject endOfDay(Store s, String channel, String start, String end) {
        long now = now();
        long from = start != null && !start.isEmpty() ? Long.parseLong(start) : LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond();
        long to = end != null && !end.isEmpty() ? Long.parseLong(end) : now;
        if (to < from) throw error(400, "end_date is before start_date");
        JsonObject ch = channel == null || channel.isEmpty() ? s.channels.get(0) : s.channel(channel);
        if (ch == null) throw error(404, "Unknown channel " + channel);
        String cu = str(ch, "uuid"), cur = s.currency;
        int orders = 0, paidOrders = 0;
        double sales = 0, vat = 0, discount = 0, open = 0;
        Map<String, double[]> products = new TreeMap<>(), methods = new TreeMap<>(), vatRates = new TreeMap<>();
        for (JsonObject o : s.orders.values()) {
            String oc = s.channel(str(o, "channel")) != null ? str(s.channel(str(o, "channel")), "uuid") : str(s.channels.get(0), "uuid");
            if (!cu.equals(oc)) continue;  // orders of no known channel count in the first channel
            long created = (long) num(o, "created", 0);
            double lines = 0;
            for (JsonObject li : objects(arr(o, "commerce_line_items"))) lines += num(obj(li, "commerce_total"), "amount", 0);
            double factor = lines > 0 ? num(obj(o, "commerce_order_total"), "amount", 0) / lines : 1;
            if (created >= from && created <= to && !arr(o, "commerce_line_items").isEmpty()) {
                orders++;
                if (bool(o, "paid_in_full")) paidOrders++; else open += num(obj(o, "balance"), "amount", 0);
                sales += num(obj(o, "commerce_order_total"), "amount", 0);
                vat += num(obj(o, "total_vat"), "amount", 0);
                discount += num(obj(o, "discount_total"), "amount", 0);
                for (JsonObject li : objects(arr(o, "commerce_line_items"))) {
                    double[] p = products.computeIfAbsent(str(li, "line_item_label", "?"), k -> new double[2]);
                    p[0] += num(li, "quantity", 0);
                    p[1] += num(obj(li, "commerce_total"), "amount", 0);
                    double r = num(obj(obj(li, "commerce_product"), "vat_definition_2"), "rate", 0), net = num(obj(li, "commerce_total"), "amount", 0) * factor;
                    double[] v = vatRates.computeIfAbsent(Math.round(r * 100) + "%", k -> new double[2]);
                    v[0] += net;
                    v[1] += net * r / (1 + r);
                }
            }
            for (JsonObject t : objects(arr(o, "payments"))) {
                long at = (long) num(t, "created", 0);
                if (at < from || at > to || !"success".equals(str(t, "status"))) continue;
                JsonObject m = s.paymentMethod(str(t, "instance_id"));
                String name = m != null ? str(m, "title") : str(t, "payment_method", "?");
                double[] p = methods.computeIfAbsent(name, k -> new double[2]);
                p[0]++;
                p[1] += s.convert(num(t, "amount", 0), str(t, "currency_code", cur), cur);
            }
        }
        double taken = 0;
        for (double[] p : methods.values()) taken += p[1];
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);
        String period = f.format(Instant.ofEpochSecond(from)) + " – " + f.format(Instant.ofEpochSecond(to));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dagsuppgjör</title></head><body>");
        StringBuilder t = new StringBuilder();
        h.append("<h1>Dagsuppgjör</h1><p>").append(esc(str(s.company, "label"))).append("<br>").append(esc(str(ch, "label")))
                .append("<br>").append(period).append("</p>");
        t.append("DAGSUPPGJÖR\n").append(str(s.company, "label")).append('\n').append(str(ch, "label")).append('\n').append(period).append("\n\n");
        String[][] summary = {{"Pantanir", String.valueOf(orders)}, {"Greiddar að fullu", String.valueOf(paidOrders)},
                {"Sala", money(sales, cur)}, {"Þar af VSK", money(Math.round(vat), cur)}, {"Afslættir", money(discount, cur)},
                {"Greitt", money(taken, cur)}, {"Ógreitt", money(open, cur)}};
        h.append("<table id=\"summary\">");
        for (String[] row : summary) {
            h.append("<tr><th>").append(row[0]).append("</th><td>").append(row[1]).append("</td></tr>");
            t.append(row[0]).append(": ").append(row[1]).append('\n');
        }
        h.append("</table>");
        section(h, t, "Greiðslur", "payments", methods, cur, "Fjöldi");
        section(h, t, "Vörur", "products", products, cur, "Magn");
        section(h, t, "VSK", "vat", vatRates, cur, null);
        h.append("</body></html>");
        return of("report", h.toString(), "report_pos", t.toString(), "channel", cu, "start_date", from, "end_date", to);
    }

    private static void section(StringBuilder h, StringBuilder t, String title, String id, Map<String, double[]> rows, String cur, String countLabel) {
        h.append("<h2>").append(title).append("</h2><table id=\"").append(id).append("\">");
        t.append('\n').append(title.toUpperCase()).append('\n');
        if (rows.isEmpty()) { h.append("<tr><td>—</td></tr>"); t.append("-\n"); }
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] v = e.getValue();
            String first = countLabel != null ? text(v[0]) : money(v[0], cur);
            String second = countLabel != null ? money(v[1], cur) : money(Math.round(v[1]), cur);
            h.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(first).append("</td><td>").append(second).append("</td></tr>");
            t.append(e.getKey()).append("  ").append(countLabel != null ? first + " stk  " : "af " + first + "  ").append(second).append('\n');
        }
        h.append("</table>");
    }

    /** The cloud functions (GoogleCloudFunctionsRestInterface), answered from the data and the store; null for other paths. */
    static JsonElement cloudFunction(Store s, BackendServer.Request r) {
        if (r.seg.length != 1) return null;
        switch (r.method + " " + r.seg[0]) {
            case "GET lookupVehicle": {
                JsonArray out = cars(s, r.q("licensePlate"));
                for (JsonObject c : objects(out)) {
                    c.addProperty("type", str(c, "make") + " " + str(c, "model") + " (" + str(c, "color") + ")");
                    c.addProperty("lastSeen", str(c, "lastSeen", ""));
                }
                return out;
            }
            case "GET lookupPrintJobs": {
                JsonArray out = new JsonArray();
                for (JsonObject job : objects(arr(s.data, "print_jobs")))
                    if (r.q("channel") == null || r.q("channel").equals(str(job, "Channel"))) out.add(job.deepCopy());
                return out;
            }
            case "POST getCustomerInfo": {
                String payer = str(r.json(), "fopId", "").replaceAll("[^0-9]", "");
                for (JsonObject c : objects(arr(s.data, "customers")))
                    if (payer.equals(str(c, "ssn")) || payer.equals(str(c, "phone")))
                        return of("success", true, "data", of("name", str(c, "name"), "email", str(c, "email"), "mobileNumber", str(c, "phone")));
                throw error(404, "No payer " + payer);
            }
            case "POST sendPeiPin": {
                // the PIN goes to the payer's phone: a new four-digit confirmation code each time
                s.peiCodes.put(digits(str(r.json(), "fopId", "")), String.valueOf(1000 + new java.util.Random().nextInt(9000)));
                return of("success", true, "message", "PIN sent");
            }
            case "GET getRandomGiftcardCode": return of("code", newGiftcard(s, null));
            case "GET getDeviceSettings": {
                JsonObject settings = obj(obj(s.data, "device_settings"), r.q("serialNumber"));
                return settings != null ? settings.deepCopy() : of("booleanDeviceSettings", new JsonArray(), "stringDeviceSettings", new JsonArray());
            }
            case "POST postDataEvent": {
                JsonObject event = r.json();
                // a payment transaction that reached no order (its screen had gone) is booked on its order now
                if ("PaymentTransaction".equals(str(event, "entityType")))
                    s.createPayment(JsonParser.parseString(str(event, "entity")).getAsJsonObject(), str(event, "channel"));
                s.deviceLogs.add(event);
                return of("success", true, "messageId", String.valueOf(s.deviceLogs.size()));
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- coupons

    /**
     * CouponRedeemedOrderReference: what the coupon with this code does to each line item sent
     * ("discountPercent", "totalPrice", the item's new unit price, or "none"). An unknown code, or a coupon
     * that covers no item of the order, is refused: success false with a title and message and no line items.
     */
    static JsonObject couponRedemptions(Store s, String organization, String code, JsonObject order) {
        if (organization != null && !organization.isEmpty() && !organization.equals(str(s.company, "uuid")))
            throw error(404, "Unknown organization " + organization);
        JsonObject coupon = null;
        for (JsonObject c : objects(arr(s.data, "coupons"))) if (code != null && str(c, "code").equalsIgnoreCase(code.trim())) coupon = c;
        if (coupon == null) return of("success", false, "title", "Unknown coupon", "message", "No coupon has the code " + code);
        JsonArray lines = new JsonArray();
        int applied = 0;
        for (JsonObject li : objects(arr(order, "lineItems"))) {
            JsonObject p = s.productByUuid(str(li, "product"));
            boolean covered = p != null && !bool(p, "exclude_discounts") && covers(coupon, p);
            String apply = covered ? str(coupon, "apply") : "none";
            JsonObject out = of("uuid", str(li, "uuid"), "apply", apply);
            if (apply.equals("discountPercent")) out.addProperty("discountPercent", (int) num(coupon, "discount_percent", 0));
            if (apply.equals("totalPrice")) out.add("totalPrice", number(num(coupon, "total_price", 0)));
            lines.add(out);
            if (covered) applied++;
        }
        if (applied == 0)
            return of("success", false, "title", "Coupon not applicable", "message", str(coupon, "label") + " applies to no item of this order");
        JsonObject r = of("success", true, "title", "Coupon redeemed", "message", str(coupon, "label") + " applied to " + applied + " item(s)");
        r.add("lineItems", lines);
        return r;
    }

    /** A coupon covers a product named by SKU or in one of its categories. */
    private static boolean covers(JsonObject coupon, JsonObject product) {
        for (JsonElement e : arr(coupon, "skus")) if (e.getAsString().equals(str(product, "sku"))) return true;
        for (JsonObject pc : objects(arr(product, "product_categories")))
            for (JsonElement e : arr(coupon, "categories")) if (e.getAsInt() == pc.get("tid").getAsInt()) return true;
        return false;
    }
}
