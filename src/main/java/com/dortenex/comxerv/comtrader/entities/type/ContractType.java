/*
 * Enumerates contract types with predicates that group them: UDB and UDDP are blocks, REGULAR is
 * canonical and BESPOKE is bespoke, while SPREAD matches none.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum ContractType {
    REGULAR,
    UDB,
    UDDP,
    BESPOKE,
    SPREAD;

    public boolean isBlock() {
        return (this == UDB || this == UDDP);
    }

    public boolean isCanonical() {
        return (this == REGULAR);
    }

    public boolean isBespoke() {
        return (this == BESPOKE);
    }

}
