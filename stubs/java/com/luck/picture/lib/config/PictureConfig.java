// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector fork (not served): the request code the app uses for the picker.
 */
public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
}
