/*
 * Holds the name of one complaint reason. The no-arg constructor leaves the name null.
 */
package com.rallerel.model;

public class ComplaintModel {

    public ComplaintModel(String name) {
        this.name = name;
    }

    public ComplaintModel() {
    }

    public String name;
}
