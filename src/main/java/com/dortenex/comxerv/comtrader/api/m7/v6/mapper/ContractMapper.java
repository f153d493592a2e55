/*
 * Converts one exchange contract list entry into a domain contract, choosing a bespoke, spread,
 * block or plain contract from the entry's flags, then copying status, identity, time points and
 * revision onto it. The product is looked up first, and without it the entry is dropped and null
 * is returned. Underlying and leg contracts are not resolved while mapping: each subtype receives
 * ids together with a lookup function or supplier over the contract data model, so the cache is
 * read only when those contracts are asked for later. Status is built in a fresh CompoundStatus
 * from the contract-level state and phase plus the per-delivery-area states, and is then merged
 * into the contract's own status.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.CompoundStatus;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.CallPutContractType;
import com.dortenex.m7.trading.api.v6.ContractListEntryType;
import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DlvryAreaStateListEntryType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.apache.commons.lang3.BooleanUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps one contract list entry to a Contract, BespokeContract, SpreadContract or BlockContract, resolving
 * product, delivery areas and underlying or leg contracts from the cached data models.
 */
public class ContractMapper extends AbstractMapper<ContractListEntryType, Contract> {
    private static final Logger LOG = LoggerFactory.getLogger(ContractMapper.class);

    /**
     * These cached data models are read during mapping, and the contract model is also read later
     * through the lookup functions handed to the contract subtypes.
     */
    private final DataModel<String, Product> productDataModel;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final DataModel<Long, Contract> contractDataModel;
    private final ContractQueries contractQueries;

