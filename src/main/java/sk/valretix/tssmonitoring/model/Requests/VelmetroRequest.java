/*
 * Request body that ties a unit to a currency, price, product, quantity with its quantity id,
 * address, two timestamps and an is_full integer. Four further string fields are fixed to empty
 * values.
 */
package sk.valretix.tssmonitoring.model.Requests;

import com.google.gson.annotations.SerializedName;

public class VelmetroRequest {

    @SerializedName("fk_currency_id")
    private String currencyId;

    @SerializedName("price")
    private String price;

    @SerializedName(value = "fk_product_id")
    private String productId;

    @SerializedName(value = "quantity")
    private String quantity;

    @SerializedName(value = "fk_quantity_id")
    private String quantityId;

    @SerializedName(value = "fk_unit_id")
    private String unitId;

    @SerializedName(value = "adresse")
    private String address;

    @SerializedName(value = "liters")
    private String liters;

    @SerializedName(value = "percents")
    private String percents;

    @SerializedName(value = "vat_rate")
    private String vatRate;

    @SerializedName(value = "price_without_vat")
    private String priceWithoutVat;

    @SerializedName(value = "date_timestamp")
    private String dateTimestamp;

    @SerializedName(value = "date_timestamp_cost")
    private String dateTimestampCost;

    @SerializedName(value = "is_full")
    private Integer isFull;

    /**
     * Parameter order differs from field order. unitId comes first, dateTime fills date_timestamp,
     * and dateFuel fills date_timestamp_cost, so passing the two dates in the wrong order swaps
     * those keys.
     */
    public VelmetroRequest(String unitId, String currencyId, String dateTime, String dateFuel,  String price, String productId,
                           String quantity, String quantityId, String address, Integer isFull) {

        this.currencyId = currencyId;
        this.price = price;
        this.productId = productId;
        this.quantity = quantity;
        this.quantityId = quantityId;
        this.unitId = unitId;
        this.address = address;

        // These four fields are always empty strings, so they are sent as "" rather than left
        // null.
        this.liters = "";
        this.percents = "";
        this.vatRate = "";
        this.priceWithoutVat = "";

        this.dateTimestamp = dateTime;
        this.dateTimestampCost = dateFuel;

        this.isFull = isFull;
    }
}
