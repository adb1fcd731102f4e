/*
 * Builds an InputUpdateModel whose title is the fixed 分组名称 label and whose text is the caller's
 * value.
 */
package com.rallerel.utils;

import com.rallerel.model.InputUpdateModel;

public class InputUpdateUtils {

    public static InputUpdateModel getUpdateChannelName(String text) {
        InputUpdateModel inputUpdateModel = new InputUpdateModel();
        inputUpdateModel.title = "分组名称";
        inputUpdateModel.text = text;
        return inputUpdateModel;
    }

}