    public ContractMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, ContractListEntryType.class, Contract.class);

        this.productDataModel = applicationContext.getSmallDataModel(Product.class);
        this.deliveryAreaDataModel = applicationContext.getSmallDataModel(DeliveryArea.class);
        this.contractDataModel = applicationContext.getSmallDataModel(Contract.class);
        this.contractQueries = applicationContext.getService(ContractQueries.class);
    }

    /**
     * Returns null when the product is unknown; the hint's toString becomes the correlation id
     * only when both the hint and the mapped contract are non-null.
     */
    @Override
    public Contract translate(ContractListEntryType from, MapperHandler mapperHandler, Object hint) {
        final Contract contract = this.mapContractListEntryType(from);
        if (hint != null && contract != null) {
            contract.setCorrelationId(hint.toString());
        }
        return contract;
    }

    /**
     * Branch order matters: bespoke wins over spread, spread wins over block, and only an entry
     * matching none of them becomes a plain Contract.
     */
    protected Contract mapContractListEntryType(ContractListEntryType from) {
        final String productId = from.getProd();
        final Product product = productDataModel.findById(productId);
        if (product == null) {
            LOG.error("Product {} not found.", productId);
            return null;
        }

        // BooleanUtils.isTrue treats a null bespoke flag as false, so a missing flag never selects
        // the bespoke branch.
        final boolean isBespokeContract = BooleanUtils.isTrue(from.isBespoke());
        // Block applies when the entry is not predefined, or when it is predefined but its product
        // type is user-defined delivery period; for example predefined=false with any product type
        // gives true, though spread or bespoke entries still take their own branch first.
        final boolean isBlockContract = !from.isPredefined() || product.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD;
        final long contractId = from.getContractId();
        final Contract contract;

        if (isBespokeContract) {
            // Reads the underlying contract id list from the entry and hands it, together with the
            // contract model lookup, to BespokeContract.
            BespokeContract bespokeContract = new BespokeContract(product, from.getUndrlngContracts().getContractId(), contractDataModel::findById);
            // Strike price and put/call are set only as a pair; an entry with just one of them
            // leaves both unset. The strike is converted through the product's
            // mapPriceFromBackend.
            if (from.getStrikePx() != null && from.getCallPut() != null) {
                bespokeContract.setStrikePrc(product.mapPriceFromBackend(from.getStrikePx()));
                bespokeContract.setPutOrCall(mapCallPutContractType(from.getCallPut()));
            }
            contract = bespokeContract;
        } else if (from.getSpreadContracts() != null) {
            // Leg 1 is bought and leg 2 sold when the spread is bought (price = leg 1 - leg 2).
            contract = new SpreadContract(product, contractDataModel::findById,
                    from.getSpreadContracts().getLeg1ContractId(), from.getSpreadContracts().getLeg2ContractId());
        } else if (isBlockContract) {
            // if is a predefined contract, but the product if UDC, it's
            // underlying contracts are not yet present in the message,
            // thus additional finding of underlying contracts is necessary
            // this only works, if underlying contracts are actually already
            // present in the system
            if (from.getUndrlngContracts() == null) {
                // The supplier captures only the contract id, so each call looks the contract up
                // again and searches the cache as it is at that moment.
                contract = new BlockContract(product, () -> getUnderlyingContracts(contractId));
            } else {
                // Each supplier call copies the id list into a new ArrayList before streaming it;
                // ids not found in the contract model are filtered out rather than yielding null
                // elements.
                contract = new BlockContract(product,
                        () -> new ArrayList<>(from.getUndrlngContracts().getContractId()).stream().
                                map(contractDataModel::findById).filter(Objects::nonNull));
            }
        } else {
            // A plain contract gets only its product here; all other fields are filled below.
            contract = new Contract(product);
        }

        // Merging keeps whatever the contract's CompoundStatus already holds, combined with the
        // newly mapped state, instead of replacing the object.
        final CompoundStatus status = mapStatus(from.getDlvryAreaState(), from.getState(), from.getTradingPhase());
        contract.getCompoundStatus().merge(status);

        contract.setId(contractId);
        contract.setLongName(from.getLongName());
        contract.setName(from.getName());

        // All four time points are converted in the exchange's system time zone, so the same
        // message maps to the same instants regardless of the JVM default zone.
        final DateTimeZone timeZone = getExchange().getSystemInfo().getTimeZone();
        contract.setActivationPoint(DateTimeUtils.mapDateToDateTime(from.getActPoint(), timeZone));
        contract.setExpiryPoint(DateTimeUtils.mapDateToDateTime(from.getExpPoint(), timeZone));
        contract.setDeliveryEnd(DateTimeUtils.mapDateToDateTime(from.getDlvryEnd(), timeZone));
        contract.setDeliveryStart(DateTimeUtils.mapDateToDateTime(from.getDlvryStart(), timeZone));

        contract.setRevisionNumber(from.getRevisionNo());
        contract.setRemoteContractId(from.getRemoteContractId());
        return contract;
    }

    /**
     * Finds all underlying contracts of contract with contractId.
     * As we do not have underlying contracts in the message
     * (in case of UDC), we have to find the right ones ourselves,
     * this might be incorrect, since it expects that
     * all underlying contracts are already present in the cache.
     */
    private Stream<Contract> getUnderlyingContracts(long contractId) {
        // in case of UDC we need to find all canonical contracts of base product
        final Contract contract = contractDataModel.findById(contractId);
        // For a user-defined delivery period product the search uses its base product; any other
        // contract is searched under its own product.
        final Product product = contract.getProduct().getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD ?
                productDataModel.findById(contract.getProduct().getBaseProductId()) : contract.getProduct();

        // Keeps canonical contracts whose delivery lies within the contract's window, start on or
        // after its start and end on or before its end; for a 10:00–12:00 contract, 10:00–11:00
        // and 11:00–12:00 are kept but 09:00–10:00 is not.
        return contractQueries.findByProduct(product).addFilter(c -> c.getType().isCanonical()).
                addFilter(c -> c.getDeliveryStart().compareTo(contract.getDeliveryStart()) >= 0).
                addFilter(c -> c.getDeliveryEnd().compareTo(contract.getDeliveryEnd()) <= 0).getAll();
    }

    /**
     * The contract-level status and phase are set first, then one DeliveryAreaInfo is added per
     * delivery area entry.
     */
    private CompoundStatus mapStatus(List<DlvryAreaStateListEntryType> daStatusList, ContractStateType contractState, ContractPhaseType contractPhase) {
        final CompoundStatus status = new CompoundStatus();
        mapContractStatus(status, contractState, contractPhase);

        for (DlvryAreaStateListEntryType dlvryAreaState : daStatusList) {
            final DeliveryArea deliveryArea = deliveryAreaDataModel.findById(dlvryAreaState.getDlvryAreaId());
            // Entries whose delivery area id is not in the cached model are skipped without
            // logging, so the status simply lacks that area.
            if (deliveryArea == null) {
                continue;
            }
            status.setDeliveryAreaInfo(deliveryArea, mapDeliveryAreaInfo(dlvryAreaState));
        }

        return status;
    }

    private CompoundStatus.DeliveryAreaInfo mapDeliveryAreaInfo(DlvryAreaStateListEntryType dlvryAreaState) {
        final ContractStatus daStatus = mapDeliveryAreaStatus(dlvryAreaState.getState());
        final ContractPhase daPhase = mapDeliveryAreaPhase(dlvryAreaState.getTradingPhase());

        // Admits states where trading phase start/end time is present but still the same
        Interval activePeriod = null;
        DateTime start = DateTimeUtils.mapDateToDateTime(dlvryAreaState.getTradingPhaseStart(), getExchange().getSystemInfo().getTimeZone());
        DateTime end = DateTimeUtils.mapDateToDateTime(dlvryAreaState.getTradingPhaseEnd(), getExchange().getSystemInfo().getTimeZone());
        // Without both times, or with an end before the start, activePeriod stays null, and the
        // status carries no active period for that area.
        if (start != null && end != null && !end.isBefore(start)) {
            activePeriod = new Interval(start, end);
        }
        return new CompoundStatus.DeliveryAreaInfo(daStatus, daPhase, activePeriod);
    }

    /**
     * A null state stays null here instead of reaching EnumMapper.
     */
    private ContractStatus mapDeliveryAreaStatus(ContractStateType daState) {
        if (daState == null)
            return null;
        return EnumMapper.mapContractStatus(daState);
    }

    /**
     * A null phase stays null here instead of reaching EnumMapper.
     */
    private ContractPhase mapDeliveryAreaPhase(ContractPhaseType daPhase) {
        if (daPhase == null)
            return null;
        return EnumMapper.mapContractPhase(daPhase);
    }

    /**
     * A missing contract state defaults to IACT and a missing phase to CLSD before mapping.
     */
    private void mapContractStatus(CompoundStatus compoundStatus, ContractStateType fromContractState, ContractPhaseType fromContractPhase) {
        if (fromContractState == null)
            fromContractState = ContractStateType.IACT;
        if (fromContractPhase == null)
            fromContractPhase = ContractPhaseType.CLSD;

        final ContractStatus contractStatus = EnumMapper.mapContractStatus(fromContractState);
        compoundStatus.setContractStatus(contractStatus);

        final ContractPhase contractPhase;
        // The message phase is used only when the mapped status is ACTI; any other status forces
        // CLSD, so an IACT contract reports CLSD whatever phase the entry carried.
        switch (contractStatus) {
            case ACTI:
                contractPhase = EnumMapper.mapContractPhase(fromContractPhase);
                break;
            default:
                contractPhase = ContractPhase.CLSD;
                break;
        }
        compoundStatus.setTradingPhase(contractPhase);
    }

    /**
     * C maps to CALL and P to PUT, and null gives null; any other constant throws
     * IllegalArgumentException, which propagates out of translate.
     */
    private PutOrCall mapCallPutContractType(CallPutContractType callPutContractType) {
        if (callPutContractType == null)
            return null;
        switch (callPutContractType) {
            case C:
                return PutOrCall.CALL;
            case P:
                return PutOrCall.PUT;
            default:
                throw new IllegalArgumentException("Unknown callPutContractType: " + callPutContractType);
        }
    }
}
