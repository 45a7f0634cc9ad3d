/*
 * Top-level wrapper whose only content is a ProductsResponse under the key response.
 */
package sk.valretix.tssmonitoring.model.Products;

public class Products {

    private ProductsResponse response;

    public ProductsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Products{" +
                "response=" + response +
                '}';
    }
}
