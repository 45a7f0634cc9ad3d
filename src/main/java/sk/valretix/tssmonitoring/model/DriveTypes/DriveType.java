/*
 * Models a drive type. @SerializedName maps the JSON keys pk_drive_custom_type_id, fk_customer_id
 * and is_private onto Id, customerId and isPrivate.
 */
package sk.valretix.tssmonitoring.model.DriveTypes;

import com.google.gson.annotations.SerializedName;

public class DriveType {

    /**
     * A default Gson leaves null fields out when serializing, so an unset Id does not appear in
     * the JSON.
     */
    @SerializedName("pk_drive_custom_type_id")
    private String Id = null;

    private String color;

    private String title;

    private String note;

    @SerializedName("fk_customer_id")
    private String customerId;

    @SerializedName("is_private")
    private boolean isPrivate;

    /**
     * Marks the type private; Id stays null until setId is called.
     */
    public DriveType(String title, String note, String customerId){
        this.title = title;
        this.note = note;
        this.customerId = customerId;
        this.isPrivate = true;
    }

    /**
     * Sets only the title; note, customerId and Id stay null, and isPrivate stays false.
     */
    public DriveType(String title){
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id){
        this.Id = id;
    }

    @Override
    public String toString() {
        return "DriveType{" +
                "Id='" + Id + '\'' +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                ", note='" + note + '\'' +
                ", customerId='" + customerId + '\'' +
                ", isPrivate=" + isPrivate +
                '}';
    }
}
