package com.rallerel.model;

/**
 * The forward the server returns after forwardNews: a feed item, handed on to the H5 page as JSON.
 */
public class ForwardBean extends NewsModel {
}
