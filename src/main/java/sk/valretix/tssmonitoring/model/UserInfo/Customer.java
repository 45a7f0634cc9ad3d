/*
 * Gson model of a customer with its id and name and the Center trees listed under "data". Those
 * nested centers follow the same recursive structure that Center itself defines. The data field
 * stays null when the key is missing.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @Expose
    @SerializedName("fk_customer_id")
    private String customerId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("data")
    private List<Center> data = null;

    public String getCustomerId() {
        return customerId;
    }

    public List<Center> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setData(List<Center> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Customer{" +
                "customerId='" + customerId + '\'' +
                ", name='" + name + '\'' +
                ", data=" + data +
                '}';
    }

}
