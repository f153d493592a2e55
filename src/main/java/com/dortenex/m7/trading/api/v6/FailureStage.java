/*
 * Three XML enum values whose XML text is the constant name; fromValue throws
 * IllegalArgumentException for any other string.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FailureStage")
@XmlEnum
public enum FailureStage {

    NONE,
    BEFORE_COMMIT,
    AFTER_COMMIT;

    public String value() {
        return name();
    }

    public static FailureStage fromValue(String v) {
        return valueOf(v);
    }

}
