/*
 * Extends the pay model with a term list of generic key-value maps.
 */
package com.bridelin.parent.mode.growBooklet;

import java.util.List;
import java.util.Map;

public class OutGrowBookPayMode extends GrowBooketPayMode {

    public List<Map<String, Object>> term;
}
