/*
 * An empty final class; its public constructor builds instances with no state.
 */
package com.britedor.weather.widgetbg;

public final class R$attr {
    public R$attr() {}

}
