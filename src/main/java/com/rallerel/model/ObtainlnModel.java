package com.rallerel.model;

/**
 * One influence task: how many times it is done out of taskNum, the influence it gives and
 * whether it is complete.
 */
public class ObtainlnModel {

    private int completeNum;
    private int taskNum;
    private int taskValue;
    private boolean complete;

    public int getCompleteNum() {
        return completeNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTaskValue() {
        return taskValue;
    }

    public boolean isComplete() {
        return complete;
    }
}
