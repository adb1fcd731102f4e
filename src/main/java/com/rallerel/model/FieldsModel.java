/*
 * Empty class with no fields or methods.
 */
package com.rallerel.model;

public class FieldsModel {
}
