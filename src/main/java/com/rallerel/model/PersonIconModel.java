/*
 * Person entry with id, name, headIcon and a deletable int. Five constructors fill growing
 * subsets, leaving unset strings null and deletable at 0.
 */
package com.rallerel.model;

public class PersonIconModel {
    public String id;
    public String name;
    public int deletable;
    public String headIcon;

    public PersonIconModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public PersonIconModel(String id, String name, String headIcon) {
        this.id = id;
        this.name = name;
        this.headIcon = headIcon;
    }

    /**
     * Only constructor that sets deletable.
     */
    public PersonIconModel(String id, String name, String headIcon, int deletable) {
        this.id = id;
        this.name = name;
        this.headIcon = headIcon;
        this.deletable = deletable;
    }

    public PersonIconModel(String name) {
        this.name = name;
    }

    public PersonIconModel() {
    }
}
