/*
 * Carries the fk_product_id of one unit as productId; Data holds a list of these.
 */
package sk.valretix.tssmonitoring.model.UnitInformation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UnitsInfo implements Serializable {

    /**
     * An explicit value keeps earlier serialized instances readable after the class is recompiled
     * or changed compatibly.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("fk_product_id")
    private String productId;

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "UnitsInfo{" +
                "productId='" + productId + '\'' +
                '}';
    }
}
