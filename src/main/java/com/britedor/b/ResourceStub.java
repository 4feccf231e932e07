/*
 * Empty final class with no fields or methods.
 */
package com.britedor.b;

public final class ResourceStub {

}
