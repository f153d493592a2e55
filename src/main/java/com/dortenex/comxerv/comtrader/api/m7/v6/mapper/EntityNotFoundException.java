/*
 * Unchecked exception whose message is built by String.format from a pattern and its arguments.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

class EntityNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EntityNotFoundException(String message, Object ... arguments) {
        super(String.format(message, arguments));
    }
}
