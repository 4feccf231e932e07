/*
 * Empty marker interface that declares no methods.
 */
package com.britedor.a.b.f;

public interface LoadMarker {

}
