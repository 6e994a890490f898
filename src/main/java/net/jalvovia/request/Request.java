/*
 * Empty marker interface that HttpRequest implements.
 */
package net.jalvovia.request;

public interface Request {
}
