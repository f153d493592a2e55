/*
 * Converts an exchange system-info response into the application's SystemInfo entity through its
 * builder. Scalar fields are copied, the market time-zone string is resolved to a Joda
 * DateTimeZone, and each recognized capability string switches on a matching builder flag. The
 * contract store time is capped for the caller: UserService tells whether the own user is an
 * admin, which selects one of two application properties, and the smaller of the reported value
 * and that property is stored. The own user must therefore already be available from UserService
 * when translate runs.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.m7.trading.api.type.SystemInfoCapabilities;
import com.dortenex.m7.trading.api.v6.SystemInfoResp;

import org.joda.time.DateTimeZone;

public class SystemInfoMapper extends AbstractMapper<SystemInfoResp, SystemInfo> {

    public SystemInfoMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, SystemInfoResp.class, SystemInfo.class);
    }

    @Override
    public SystemInfo translate(SystemInfoResp from, MapperHandler mapperHandler, Object to) {
        // Joda's DateTimeZone.forID returns the default zone for a null id and throws
        // IllegalArgumentException for an unrecognized one, so a bad zone string aborts the whole
        // translation.
        final SystemInfo.Builder builder = SystemInfo.newBuilder()
                .withTimeZone(DateTimeZone.forID(from.getBackendMarketTimeZone()))
                .withBackendVersion(from.getBackendVersion())
                .withCurrentComtraderVersion(from.getAppVersionActual())
                .withContractStoreTimeInDays(this.getContractStoreInDaysForUser(from))
                .withMaxOrders(from.getMaxOrders())
                .withAllowedClearingAccountTypes(from.getAllowedClearingAcctTypes());
        // Capabilities arrive as strings and are matched by each enum constant's value. Every
        // check is independent, so any combination of flags can be set, and strings not among
        // these eight are ignored.
        if (from.getCapabilities().contains(SystemInfoCapabilities.PNC_ORDERS.getValue())) {
            builder.withPncOrders();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.QUOTE_REQUESTS.getValue())) {
            builder.withQuoteRequests();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.TRADING_LIMIT.getValue())) {
            builder.withTradingLimit();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.OPEN_CLOSE_INDICATOR.getValue())) {
            builder.withOpenCloseIndicator();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.LOCAL_EXCHANGE.getValue())) {
            builder.withLocalExchange();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.SETTLEMENT.getValue())) {
            builder.withSettlement();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.SETTLEMENT_INFO_FOR_TRADER.getValue())) {
            builder.withSettlementInfoForTrader();
        }
        if (from.getCapabilities().contains(SystemInfoCapabilities.LOCATIONS.getValue())) {
            builder.withLocations();
        }
        return builder.build();
    }

    /**
     * Admins and other users read different limit properties, so the same response can yield
     * different store times depending on who is logged in.
     */
    private int getContractStoreInDaysForUser(SystemInfoResp systemInfoResp) {
        UserService userService = applicationContext.getService(UserService.class);
        if (userService.getOwnUser().getRoles().isAdmin()) {
            return getContractStoreInDaysForParam(systemInfoResp, "contractStoreTimeInDaysAdminLimit");
        } else {
            return getContractStoreInDaysForParam(systemInfoResp, "contractStoreTimeInDaysLimit");
        }
    }

    /**
     * The property defaults to Integer.MAX_VALUE, so when it is absent the reported value passes
     * through unchanged. For example, reported 30 with a limit of 7 gives 7, reported 30 with no
     * property gives 30, and a limit above 30 also gives 30.
     */
    private int getContractStoreInDaysForParam(SystemInfoResp from, String appParam) {
        final ApplicationConfigurationService appConfigService = applicationContext.getService(ApplicationConfigurationService.class);
        final int contractStoreTimeInDaysLimit = appConfigService.getIntegerApplicationProperty(appParam, Integer.MAX_VALUE);
        return Math.min(from.getContractStoreTimeInDays(), contractStoreTimeInDaysLimit);
    }
}
