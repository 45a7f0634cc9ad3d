/*
 * A module comes from one of two sources. Gson reads it from JSON, filling id, native_module,
 * title, type, url and icon, or code builds it locally with the constructor, giving a title, an
 * icon resource id and an Intent. Gson ignores the constructor and sets fields directly. The two
 * sources fill different fields, so callers have to handle either set being null.
 */
package sk.valretix.tssmonitoring.model.UserInfo;

import android.content.Intent;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds information about a module, identified by module_id
 */
public class Module implements Serializable {

    @Expose
    @SerializedName("module_id")
    private String id;

    @SerializedName("native_module")
    private String nativeModule;

    /**
     * No annotation, so Gson maps it from the plain "title" key.
     */
    private String title;

    private String type;

    private String url;

    private String icon;

    private Integer iconId;

    /**
     * Set only by the constructor or setIntent, never from JSON in the shown code.
     */
    private Intent intent;

    /**
     * Leaves id, nativeModule, type, url and icon null.
     */
    public Module(String title, Integer iconId, Intent intent) {
        this.title = title;
        this.iconId = iconId;
        this.intent = intent;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getNativeModule() {
        return nativeModule;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Module{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", iconId=" + iconId +
                ", intent=" + intent +
                '}';
    }
}
