/*
 * Marker type for encoders of a given kind of response.
 */
package net.jalvovia.codec;

import net.jalvovia.response.Response;

public interface Encoder<T extends Response> {
}
