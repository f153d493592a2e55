/*
 * Maps status message priorities to the int codes 0 to 6 and back.
 */
package com.dortenex.m7.trading.api.type;

public enum  StatusMessagePriority {

    LOW(0),
    MEDIUM(1),
    HIGH(2),
    ERROR(3),
    TICKER(4),
    ONLOGIN(5),
    URGENT(6);

    StatusMessagePriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private int value;

    /**
     * Searches values() in order. Any int with no constant, such as 7 or -1, throws
     * IllegalArgumentException instead of returning null.
     */
    public static StatusMessagePriority getType(int priority) {
        for(StatusMessagePriority prio : values()) {
            if(prio.getValue() == priority) {
                return prio;
            }
        }
        throw new IllegalArgumentException("Message Priority \"" + priority + "\" not supported");
    }


}
