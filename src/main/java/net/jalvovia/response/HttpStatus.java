package net.jalvovia.response;

public enum HttpStatus {
    OK(200), BAD_REQUEST(400), UNAUTHORIZED(401), INTERNAL_ERROR(500);

    public final int code;

    HttpStatus(int code) {
        this.code = code;
    }
}
