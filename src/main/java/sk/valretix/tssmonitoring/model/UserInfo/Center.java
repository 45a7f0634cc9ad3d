package sk.valretix.tssmonitoring.model.UserInfo;

import java.util.List;

import x6.a_2;
import x6.c_2;

/**
 * Center node whose data list holds child centers of the same type. The tree can therefore nest to
 * any depth.
 */
public class Center {

    @a_2
    @c_2("fk_center_id")
    private String centerId;

    @a_2
    @c_2("name")
    private String name;

    /**
     * Null until the response carries a data list or setData is called.
     */
    @a_2
    @c_2("data")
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
