/*
 * Named course link with a flag marking whether it is selected.
 */
package com.rallerel.model;

public class CourseModel {
    public String name;
    public String url;
    public boolean isSelect;
}
