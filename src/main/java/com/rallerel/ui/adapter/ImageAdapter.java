/*
 * Declares ImageAdapter as a type with no fields, methods or base class.
 */
package com.rallerel.ui.adapter;

public class ImageAdapter {
}
