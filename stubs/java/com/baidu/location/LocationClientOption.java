package com.baidu.location;

/** Stand-in for the Baidu location SDK's options (GPS, coordinates, how often); the stand-in client needs none. */
public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
