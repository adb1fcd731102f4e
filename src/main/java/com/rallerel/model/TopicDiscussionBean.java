package com.rallerel.model;

/**
 * The answer the server returns after topicAnswer: a feed item, handed on to the H5 page as JSON.
 */
public class TopicDiscussionBean extends NewsModel {
}
