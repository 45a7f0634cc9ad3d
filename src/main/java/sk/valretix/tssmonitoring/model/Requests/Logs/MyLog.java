/*
 * One log entry, stored through LogDao_Impl and sent inside LogsRequest: time, level, category,
 * message, and an optional comment, payload type and payload. Category is serialized under the key
 * class and payloadType under payload_type. The public id is set by no constructor, so it stays 0
 * until LogDao_Impl assigns the stored value after a read.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import sk.valretix.tssmonitoring.descriptors.LogCategoryDescriptor;
import sk.valretix.tssmonitoring.descriptors.LogLevelDescriptor;

public class MyLog {

    /**
     * LogDao_Impl inserts 0 here as NULL, fills this field after every read, and deletes rows by
     * it.
     */
    public long id;

    private @Nullable Double time;
    /**
     * NonNull on level and category is an annotation only. Nothing in this class checks it, and
     * the DAO passes in whatever Converters returns.
     */
    @NonNull private LogLevelDescriptor level;
    @NonNull @SerializedName(value = "class") private LogCategoryDescriptor category;
    private String message;
    @Nullable private String comment;
    @Nullable @SerializedName(value = "payload_type") private String payloadType;
    @Nullable private String payload;


    public MyLog(@Nullable Double time,
                 @NonNull LogLevelDescriptor level,
                 @NonNull LogCategoryDescriptor category,
                 String message,
                 @Nullable String comment,
                 @Nullable String payloadType,
                 @Nullable String payload) {
        this.time = time;
        this.level = level;
        this.category = category;
        this.message = message;
        this.comment = comment;
        this.payloadType = payloadType;
        this.payload = payload;
    }

    /**
     * Short form: comment, payload type and payload are all null.
     */
    public MyLog(@Nullable Double time,
                 @NonNull LogLevelDescriptor level,
                 @NonNull LogCategoryDescriptor category,
                 String message) {
        this(time, level, category, message, null, null, null);
    }

    /**
     * Six-argument form: the fifth argument is the comment and the sixth the payload, with
     * payloadType left null. The seven-argument form instead puts payloadType between those two,
     * so arguments shift when switching forms.
     */
    public MyLog(@Nullable Double time,
                 @NonNull LogLevelDescriptor level,
                 @NonNull LogCategoryDescriptor category,
                 String message,
                 @Nullable String comment,
                 @Nullable String payload) {
        this(time, level, category, message, comment, null, payload);
    }

    public LogCategoryDescriptor getCategory() {
        return category;
    }

    @Nullable public String getComment() {
        return comment;
    }

    public LogLevelDescriptor getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    @Nullable public String getPayload() {
        return payload;
    }

    @Nullable public String getPayloadType() {
        return payloadType;
    }

    @Nullable public Double getTime() {
        return time;
    }

    @NonNull
    @Override
    public String toString() {
        return "MyLog{" +
                "time=" + time +
                ", level=" + level +
                ", category=" + category +
                ", message='" + message + '\'' +
                ", comment='" + comment + '\'' +
                ", payloadType='" + payloadType + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }
}
