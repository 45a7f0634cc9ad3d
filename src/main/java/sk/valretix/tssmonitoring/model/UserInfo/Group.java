package sk.valretix.tssmonitoring.model.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the user's tree of centers and customers as the server sends it, and, built by
 * User.processGroup, one flattened customer row with its full name and depth.
 */
public class Group implements Serializable {

    private String id;

    private String name;

    private GroupType type;

    private List<Group> groups;

    private String fullName;

    private Integer hierarchyNumber;

    private boolean isEnabled = true;

    public Group(String id, String name, String fullName, Integer hierarchyNumber) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
        this.hierarchyNumber = hierarchyNumber;
    }

    public List<Group> getGroups() {
        return groups;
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

    public GroupType getType() {
        return type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        return "Group{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", type=" + type +
                ", fullName='" + fullName + '\'' + ", hierarchyNumber=" + hierarchyNumber + '}';
    }

}
