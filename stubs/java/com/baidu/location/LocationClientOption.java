package com.baidu.location;

/** Stand-in for the Baidu location SDK's options: whether to use GPS, the coordinates, how often. */
public class LocationClientOption {
    public boolean openGps;
    public String coorType = "";
    public int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
