package sk.valretix.tssmonitoring.model;

/**
 * Status part of every reply envelope; code 0 means the request succeeded.
 */
public class Status {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Status{" + "code=" + code + ", message='" + message + '\'' + '}';
    }

}
