/*
 * Empty marker interface that HttpResponse implements.
 */
package net.jalvovia.response;

public interface Response {
}
