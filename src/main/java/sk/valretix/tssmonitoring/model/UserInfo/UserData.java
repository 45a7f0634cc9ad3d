package sk.valretix.tssmonitoring.model.UserInfo;

/**
 * "data" of the users/me reply.
 */
public class UserData {

    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserData{" + "user=" + user + '}';
    }

}
