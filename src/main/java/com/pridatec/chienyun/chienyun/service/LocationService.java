/*
 * Thin pass-through around one Baidu LocationClient: callers register listeners, set an option,
 * typically the one from getDefaultLocationClientOption, then start and later stop the client.
 */
package com.pridatec.chienyun.chienyun.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the Baidu LocationClient.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Asks for the address, so the city comes back, once a second.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Building an option changes nothing by itself; it takes effect only through
        // setLocationOption.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // Scan span is in milliseconds, so results keep arriving every second until stop is
        // called.
        option.setScanSpan(1000);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void start() {
        // Results go to the listeners added through registerListener.
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
