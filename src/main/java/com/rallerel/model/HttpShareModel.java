/*
 * Share payload with a title, name, text, image and two view urls, plus collection and delete
 * flags.
 */
package com.rallerel.model;

public class HttpShareModel {

    public String title;
    public String name;
    public String cotent;
    public String imageUrl;
    public String viewUrl;
    public String appViewUrl;
    public boolean collection;
    public boolean delete;
}
