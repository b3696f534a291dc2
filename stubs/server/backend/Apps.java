// Stand-in for the app's back end, which can't be had: the installed web apps. Each app's logic is a script that
// LiquidCore's MicroService runs on the device; that runtime can't be had here, so the app logic URL plays the
// script's part (the MicroService stand-in passes the app's events to it) and the app's pages are served here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.J.*;

final class Apps {
    private Apps() {}

    /**
     * The app logic (GET: the events the script emits when it starts; POST {event, payload}: the events it answers
     * with): renderPOSFragment gives the fragment's page, renderDocument the document type's HTML for the order.
     */
    static JsonArray logic(Store s, BackendServer.Request r) {
        JsonArray out = new JsonArray();
        if (r.method.equals("GET")) {
            if (r.seg[0].equals("appLogic") && app(s, r.q("appUUID")) == null) throw error(404, "Unknown app " + r.q("appUUID"));
            out.add(of("event", "ready", "payload", new JsonObject()));
            return out;
        }
        JsonObject req = r.json(), payload = obj(req, "payload");
        if (payload == null) throw error(400, "An event needs a payload");
        String namespace = str(payload, "namespace");
        if ("renderPOSFragment".equals(str(req, "event"))) {
            JsonObject app = appOf(s, "posFragments", namespace);
            if (app == null) return out;
            String url = r.base + "apps/" + str(app, "uuid") + "/" + namespace + "?organization=" + str(payload, "organization_uuid")
                    + "&channel=" + str(payload, "channel_uuid") + "&location=" + str(payload, "location_uuid");
            out.add(of("event", "posFragmentRendered", "payload", of("type", "url", "url", url)));
        } else if ("renderDocument".equals(str(req, "event"))) {
            JsonObject app = appOf(s, "documentTypes", namespace);
            if (app == null) return out;
            String title = null;
            for (JsonObject d : objects(arr(obj(app, "defines"), "documentTypes"))) if (namespace.equals(str(d, "namespace"))) title = str(d, "title");
            JsonObject order = JsonParser.parseString(str(payload, "order", "{}")).getAsJsonObject();
            StringBuilder html = new StringBuilder("<h1>" + title + "</h1><p>" + str(order, "uuid", "") + "</p>");
            for (JsonObject li : objects(arr(order, "commerce_line_items")))
                html.append("<p>").append(str(li, "quantity", "1")).append(" x ").append(str(li, "line_item_label", "")).append("</p>");
            JsonObject total = obj(order, "commerce_order_total");
            if (total != null) html.append("<p>").append(str(total, "amount", "0")).append(" ").append(str(total, "currency_code", "")).append("</p>");
            out.add(of("event", "documentRendered", "payload", of("html", html.toString())));
        }
        return out;
    }

    /** The pages of the apps: a POS fragment's page, an item's schedule page, the companion page. */
    static String page(Store s, BackendServer.Request r) {
        if (r.seg[0].equals("apps") && r.seg.length == 3) {
            JsonObject app = app(s, r.seg[1]);
            if (app == null || appOf(s, "posFragments", r.seg[2]) != app) return null;
            return "<html><body><h1>" + str(app, "name") + "</h1></body></html>";
        }
        if (r.seg[0].equals("schedule") && r.seg.length == 1) {
            JsonObject product = s.productByUuid(r.q("item"));
            if (product == null) return null;
            return "<html><body><h1>" + str(product, "title") + "</h1></body></html>";
        }
        if (r.seg[0].equals("companion") && r.seg.length >= 3 && r.seg[1].equals(str(s.company, "uuid")))
            return "<html><body><h1>" + str(s.company, "label") + "</h1></body></html>";
        return null;
    }

    private static JsonObject app(Store s, String uuid) {
        for (JsonObject installed : s.installedApps) if (str(obj(installed, "app"), "uuid", "").equals(uuid)) return obj(installed, "app");
        return null;
    }

    /** The app whose defines name the namespace among the given kind (posFragments or documentTypes). */
    private static JsonObject appOf(Store s, String kind, String namespace) {
        for (JsonObject installed : s.installedApps) {
            JsonObject app = obj(installed, "app");
            for (JsonElement d : arr(obj(app, "defines"), kind))
                if (namespace != null && namespace.equals(str(d.getAsJsonObject(), "namespace"))) return app;
        }
        return null;
    }
}
