/*
 * Plain pair of a long id and a name.
 */
package com.rallerel.model;

public class IdNameModel {
    public long id;
    public String name;
}
