// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PictureSelector fork (not served): marks a method as a receiver of the picker's bus events.
 * The stand-in picker posts no bus events.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
