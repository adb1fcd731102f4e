/*
 * Draft entry with a title, name and time, all kept as strings.
 */
package com.rallerel.model;

public class DraftsModel {
    public String title;
    public String name;
    public String time;
}
