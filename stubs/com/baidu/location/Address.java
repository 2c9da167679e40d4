package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Address (not the SDK): the address parts of a fix.
 */
public class Address {
    public final String address;
    public final String city;
    public final String district;
    public final String street;

    Address(String city, String district, String street) {
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = city + district + street;
    }
}
