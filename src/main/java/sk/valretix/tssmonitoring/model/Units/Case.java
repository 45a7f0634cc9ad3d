/*
 * One case of an Action, pairing a case_respond_re value with a return_match value; the fields
 * keep their snake_case JSON names, so the getters are getCase_respond_re and getReturn_match.
 */
package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Case implements Serializable {
    @Expose
    @SerializedName("return_match")
    private String return_match;

    @Expose
    @SerializedName("case_respond_re")
    private String case_respond_re;

    public String getCase_respond_re() {
        return case_respond_re;
    }

    public String getReturn_match() {
        return return_match;
    }

    @Override
    public String toString() {
        return "Case{" +
                "return_match='" + return_match + '\'' +
                ", case_respond_re='" + case_respond_re + '\'' +
                '}';
    }


}
