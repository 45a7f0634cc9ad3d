// Stand-in for the app's backend server, which can't be had here: a failed call, turned by
// BackendServer into the usual response envelope with a non-zero status code.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int httpStatus;
    final int code;
    final transient JsonElement data;

    /** An HTTP error such as 400, 403 or 404; the status code in the envelope repeats it. */
    ApiError(int httpStatus, String message) {
        this(httpStatus, httpStatus, message, JsonNull.INSTANCE);
    }

    private ApiError(int httpStatus, int code, String message, JsonElement data) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
        this.data = data;
    }

    /** A refused request that is still HTTP 200: status code 1 and data {"error": message}. */
    static ApiError rejected(String message) {
        return new ApiError(200, 1, message, Json.error(message));
    }
}
