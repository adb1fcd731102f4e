package com.rallerel.model;

/**
 * The user's organisation authentication record: its id, the organisation name and the message
 * shown with it.
 */
public class AuthSelectModel {

    private String id;
    private String name;
    private String message;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
