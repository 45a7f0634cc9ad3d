package sk.valretix.tssmonitoring.model.UserInfo;

import java.util.List;

import x6.a_2;
import x6.c_2;

/**
 * Customer node. Its data list holds Center objects, not Customer objects, so children are always
 * centers.
 */
public class Customer {

    @a_2
    @c_2("fk_customer_id")
    private String customerId;

    @a_2
    @c_2("name")
    private String name;

    /**
     * Null until the response carries a data list or setData is called.
     */
    @a_2
    @c_2("data")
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
