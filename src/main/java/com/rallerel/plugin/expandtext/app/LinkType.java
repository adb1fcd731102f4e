package com.rallerel.plugin.expandtext.app;

/**
 * 点击类型 跳转
 */
public enum LinkType {
    /**
     * 超链接点击
     */
    LINK_TYPE,
    /**
     * 提及点击
     */
    MENTION_TYPE,
    /**
     * 话题点击
     */
    TOPIC_TYPE,
    /**
     * 自己点自己的情况
     */
    SELF,
}
