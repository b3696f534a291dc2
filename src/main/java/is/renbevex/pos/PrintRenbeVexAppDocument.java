/*
 * Prints an app-defined document by rendering it in a LiquidCore MicroService. On trigger it
 * serializes the order to JSON with Gson and starts a service from a server URI. When the service
 * emits "ready", the order JSON and the document type's namespace are sent as "renderDocument".
 * When "documentRendered" returns non-empty HTML, a PrintEvent with that HTML is posted on the
 * EventBus for each printer device in MainActivity. Errors are reported to Bugsnag.
 */
package is.renbevex.pos;

import android.content.Context;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.liquidplayer.service.MicroService;

class PrintRenbeVexAppDocument extends OrderOption {
    /**
     * Supplies the title, description and namespace, so one class can serve every app document
     * type.
     */
    RenbeVexAppDocumentType mRenbeVexAppDocumentType;
    PrintRenbeVexAppDocument(Context c, CommerceOrderResponse o, RenbeVexAppDocumentType documentType) {
        super(c, o, null);
        mRenbeVexAppDocumentType = documentType;
    }

    @Override
    String getName() {
        return mRenbeVexAppDocumentType.getTitle();
    }

    @Override
    String getDescription() {
        return mRenbeVexAppDocumentType.getDescription();
    }

    @Override
    void onTrigger() {
        final Gson gson = new GsonBuilder().create();
        // The order is serialized once, at trigger time, and the local name shadows the order
        // field; later changes to the order do not reach the rendered document.
        final String order = gson.toJson(this.order);

        try {
            // Runs when the service emits "ready", so the render request is sent only after the
            // service has loaded.
            final MicroService.EventListener readyListener = new MicroService.EventListener() {
                @Override
                public void onEvent(MicroService service, String event, JSONObject payload) {
                    try {
                        final JSONObject renderDocumentPayload = new JSONObject();
                        // The order goes in as a JSON string nested inside the payload, not as a
                        // nested object.
                        renderDocumentPayload.put("order", order);
                        renderDocumentPayload.put("namespace", mRenbeVexAppDocumentType.getNamespace());
                        service.emit("renderDocument", renderDocumentPayload);
                    } catch (Exception e) {
                        Bugsnag.notify(e);
                        EventBus.getDefault().post(new ToastyMessageEvent("info",e.getMessage()));
                    }
                }
            };

            // The URI comes from Globals.getServerAddress; a malformed result throws
            // URISyntaxException, which falls through to the outer catch.
            final MicroService service = new MicroService(mContext,
                    new URI(Globals.getServerAddress("https://functions.example/") + "applicationLogic?appUUID=APP_UUID_PLACEHOLDER&version=dev"),
                    new MicroService.ServiceStartListener() {
                @Override
                public void onStart(MicroService service) {
                    // Both listeners are added in onStart, so they exist before the service can
                    // emit "ready" or "documentRendered".
                    service.addEventListener("ready", readyListener);
                    service.addEventListener("documentRendered", new MicroService.EventListener() {
                        @Override
                        public void onEvent(MicroService service, String event, JSONObject payload) {
                            try {
                                // getString throws when "html" is missing; the catch below reports
                                // that to Bugsnag and nothing is printed.
                                final String html = payload.getString("html");

                                // Rejects empty output and the literal string "null" as well as a
                                // Java null.
                                if (html != null && !html.isEmpty() && !html.equals("null")) {
                                    final List<String> receiptContent = new ArrayList<>();
                                    // The whole rendered HTML is sent as one markup entry.
                                    receiptContent.add(html);

                                    if (MainActivity.mDevices != null && MainActivity.mDevices.size() > 0) {
                                        for (Map.Entry<String, CommonDevice> d : MainActivity.mDevices.entrySet()) {
                                            // print the document on each printer device
                                            if (d.getValue().getId() != null && d.getValue().isPrinter()) {
                                                // Non-printer devices and devices with a null id are
                                                // skipped; each printer gets its own event carrying
                                                // the same content list.
                                                EventBus.getDefault().post(new PrintEvent("onPrintDocument", d.getValue().getId(), receiptContent));
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Bugsnag.notify(e);
                            }
                        }
                    });
                }
            });

            // Nothing is printed until the service starts and emits "ready"; this method returns
            // before then.
            service.start();
        } catch (Exception e) {
            // Covers construction failures such as a bad URI. These are reported to Bugsnag only,
            // with no toast.
            Bugsnag.notify(e);
        }
    }

    @Override
    boolean isAvailable() {
        return true;
    }
}
