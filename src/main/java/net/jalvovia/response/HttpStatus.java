/*
 * Lists four HTTP statuses, each holding its numeric code and standard reason phrase in public
 * final fields.
 */
package net.jalvovia.response;

public enum HttpStatus {
    OK(200, "OK"), BAD_REQUEST(400, "Bad Request"), UNAUTHORIZED(401, "Unauthorized"), INTERNAL_ERROR(500, "Internal Server Error");

    public final int code;
    public final String reason;

    HttpStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
