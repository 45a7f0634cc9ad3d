package sk.valretix.tssmonitoring.model.Units;

import java.io.Serializable;

import x6.a_2;
import x6.c_2;

/**
 * One switch case that pairs a response pattern with a value to return. Field names keep the JSON
 * key style.
 */
public class Case implements Serializable {
    @a_2
    @c_2("return_match")
    private String return_match;

    @a_2
    @c_2("case_respond_re")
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
