// Plain stand-in of the Baidu BDLocation (a device is not rebuilt): a fix with a city (loc
// type 161) or none (loc type 62). It carries no coordinates (0, 0).
package com.baidu.location;

public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public int getLocType() {
        return city == null ? 62 : 161;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCity() {
        return city;
    }
}
