// Stand-in for the app's backend server, which can't be had here: fuel entries ("velmetro") and
// their pick lists, unit information, and tacho / motohour corrections.
package backend;

import com.google.gson.*;

import java.util.*;

final class VelmetroApi {

    private final Store store;

    VelmetroApi(Store store) {
        this.store = store;
    }

    /** GET fuelings/index/{unitId}?page=&limit= -> the unit's fuelings, newest first. */
    JsonElement fuelings(Call c) {
        String unitId = Json.str(store.unitFor(c.user, c.id), "fk_unit_id");
        List<JsonObject> list = Json.objects(store.fuelings);
        list.removeIf(f -> !unitId.equals(Json.str(f, "unit")));
        list.sort(Comparator.comparingLong((JsonObject f) -> store.epoch(Json.str(f, "time"))).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject f : c.page(list)) {
            array.add(Json.obj("pk_fuel_cards_data_id", Json.str(f, "id"), "fk_unit_id", unitId,
                    "products_lang_title", Store.localized(Json.find(store.products, "id", Json.str(f, "product")), "title", c.lang()),
                    "price", Json.num(f, "price"),
                    "currencys_shortcut", Json.str(Json.find(store.currencies, "id", Json.str(f, "currency")), "shortcut"),
                    "quantity", Json.num(f, "quantity"),
                    "quantitys_shortcut", Json.str(Json.find(store.quantities, "id", Json.str(f, "quantity_unit")), "shortcut"),
                    "date_timestamp_ts", String.valueOf(store.epoch(Json.str(f, "time"))),
                    "adresse", Json.str(f, "address"), "is_full", f.get("is_full").getAsInt()));
        }
        return array;
    }

    /**
     * POST fuelings/create (VelmetroRequest). A refused entry answers status code 1 with
     * data {"error": ...}, since the app takes status code 0 as success.
     */
    JsonElement createFueling(Call c) {
        c.require("Velmetro");
        JsonObject unit = store.unitFor(c.user, c.required("fk_unit_id"));
        JsonObject currency = Json.find(store.currencies, "id", c.param("fk_currency_id"));
        JsonObject product = Json.find(store.products, "id", c.param("fk_product_id"));
        JsonObject quantityUnit = Json.find(store.quantities, "id", c.param("fk_quantity_id"));
        Double price = Json.number(c.param("price"));
        Double quantity = Json.number(c.param("quantity"));
        Long time = store.parseAppTime(c.param("date_timestamp"));
        if (time == null) time = store.parseAppTime(c.param("date_timestamp_cost"));
        if (currency == null) throw ApiError.rejected("Unknown currency.");
        if (product == null) throw ApiError.rejected("Unknown product.");
        if (quantityUnit == null) throw ApiError.rejected("Unknown quantity unit.");
        if (price == null || price < 0) throw ApiError.rejected("The price must be a number.");
        if (quantity == null || quantity <= 0) throw ApiError.rejected("The quantity must be a positive number.");
        if (time == null) throw ApiError.rejected("Unreadable date_timestamp.");
        store.fuelings.add(Json.obj("id", Store.nextId(store.fuelings, "id"), "unit", Json.str(unit, "fk_unit_id"),
                "product", Json.str(product, "id"), "currency", Json.str(currency, "id"),
                "quantity_unit", Json.str(quantityUnit, "id"), "price", price, "quantity", quantity,
                "time", store.local(time), "address", c.param("adresse"), "is_full", c.flag("is_full", false) ? 1 : 0));
        return JsonNull.INSTANCE;
    }

    /** GET currencies/index?lang= */
    JsonElement currencies(Call c) {
        return catalog(store.currencies, "pk_currency_id", "currencys_lang", c.lang());
    }

    /** GET products/index?lang= */
    JsonElement products(Call c) {
        return catalog(store.products, "pk_product_id", "products_lang", c.lang());
    }

    /** GET quantities/index?lang= */
    JsonElement quantities(Call c) {
        return catalog(store.quantities, "pk_quantity_id", "quantitys_lang", c.lang());
    }

    /** Items as {pk_x_id, shortcut, title, x_lang: {title}}; the app reads the nested title. */
    private static JsonArray catalog(JsonArray items, String idKey, String langKey, String lang) {
        JsonArray array = new JsonArray();
        for (JsonObject item : Json.objects(items)) {
            String title = Store.localized(item, "title", lang);
            array.add(Json.obj(idKey, Json.str(item, "id"), "shortcut", Json.str(item, "shortcut"),
                    "title", title, langKey, Json.obj("title", title)));
        }
        return array;
    }

    /** POST units/information {id: unitId}; a unit without a product has no units_info row. */
    JsonElement unitInformation(Call c) {
        JsonObject unit = store.unitFor(c.user, c.required("id"));
        JsonObject info = Store.info(unit);
        JsonArray unitsInfo = new JsonArray();
        if (info.has("fk_product_id")) unitsInfo.add(Json.obj("fk_unit_id", Json.str(unit, "fk_unit_id"), "fk_product_id", Json.str(info, "fk_product_id")));
        JsonArray settings = new JsonArray();
        settings.add(Json.obj("report_settings", Json.obj("drivebook", Json.obj("motohours", info.get("motohours_report").getAsBoolean()))));
        return Json.obj("units_info", unitsInfo, "has_cantacho", info.get("has_cantacho").getAsBoolean(), "gps_unit_settings", settings);
    }

    /** POST corrections/tacho {correction_tacho, correction_gps_reset, correction_offset, correction_timestamp, fk_unit_id}. */
    JsonElement tachoCorrection(Call c) {
        c.require("Correction");
        return correct(c, "correction_tacho", "tacho", "MISSING_TACHO_DATA", "BAD_TACHO");
    }

    /** POST corrections/moto {correction_moto, correction_timestamp, fk_unit_id}. */
    JsonElement motoCorrection(Call c) {
        c.require("MotoCorrection");
        return correct(c, "correction_moto", "motohours", "MISSING_MOTO_DATA", "BAD_MOTO");
    }

    /**
     * Checks a new counter value against the unit: not while driving, only where the unit keeps
     * that counter, not below its current value, and not older than its last correction. An
     * accepted one becomes the unit's value and its last correction time.
     */
    private JsonElement correct(Call c, String valueKey, String counterKey, String missing, String tooLow) {
        JsonObject unit = store.unitFor(c.user, c.required("fk_unit_id"));
        JsonObject info = Store.info(unit);
        Double value = Json.number(c.param(valueKey));
        Long time = store.parseAppTime(c.param("correction_timestamp"));
        String last = Json.str(info, "last_correction");
        if ("1".equals(Json.str(unit, "IGN"))) return Json.error("CAR_IN_DRIVE");
        if (Json.num(info, counterKey) == null) return Json.error(missing);
        if (value == null || value < Json.num(info, counterKey)) return Json.error(tooLow);
        if (time == null) return Json.error("BAD_TIMESTAMP");
        if (last != null && time < store.epoch(last)) return Json.error("CORRECTION_NOT_LAST");
        info.addProperty(counterKey, value);
        info.addProperty("last_correction", store.local(time));
        return JsonNull.INSTANCE;
    }
}
