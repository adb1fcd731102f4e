/*
 * Holds a video's title, thumb and url strings.
 */
package com.rallerel.model;

public class VideoModel {
    public String title;
    public String thumb;
    public String url;


}
