package unnamed;

/**
 * What the gateway answered: the HTTP status and the body.
 */
public class ApiResponse {
    private final int statusCode;
    private final byte[] data;

    public ApiResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getData() {
        return data;
    }
}
