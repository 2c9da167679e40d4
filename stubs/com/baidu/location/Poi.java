package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Poi (not the SDK): a place near a fix. The stand-in's
 * fixes carry none.
 */
public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
