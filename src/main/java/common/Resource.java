package common;

/**
 * The state of a load that a view model hands to its screen: loading, its data, or an error with
 * whatever data there was.
 */
public abstract class Resource<T> {

    private final T data;

    private final String message;

    /**
     * The constructor is private, so Success, Loading and Error are the only subclasses.
     */
    private Resource(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Success<T> extends Resource<T> {
        public Success(T data) {
            // A Success resource always has a null message.
            super(data, null);
        }
    }

    public static class Loading<T> extends Resource<T> {
        /**
         * A Loading resource carries neither data nor a message.
         */
        public Loading() {
            super(null, null);
        }
    }

    public static class Error<T> extends Resource<T> {
        public Error(T data, String message) {
            super(data, message);
        }
    }
}
