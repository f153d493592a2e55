/*
 * Checks bespoke contracts and bespoke trades before submission, and shows the first problem found
 * as an error notification. For a contract it checks, in order, the name's format, that the name
 * is unique, and that its set of underlying contracts is not already used. It stops at the first
 * failure, so at most one message is shown per call.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Optional;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class BespokeValidator {
    private final NotificationService.Notifier notifier;
    private final ContractQueries contractQueries;

    /**
     * Accepts a name made of letters, digits, '.', '_', '+' and '-', optionally ending in a
     * counter "(n)". It also accepts such a name followed by " -", an optional space-and-decimal
     * strike, a space, PUT or CALL, and an optional counter.
     */
    private final static Pattern BESPOKE_CONTRACT_PATTERN = Pattern.compile("([a-zA-Z0-9._+\\-]+(\\([0-9]+\\))?)|([a-zA-Z0-9._+\\-]+ -( [0-9]+(\\.[0-9]+)?)? (PUT|CALL)(\\([0-9]+\\))?)");

    public BespokeValidator(NotificationService.Notifier notifier, ContractQueries contractQueries) {
        this.notifier = notifier;
        this.contractQueries = contractQueries;
    }

    public boolean isValidBespokeContract(BespokeContract contract) {
        if (contract.getName() == null || !BESPOKE_CONTRACT_PATTERN.matcher(contract.getName()).matches()) {
            notifier.showNotification(Util.getLabel("bespokeTradesPanel_name_constraints"), NotificationService.NotificationSeverity.ERROR);
            return false;
        } else if (contractQueries.findByName(contract.getName()).getAll().findAny().isPresent()) {
            notifier.showNotification(Util.getLabel("commons_nameAlreadyExist"), NotificationService.NotificationSeverity.ERROR);
            return false;
        } else if (contract.getUnderlyingContracts().size() == 1) {
            // With one underlying, only a contract with the same strike and put/call conflicts. So
            // the same underlying may carry options with different terms.
            Optional<BespokeContract> bespokeContractsWithSameUnderlying = contractQueries.findByUnderlyingContractsAndOption(
                    contract.getUnderlyingContracts(), contract.getStrikePrc(), contract.getPutOrCall())
                    .getFirst();
            if (bespokeContractsWithSameUnderlying.isPresent()) {
                notifier.showNotification(Util.getLabel("bespokeTradesPanel_underlyingContracts_option_exist",
                                bespokeContractsWithSameUnderlying.get().getName()),
                        NotificationService.NotificationSeverity.ERROR);
                return false;
            }
        } else {
            // With several underlyings, any bespoke contract built on the same set is a conflict,
            // and the message names it.
            Optional<BespokeContract> bespokeContractsWithSameUnderlying = contractQueries.findByUnderlyingContracts(contract.getUnderlyingContracts())
                    .getFirst();
            if (bespokeContractsWithSameUnderlying.isPresent()) {
                notifier.showNotification(Util.getLabel("bespokeTradesPanel_underlyingContracts_exist",
                                bespokeContractsWithSameUnderlying.get().getName()),
                        NotificationService.NotificationSeverity.ERROR);
                return false;
            }
        }

        return true;
    }

    public boolean isValidTrade(FullTrade trade) {
        // Blank buy-order text is allowed. Any other text may contain only letters, digits, '.',
        // '_', '+', '-' and whitespace.
        if (StringUtils.isNotBlank(trade.getBuyOrder().getText()) &&
                !Pattern.compile("[a-zA-Z0-9._+\\-\\s]+").matcher(trade.getBuyOrder().getText()).matches()) {
            notifier.showNotification(Util.getLabel("bespokeTradesPanel_text_constraints"), NotificationService.NotificationSeverity.ERROR);
            return false;
        }

        return true;
    }
}
