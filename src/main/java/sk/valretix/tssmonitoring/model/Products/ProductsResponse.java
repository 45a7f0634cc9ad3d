/*
 * Carries a status and the list of Product entries from a product listing. data stays null when
 * the JSON has no data key.
 */
package sk.valretix.tssmonitoring.model.Products;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class ProductsResponse {

    private Status status;
    private List<Product> data = null;

    public List<Product> getData() {
        return data;
    }

    public Status getStatus() { return status; }

    @Override
    public String toString() {
        return "ProductsResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
