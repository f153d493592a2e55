/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.dortenex.comxerv.comtrader.entities;

public class RoundingException extends RuntimeException {
    public RoundingException(String message) {
        super(message);
    }
}
