package com.rallerel.event;

/**
 * 用于退群以后删除群记录
 */
public class ExitGroupEvent extends RxIEvent{
}
