/*
 * Lets an item read and replace its expanded or collapsed state.
 */
package com.rallerel.plugin.expandtext.model;

import com.rallerel.plugin.expandtext.app.StatusType;

/**
 * 状态
 *
 */
public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType status);
}
