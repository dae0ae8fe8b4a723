package com.moyosoft.connector.com;

/**
 * Stand-in for the Outlook COM bridge: the error a COM call reports.
 */
public class ComponentObjectModelException extends RuntimeException {

    public ComponentObjectModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
