package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's layer over a map. */
public class Overlay {
}
