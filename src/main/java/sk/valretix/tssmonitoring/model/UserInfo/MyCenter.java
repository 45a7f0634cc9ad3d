/*
 * Flattened center node built by User.processGroup and not read from JSON. fullName joins the
 * names of all ancestors with " // ", and hierarchyNumber is the depth, counting from 0 at the
 * top. isEnabled starts true and changes only through setEnabled.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import java.io.Serializable;

public class MyCenter implements Serializable {

    private String id;

    private String name;

    private String fullName;

    /**
     * Depth in the group tree: 0 for a top-level entry, one more for each level of nesting.
     */
    private Integer hierarchyNumber;

    private boolean isEnabled = true;

    public MyCenter(String id, String name, String fullName, Integer hierarchyNumber) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
        this.hierarchyNumber = hierarchyNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getHierarchyNumber() {
        return hierarchyNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        return "MyCenter{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", hierarchyNumber=" + hierarchyNumber +
                ", isEnabled=" + isEnabled +
                '}';
    }

}
