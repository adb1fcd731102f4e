/*
 * Event carrying an id and an optional TopicDiscussionBean. The single-argument constructor leaves
 * the bean null, so receivers must allow for its absence.
 */
package com.rallerel.event;

import com.rallerel.model.TopicDiscussionBean;

public class TopicDiscussSucEvent extends RxIEvent {

    public TopicDiscussionBean topicDiscussionBean;
    public String id;

    public TopicDiscussSucEvent(String id, TopicDiscussionBean topicDiscussionBean) {
        this.id = id;
        this.topicDiscussionBean = topicDiscussionBean;
    }

    public TopicDiscussSucEvent(String id) {
        this.id = id;
    }
}
