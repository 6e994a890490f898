/*
 * Checked exception that carries an HttpStatus along with its message and optional cause.
 */
package net.jalvovia.response;

public class HttpException extends Exception {

    public HttpStatus status;

    public HttpException(HttpStatus status, String message) {
        super(message);
        this.status = status;
    }

    public HttpException(HttpStatus status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
