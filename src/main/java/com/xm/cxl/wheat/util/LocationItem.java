/*
 * Wraps one geometry; LocationResult reads the geometry of the first item only.
 */
package com.xm.cxl.wheat.util;

public class LocationItem {
    public Geometry geometry;
}
