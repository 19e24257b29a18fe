package com.velsavex.corephoto.filter.gl;

/**
 * Marker interface implemented by {@link EmptyFilter}.
 */
public interface Marker {
}
