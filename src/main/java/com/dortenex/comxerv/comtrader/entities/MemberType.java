/*
 * Two-value member kind held by Member; Member.merge keeps the current kind when the incoming
 * record has none.
 */
package com.dortenex.comxerv.comtrader.entities;

public enum MemberType {
    REG, BRK
}
