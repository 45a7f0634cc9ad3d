package sk.valretix.tssmonitoring.model.UserInfo;

/**
 * Reply of users/me.json.
 */
public class UsersMe {

    private UserResponse response;

    public UserResponse getUserResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "UsersMe{" + "response=" + response + '}';
    }

}
