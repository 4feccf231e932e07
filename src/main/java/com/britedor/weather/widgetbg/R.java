package com.britedor.weather.widgetbg;

public final class R {
    public R() {}
}
