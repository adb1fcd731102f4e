/*
 * Holds content, a name and headIcon, and zanNum, shareNum and commentNum counts.
 */
package com.rallerel.model;

public class PreviewModel {
    public String content;
    public int zanNum;
    public int shareNum;
    public String headIcon;
    public String name;
    public int commentNum;
}
