// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the PictureSelector fork (not served): one picked image or video. The picker has no cropper, so
 * isCut() stays false unless a cut path is set.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String cutPath;
    private String pictureType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
