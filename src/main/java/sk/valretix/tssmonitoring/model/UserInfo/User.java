/*
 * Gson model of the logged-in user, with permissions, log levels, modules and a tree of groups.
 * processGroups must be called after parsing. It walks the groups tree depth first and replaces
 * centerAndGroups with a flat list of new MyCenter and Group entries, each with its full path name
 * and depth. Until then centerAndGroups is empty, so getOnlyCenters and getOnlyGroups, which
 * filter that list and keep its order, return empty lists. The centers field is separate and is
 * set only through setCenters.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

/**
 * Class holding all information about user
 */
public class User implements Serializable {

    @SerializedName("pk_user_id")
    private String userId;

    private String username;

    private String name;

    @SerializedName("fk_customer_id")
    private String customerId;

    @SerializedName("reset_on_login")
    private String resetPassword;

    @SerializedName("permissions_app")
    private Set<Permission> permissions;

    @SerializedName("log_levels_app")
    private Set<LogLevel> logLevels;

    private Integer badge;

    @SerializedName("language_shortcut")
    private String languageShortcut;

    @SerializedName("modules_app")
    private List<Module> modules;

    @SerializedName("module_id_autoopen_app")
    private String moduleAutoOpenId;

    private List<Group> groups;

    private List<MyCenter> centers;

    /**
     * Public and not mapped from any key seen in this class. It holds MyCenter and Group objects
     * mixed together in tree pre-order.
     */
    public List<Object> centerAndGroups = new ArrayList<>();

    /**
     * Emits the node first and then each child, depth first. Children receive this node's full
     * name as prefix and its depth as their starting depth. For example, customer group A with
     * center child B gives [Group A, "A", 0] and then [MyCenter B, "A // B", 1].
     */
    private List<Object> processGroup(Integer hierarchyNumber, String prefix, Group group) {
        String newFullNameGroup;
        if (prefix.isEmpty()) {
            newFullNameGroup = group.getName();
        } else {
            newFullNameGroup = prefix + " // " + group.getName();
        }

        // CENTER nodes become MyCenter entries and every other type becomes a new Group built from
        // the same four values. Both branches recurse in the same way.
        if (group.getType() == GroupType.CENTER) {
            List<Object> listofGroupAndCenters =  new ArrayList<>(Collections.singletonList(new MyCenter(
                    group.getId(),
                    group.getName(),
                    newFullNameGroup,
                    hierarchyNumber + 1)));
            if (group.getGroups() != null) {
                for (Group innerGroup : group.getGroups()) {
                    listofGroupAndCenters.addAll(processGroup(hierarchyNumber + 1, newFullNameGroup, innerGroup));
                }
            }
            return listofGroupAndCenters;
        } else {
            List<Object> listofGroupAndCenters = new ArrayList<>(Collections.singletonList(new Group(
                    group.getId(),
                    group.getName(),
                    newFullNameGroup,
                    hierarchyNumber + 1)));
            if (group.getGroups() != null) {
                for (Group innerGroup : group.getGroups()) {
                    listofGroupAndCenters.addAll(processGroup(hierarchyNumber + 1, newFullNameGroup, innerGroup));
                }
            }
            return listofGroupAndCenters;
        }
    }

    public List<MyCenter> getOnlyCenters() {
        List<MyCenter> onlyCenters = new ArrayList<>();

        for (Object item : centerAndGroups) {
            if (item instanceof MyCenter) {
                onlyCenters.add((MyCenter) item);
            }
        }
        return onlyCenters;
    }

    public List<Group> getOnlyGroups() {
        List<Group> onlyGroups = new ArrayList<>();

        for (Object item : centerAndGroups) {
            if (item instanceof Group) {
                onlyGroups.add((Group) item);
            }
        }
        return onlyGroups;
    }

    /**
     * Starts at depth -1 with an empty prefix, so top-level entries get depth 0 and no separator.
     * When groups is null or empty, the result is an empty list.
     */
    public void processGroups() {
        List<Object> listOfGroups = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            for (Group group : groups) {
                listOfGroups.addAll(processGroup(-1, "", group));
            }
        }
        centerAndGroups = listOfGroups;
    }

    public Integer getBadge() {
        return badge;
    }

    public List<Object> getCenterAndGroups() {
        return centerAndGroups;
    }

    public List<MyCenter> getCenters() {
        return centers;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getLanguageShortcut() {
        return languageShortcut;
    }

    public Set<LogLevel> getLogLevels() {
        return logLevels;
    }

    public String getModuleAutoOpenId() {
        return moduleAutoOpenId;
    }

    public List<Module> getModules() {
        return modules;
    }

    public String getName() {
        return name;
    }

    public Set<Permission> getPermissions() {
        return permissions;
    }

    public String getResetPassword() {
        return resetPassword;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    /**
     * Fills only centers. centerAndGroups and getOnlyCenters come from processGroups alone.
     */
    public void setCenters(List<MyCenter> centers) {
        this.centers = centers;
    }

    @Override
    public String toString() {
        return "User{" +
                "username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", customerId='" + customerId + '\'' +
                ", resetPassword='" + resetPassword + '\'' +
                ", permissions=" + permissions +
                ", logLevels=" + logLevels +
                ", badge=" + badge +
                ", modules=" + modules +
                ", moduleAutoOpenId='" + moduleAutoOpenId + '\'' +
                ", groups=" + groups +
                ", centers=" + centers +
                '}';
    }

}
