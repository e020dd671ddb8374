package com.milero.log.entity;

/** The log server's answer; code "0" means the events were accepted. */
public class EventHttpResult {
    public String code;
    public String message;
}
