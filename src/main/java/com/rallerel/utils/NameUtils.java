package com.rallerel.utils;

import java.util.Random;

/**
 * Random Chinese names for placeholder rows.
 */
public class NameUtils {

    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦许何吕张孔曹严华金魏陶姜";
    private static final String CHARS = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉兰萍红建文辉";
    private static final Random random = new Random();

    /**
     * length characters; with surname true the first is a family name.
     */
    public static String randomName(boolean surname, int length) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String chars = surname && i == 0 ? SURNAMES : CHARS;
            name.append(chars.charAt(random.nextInt(chars.length())));
        }
        return name.toString();
    }
}
