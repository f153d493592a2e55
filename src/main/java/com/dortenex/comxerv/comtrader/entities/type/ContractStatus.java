/*
 * Enumerates contract statuses, with each constant overriding the abstract isVisible. The display
 * name is the constant's own name rather than a looked-up label.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

public enum ContractStatus implements DisplayName {
    ACTI {
        @Override
        public boolean isVisible() {
            return true;
        }
    },
    HIBE {
        @Override
        public boolean isVisible() {
            return true;
        }
    },
    STBY {
        @Override
        public boolean isVisible() {
            return true;
        }
    },

    /**
     * IACT is the only status reported as not visible; the other three return true.
     */
    IACT {
        @Override
        public boolean isVisible() {
            return false;
        }
    };

    @Override
    public String getDisplayName() {
        return name();
    }

    public boolean isActive() {
        return (this == ContractStatus.ACTI);
    }

    public boolean isInactive() {
        return (this == ContractStatus.IACT);
    }

    public abstract boolean isVisible();
}
