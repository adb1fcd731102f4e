/*
 * A HashMap from String keys to arbitrary values, adding no members.
 */
package com.rallerel.utils;

import java.util.HashMap;

public class HttpParam extends HashMap<String, Object> {

}
