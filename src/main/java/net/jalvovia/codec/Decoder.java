/*
 * Marker type for decoders that produce a given kind of request.
 */
package net.jalvovia.codec;

import net.jalvovia.request.Request;

public interface Decoder<T extends Request> {
}
