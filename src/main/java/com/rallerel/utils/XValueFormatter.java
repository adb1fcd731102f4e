package com.rallerel.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Map;

/**
 * Labels x axis values from a fixed map of value to label; values not in the map get an empty
 * label.
 */
public class XValueFormatter implements IAxisValueFormatter {

    private Map<Float, String> labels;

    public XValueFormatter(Map<Float, String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String label = labels.get(value);
        return label == null ? "" : label;
    }
}
