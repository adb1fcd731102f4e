/*
 * Pairs a value with a firstLetter that no constructor sets; callers fill it.
 */
package com.rallerel.model;

public class LetterModel {
    public String firstLetter;
    public String value;

    public LetterModel(String value) {
        this.value = value;
    }

    public LetterModel() {
    }
}
