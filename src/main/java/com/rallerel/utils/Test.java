/*
 * Strips image close-button tags from an HTML fragment with a regular expression; main runs it
 * once on a sample fragment and prints the result.
 */
package com.rallerel.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test {
    private static final String REG_REMOVE_IMAGE = "<img onclick=\"RE.bindImageCloseClick.*?class=\"imgClose\">";

    private static String removeDelImage(String htmlText) {
        String reg2 = REG_REMOVE_IMAGE;
        // Matching ignores case. The reluctant .*? stops at the nearest class="imgClose">, so
        // each close button is removed on its own.
        Pattern p2 = Pattern.compile(reg2, Pattern.CASE_INSENSITIVE);
        Matcher m2 = p2.matcher(htmlText);
        // find() moves past the first match, but replaceAll resets the matcher first, so every
        // match is still removed.
        System.out.println(m2.find() + ">>>>>>>>>>");
        htmlText = m2.replaceAll(""); // 去掉图片的关闭按钮
        return htmlText;
    }

    public static void main(String[] args) {
        String str = "PSP<br><div class=\"imgParent\"><img src=\"http://oss-bucket.example/upload/2020-03-28/1581502663929.jpg\" alt=\"\"><img onclick=\"RE.bindImageCloseClick(this)\" src=\"http://static.example/test/img_close.png\" class=\"imgClose\"></div><br>";
        str = removeDelImage(str);
        System.out.println(str);
    }
}
