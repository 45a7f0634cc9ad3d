/*
 * Gson model of a center tree. Each Center holds its id and name plus child centers under "data",
 * which is null when the key is missing. The @Expose marks only take effect when Gson is built to
 * exclude fields without that annotation.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Center {

    @Expose
    @SerializedName("fk_center_id")
    private String centerId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("data")
    private List<Center> data = null;

    public String getCenterId() {
        return centerId;
    }

    public List<Center> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setData(List<Center> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Center{" +
                "centerId='" + centerId + '\'' +
                ", name='" + name + '\'' +
                ", data=" + data +
                '}';
    }

}
