/*
 * Holds the coordinate list that LocationResult reads, with longitude first and latitude second.
 */
package com.xm.cxl.wheat.util;

import java.util.List;

public class Geometry {
    public List<Double> coordinates;
}
