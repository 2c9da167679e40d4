package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (not the SDK). Of its settings only
 * the scan span changes what the stand-in does.
 */
public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * A span of 1000 ms or more repeats the fix at that interval while the client runs; less
     * gives one fix per start.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setPriority(int priority) {
    }

    public void setAddrType(String addrType) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
