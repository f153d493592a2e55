package com.dortenex.comxerv.comtrader.entities;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface UserRoles {
    /**
     * User is allowed to view data of other users.
     */
    String ROLE_ADMIN = "ROLE_ADMIN";

    /**
     * User is a data vendor.
     */
    String ROLE_DATA_VENDOR = "ROLE_DATA_VENDOR";

    /**
     * If the role is associated the user is allowed to execute own trades.
     */
    String ROLE_OWN_TRADING = "ROLE_OWN_TRADING";

    /**
     * Apply to user that trades on the trader's balancing group.
     */
    String ROLE_ON_BEHALF = "ROLE_ON_BEHALF";

    /**
     * When attached, trader user can see all shared trades.
     */
    String ROLE_BROKER = "ROLE_BROKER";

    /**
     * Marks the user as a market maker.
     */
    String ROLE_MARKET_MAKER = "ROLE_MARKET_MAKER";

    /**
     * Assign to trader user to allow share trades.
     */
    String ROLE_MODIFY_TRADE = "ROLE_MODIFY_TRADE";

    /**
     * User has ability to trade.
     * Both 'ROLE_USER' and 'ROLE_REGULAR_TRADING' are treated as the trading role.
     */
    String ROLE_USER = "ROLE_USER";
    String ROLE_REGULAR_TRADING = "ROLE_REGULAR_TRADING";

    /**
     * User is authorized to use TradeFile management for balancing groups he is attached to.
     */
    String ROLE_TRADEFILE = "ROLE_TRADEFILE";

    /**
     * Allows the user to see Energy/balance tab.
     * Both 'ROLE_BALANCE_USER' and 'ROLE_REDISPATCH_BALANCE_USER' are treated as the balance role.
     */
    String ROLE_BALANCE_USER = "ROLE_BALANCE_USER";
    String ROLE_REDISPATCH_BALANCE_USER = "ROLE_REDISPATCH_BALANCE_USER";

    /**
     * Allows the user to see Capacity tab and log on to capacity service
     */
    String ROLE_CAPACITY_INFO = "ROLE_CAPACITY_INFO";

    /**
     * Allows the user to create, edit and delete order on behalf of any user and any balancing group
     */
    String ROLE_EPEX_SALES = "ROLE_EPEX_SALES";

    /**
     * ALL_ROLES is read-only, and every new role constant must also be added here.
     */
    List<String> ALL_ROLES = Collections.unmodifiableList(Arrays.asList(
        ROLE_ADMIN,
        ROLE_DATA_VENDOR,
        ROLE_OWN_TRADING,
        ROLE_TRADEFILE,
        ROLE_USER,
        ROLE_BALANCE_USER,
        ROLE_CAPACITY_INFO,
        ROLE_EPEX_SALES,
        ROLE_ON_BEHALF,
        ROLE_BROKER,
        ROLE_MARKET_MAKER,
        ROLE_MODIFY_TRADE,
        ROLE_REGULAR_TRADING,
        ROLE_REDISPATCH_BALANCE_USER
    ));

    /**
     * Returns whether certain role is associated with this set.
     * @param role role name
     * @return true if is the role associated, if not then false
     */
    boolean hasRole(String role);

    default boolean isAdmin() {
        return hasRole(ROLE_ADMIN);
    }

    default boolean isDataVendor() {
        return hasRole(ROLE_DATA_VENDOR);
    }

    /**
     * Either trading role makes the user a trader; neither one implies the other.
     */
    default boolean isTrader() {
        return hasRole(ROLE_USER) || hasRole(ROLE_REGULAR_TRADING);
    }

    default boolean isBalanceUser() {
        return hasRole(ROLE_BALANCE_USER) || hasRole(ROLE_REDISPATCH_BALANCE_USER);
    }

    default boolean isCapacityInfo() {
        return hasRole(ROLE_CAPACITY_INFO);
    }

    default boolean isTradeFile() {
        return hasRole(ROLE_TRADEFILE);
    }

    default boolean isSalesUser() {
        return hasRole(ROLE_EPEX_SALES);
    }

    default boolean isOnBehalf() {
        return hasRole(ROLE_ON_BEHALF);
    }

    default boolean isBroker() {
        return hasRole(ROLE_BROKER);
    }

    default boolean isOwnTrading() {
        return hasRole(ROLE_OWN_TRADING);
    }

    default boolean isMarketMaker() {
        return hasRole(ROLE_MARKET_MAKER);
    }

    default boolean isModifyTrade() {
        return hasRole(ROLE_MODIFY_TRADE);
    }

    /**
     * Traders alone do not see full trades; only admin, broker or sales roles do.
     */
    default boolean isAbleToSeeFullTrades() {
        return isAdmin() || isBroker() || isSalesUser();
    }

    /**
     * True for trader, data-vendor or balance roles, including the redispatch balance role.
     */
    default boolean hasAssignments() {
        return isTrader() || isDataVendor() || isBalanceUser();
    }

    /**
     * Role names are matched exactly, case-sensitively, and duplicates collapse.
     */
    class SimpleRoleSet implements UserRoles {
        private Set<String> roles;

        public SimpleRoleSet() {
            roles = new HashSet<>();
        }

        public SimpleRoleSet(String... roles) {
            this(Arrays.asList(roles));
        }

        public SimpleRoleSet(Collection<String> roles) {
            // Copies the given roles, so later changes to the source do not affect it. A null
            // collection throws.
            this.roles = new HashSet<>(roles);
        }

        @Override
        public boolean hasRole(String role) {
            return roles.contains(role);
        }

        @Override
        public String toString() {
            return roles.toString();
        }
    }
}
