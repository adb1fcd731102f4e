/*
 * Holds x and y offsets and a direction flag, which start at 0 and false until set.
 */
package com.rallerel.model;

public class PopPositionModel {

    public int xOffset;
    public int yOffset;
    public boolean isUpDirection;
}
