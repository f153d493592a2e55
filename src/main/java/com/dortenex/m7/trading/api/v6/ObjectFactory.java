package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.dortenex.m7.trading.api.v6 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dortenex.m7.trading.api.v6
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OrdrEntry }
     *
     */
    public OrdrEntry createOrdrEntry() {
        // Each call builds a new, separate instance and nothing is cached or shared, so callers
        // may change the result freely without affecting any other message object made by this
        // factory.
        return new OrdrEntry();
    }

    /**
     * Create an instance of {@link OrdrExeRprt }
     *
     */
    public OrdrExeRprt createOrdrExeRprt() {
        // The default constructor is used as is: no fields are filled in here, so every element
        // and list on the report starts unset until the caller or the JAXB unmarshaller populates
        // it.
        return new OrdrExeRprt();
    }

    /**
     * Create an instance of {@link ImplOrdrRprt }
     *
     */
    public ImplOrdrRprt createImplOrdrRprt() {
        return new ImplOrdrRprt();
    }

    /**
     * Create an instance of {@link OrdrQuoteRprt }
     *
     */
    public OrdrQuoteRprt createOrdrQuoteRprt() {
        return new OrdrQuoteRprt();
    }

    /**
     * Create an instance of {@link OrdrSyncResp }
     *
     */
    public OrdrSyncResp createOrdrSyncResp() {
        return new OrdrSyncResp();
    }

    /**
     * Create an instance of {@link OrdrModify }
     *
     */
    public OrdrModify createOrdrModify() {
        return new OrdrModify();
    }

    /**
     * Create an instance of {@link TradeCaptureRprt }
     *
     */
    public TradeCaptureRprt createTradeCaptureRprt() {
        return new TradeCaptureRprt();
    }

    /**
     * Create an instance of {@link UserRprt }
     *
     */
    public UserRprt createUserRprt() {
        return new UserRprt();
    }

    /**
     * Create an instance of {@link PblcOrdrBooksResp }
     *
     */
    public PblcOrdrBooksResp createPblcOrdrBooksResp() {
        return new PblcOrdrBooksResp();
    }

    /**
     * Create an instance of {@link PblcOrdrBooksDeltaRprt }
     *
     */
    public PblcOrdrBooksDeltaRprt createPblcOrdrBooksDeltaRprt() {
        return new PblcOrdrBooksDeltaRprt();
    }

    /**
     * Create an instance of {@link MsgRprt }
     *
     */
    public MsgRprt createMsgRprt() {
        return new MsgRprt();
    }

    /**
     * Create an instance of {@link ProdInfoRprt }
     *
     */
    public ProdInfoRprt createProdInfoRprt() {
        return new ProdInfoRprt();
    }

    /**
     * Create an instance of {@link ContractInfoRprt }
     *
     */
    public ContractInfoRprt createContractInfoRprt() {
        return new ContractInfoRprt();
    }

    /**
     * Create an instance of {@link CashLmtRprt }
     *
     */
    public CashLmtRprt createCashLmtRprt() {
        return new CashLmtRprt();
    }

    /**
     * Create an instance of {@link CommodityLmtRprt }
     *
     */
    public CommodityLmtRprt createCommodityLmtRprt() {
        return new CommodityLmtRprt();
    }

    /**
     * Create an instance of {@link PblcTradeConfRprt }
     *
     */
    public PblcTradeConfRprt createPblcTradeConfRprt() {
        return new PblcTradeConfRprt();
    }

    /**
     * Create an instance of {@link AllUsersResp }
     *
     */
    public AllUsersResp createAllUsersResp() {
        return new AllUsersResp();
    }

    /**
     * Create an instance of {@link StlmntProcessInfoRprt }
     *
     */
    public StlmntProcessInfoRprt createStlmntProcessInfoRprt() {
        return new StlmntProcessInfoRprt();
    }

    /**
     * Create an instance of {@link BespokeContractReq }
     *
     */
    public BespokeContractReq createBespokeContractReq() {
        return new BespokeContractReq();
    }

    /**
     * Create an instance of {@link CreateMktAreaReq }
     *
     */
    public CreateMktAreaReq createCreateMktAreaReq() {
        return new CreateMktAreaReq();
    }

    /**
     * Create an instance of {@link CreateDlvryAreaReq }
     *
     */
    public CreateDlvryAreaReq createCreateDlvryAreaReq() {
        return new CreateDlvryAreaReq();
    }

    /**
     * Create an instance of {@link CreateMbrsReq }
     *
     */
    public CreateMbrsReq createCreateMbrsReq() {
        return new CreateMbrsReq();
    }

    /**
     * Create an instance of {@link CreateAcctsReq }
     *
     */
    public CreateAcctsReq createCreateAcctsReq() {
        return new CreateAcctsReq();
    }

    /**
     * Create an instance of {@link ModifyAcctsReq }
     *
     */
    public ModifyAcctsReq createModifyAcctsReq() {
        return new ModifyAcctsReq();
    }

    /**
     * Create an instance of {@link CreateUsersReq }
     *
     */
    public CreateUsersReq createCreateUsersReq() {
        return new CreateUsersReq();
    }

    /**
     * Create an instance of {@link ModifyUsersReq }
     *
     */
    public ModifyUsersReq createModifyUsersReq() {
        return new ModifyUsersReq();
    }

    /**
     * Create an instance of {@link FullOrdrCaptureResp }
     *
     */
    public FullOrdrCaptureResp createFullOrdrCaptureResp() {
        return new FullOrdrCaptureResp();
    }

    /**
     * Create an instance of {@link TradeStlmntRprt }
     *
     */
    public TradeStlmntRprt createTradeStlmntRprt() {
        return new TradeStlmntRprt();
    }

    /**
     * Create an instance of {@link UpdateStlmntInfo }
     *
     */
    public UpdateStlmntInfo createUpdateStlmntInfo() {
        return new UpdateStlmntInfo();
    }

    /**
     * Create an instance of {@link ModifyCashLmtReq }
     *
     */
    public ModifyCashLmtReq createModifyCashLmtReq() {
        return new ModifyCashLmtReq();
    }

    /**
     * Create an instance of {@link ModifyCashLmtResp }
     *
     */
    public ModifyCashLmtResp createModifyCashLmtResp() {
        return new ModifyCashLmtResp();
    }

    /**
     * Create an instance of {@link ModifyCommodityLimitReq }
     *
     */
    public ModifyCommodityLimitReq createModifyCommodityLimitReq() {
        return new ModifyCommodityLimitReq();
    }

    /**
     * Create an instance of {@link ModifyCommodityLimitResp }
     *
     */
    public ModifyCommodityLimitResp createModifyCommodityLimitResp() {
        return new ModifyCommodityLimitResp();
    }

    /**
     * Create an instance of {@link FullProdInfoRprt }
     *
     */
    public FullProdInfoRprt createFullProdInfoRprt() {
        return new FullProdInfoRprt();
    }

    /**
     * Create an instance of {@link CreateMsgReq }
     *
     */
    public CreateMsgReq createCreateMsgReq() {
        return new CreateMsgReq();
    }

    /**
     * Create an instance of {@link DeleteUserReq }
     *
     */
    public DeleteUserReq createDeleteUserReq() {
        return new DeleteUserReq();
    }

    /**
     * Create an instance of {@link UpdateSettlementDaysPrivateReq }
     *
     */
    public UpdateSettlementDaysPrivateReq createUpdateSettlementDaysPrivateReq() {
        return new UpdateSettlementDaysPrivateReq();
    }

    /**
     * Create an instance of {@link ModifyContractReq }
     *
     */
    public ModifyContractReq createModifyContractReq() {
        return new ModifyContractReq();
    }

    /**
     * Create an instance of {@link ApplicationAccessRprt }
     *
     */
    public ApplicationAccessRprt createApplicationAccessRprt() {
        return new ApplicationAccessRprt();
    }

    /**
     * Create an instance of {@link ActvDlvryAreaPrivateReq }
     *
     */
    public ActvDlvryAreaPrivateReq createActvDlvryAreaPrivateReq() {
        return new ActvDlvryAreaPrivateReq();
    }

    /**
     * Create an instance of {@link TimersStatePrivateResp }
     *
     */
    public TimersStatePrivateResp createTimersStatePrivateResp() {
        return new TimersStatePrivateResp();
    }

    /**
     * Create an instance of {@link ContractListEntryType }
     *
     */
    public ContractListEntryType createContractListEntryType() {
        return new ContractListEntryType();
    }

    /**
     * Create an instance of {@link ProdType }
     *
     */
    public ProdType createProdType() {
        return new ProdType();
    }

    /**
     * Create an instance of {@link VarListType }
     *
     */
    public VarListType createVarListType() {
        return new VarListType();
    }

    /**
     * Create an instance of {@link OrdrBookType }
     *
     */
    public OrdrBookType createOrdrBookType() {
        return new OrdrBookType();
    }

    /**
     * Create an instance of {@link TradingScheduleType }
     *
     */
    public TradingScheduleType createTradingScheduleType() {
        return new TradingScheduleType();
    }

    /**
     * Create an instance of {@link FullProdType }
     *
     */
    public FullProdType createFullProdType() {
        return new FullProdType();
    }

    /**
     * Create an instance of {@link ModifyContractReq.DlvryAreaState }
     *
     */
    public ModifyContractReq.DlvryAreaState createModifyContractReqDlvryAreaState() {
        // The nested type is instantiated through its outer class name without an outer instance,
        // which only compiles because the nested class is static; making it an inner (non-static)
        // class would break this method.
        return new ModifyContractReq.DlvryAreaState();
    }

    /**
     * Create an instance of {@link RefPxListType }
     *
     */
    public RefPxListType createRefPxListType() {
        return new RefPxListType();
    }

    /**
     * Create an instance of {@link AckResp }
     *
     */
    public AckResp createAckResp() {
        return new AckResp();
    }

    /**
     * Create an instance of {@link StandardHeaderType }
     *
     */
    public StandardHeaderType createStandardHeaderType() {
        // The header object comes back empty, so any field the schema requires must be set by the
        // caller before marshalling, or the resulting XML will omit it.
        return new StandardHeaderType();
    }

    /**
     * Create an instance of {@link ErrResp }
     *
     */
    public ErrResp createErrResp() {
        // Error responses are built the same way as any other message; there is no preset error
        // code or text, so an empty ErrResp marshals as an element with no content.
        return new ErrResp();
    }

    /**
     * Create an instance of {@link ErrorType }
     *
     */
    public ErrorType createErrorType() {
        return new ErrorType();
    }

    /**
     * Create an instance of {@link OrdrEntry.OrdrList }
     *
     */
    public OrdrEntry.OrdrList createOrdrEntryOrdrList() {
        // The per-message list types are separate nested classes, so the order entry list and the
        // execution report list are not interchangeable even though both are called OrdrList.
        return new OrdrEntry.OrdrList();
    }

    /**
     * Create an instance of {@link PrearrangedTradeEntry }
     *
     */
    public PrearrangedTradeEntry createPrearrangedTradeEntry() {
        return new PrearrangedTradeEntry();
    }

    /**
     * Create an instance of {@link PrearrangedOrdrEntryType }
     *
     */
    public PrearrangedOrdrEntryType createPrearrangedOrdrEntryType() {
        return new PrearrangedOrdrEntryType();
    }

    /**
     * Create an instance of {@link OrdrExeRprt.OrdrList }
     *
     */
    public OrdrExeRprt.OrdrList createOrdrExeRprtOrdrList() {
        return new OrdrExeRprt.OrdrList();
    }

    /**
     * Create an instance of {@link OrdrReq }
     *
     */
    public OrdrReq createOrdrReq() {
        return new OrdrReq();
    }

    /**
     * Create an instance of {@link OrdrSyncReq }
     *
     */
    public OrdrSyncReq createOrdrSyncReq() {
        return new OrdrSyncReq();
    }

    /**
     * Create an instance of {@link OrdrSyncResp.OrdrList }
     *
     */
    public OrdrSyncResp.OrdrList createOrdrSyncRespOrdrList() {
        return new OrdrSyncResp.OrdrList();
    }

    /**
     * Create an instance of {@link OrdrModify.OrdrList }
     *
     */
    public OrdrModify.OrdrList createOrdrModifyOrdrList() {
        return new OrdrModify.OrdrList();
    }

    /**
     * Create an instance of {@link PreArrangedOrdrProcess }
     *
     */
    public PreArrangedOrdrProcess createPreArrangedOrdrProcess() {
        return new PreArrangedOrdrProcess();
    }

    /**
     * Create an instance of {@link TradeCaptureRprt.TradeList }
     *
     */
    public TradeCaptureRprt.TradeList createTradeCaptureRprtTradeList() {
        return new TradeCaptureRprt.TradeList();
    }

    /**
     * Create an instance of {@link TradeCaptureReq }
     *
     */
    public TradeCaptureReq createTradeCaptureReq() {
        return new TradeCaptureReq();
    }

    /**
     * Create an instance of {@link TradeRecallReq }
     *
     */
    public TradeRecallReq createTradeRecallReq() {
        return new TradeRecallReq();
    }

    /**
     * Create an instance of {@link LoginReq }
     *
     */
    public LoginReq createLoginReq() {
        return new LoginReq();
    }

    /**
     * Create an instance of {@link UserRprt.Usr }
     *
     */
    public UserRprt.Usr createUserRprtUsr() {
        return new UserRprt.Usr();
    }

    /**
     * Create an instance of {@link LogoutReq }
     *
     */
    public LogoutReq createLogoutReq() {
        return new LogoutReq();
    }

    /**
     * Create an instance of {@link LogoutRprt }
     *
     */
    public LogoutRprt createLogoutRprt() {
        return new LogoutRprt();
    }

    /**
     * Create an instance of {@link PblcOrdrBooksReq }
     *
     */
    public PblcOrdrBooksReq createPblcOrdrBooksReq() {
        return new PblcOrdrBooksReq();
    }

    /**
     * Create an instance of {@link PblcOrdrBooksResp.OrdrbookList }
     *
     */
    public PblcOrdrBooksResp.OrdrbookList createPblcOrdrBooksRespOrdrbookList() {
        return new PblcOrdrBooksResp.OrdrbookList();
    }

    /**
     * Create an instance of {@link PblcOrdrBooksDeltaRprt.OrdrbookList }
     *
     */
    public PblcOrdrBooksDeltaRprt.OrdrbookList createPblcOrdrBooksDeltaRprtOrdrbookList() {
        return new PblcOrdrBooksDeltaRprt.OrdrbookList();
    }

    /**
     * Create an instance of {@link MsgReq }
     *
     */
    public MsgReq createMsgReq() {
        return new MsgReq();
    }

    /**
     * Create an instance of {@link MsgRprt.MsgList }
     *
     */
    public MsgRprt.MsgList createMsgRprtMsgList() {
        return new MsgRprt.MsgList();
    }

    /**
     * Create an instance of {@link ProdInfoReq }
     *
     */
    public ProdInfoReq createProdInfoReq() {
        return new ProdInfoReq();
    }

    /**
     * Create an instance of {@link ProdInfoRprt.ProdList }
     *
     */
    public ProdInfoRprt.ProdList createProdInfoRprtProdList() {
        return new ProdInfoRprt.ProdList();
    }

    /**
     * Create an instance of {@link ContractInfoReq }
     *
     */
    public ContractInfoReq createContractInfoReq() {
        return new ContractInfoReq();
    }

    /**
     * Create an instance of {@link ContractInfoRprt.ContractList }
     *
     */
    public ContractInfoRprt.ContractList createContractInfoRprtContractList() {
        return new ContractInfoRprt.ContractList();
    }

    /**
     * Create an instance of {@link CashLmtReq }
     *
     */
    public CashLmtReq createCashLmtReq() {
        return new CashLmtReq();
    }

    /**
     * Create an instance of {@link CashLmtRprt.CurrentCashLmtList }
     *
     */
    public CashLmtRprt.CurrentCashLmtList createCashLmtRprtCurrentCashLmtList() {
        return new CashLmtRprt.CurrentCashLmtList();
    }

    /**
     * Create an instance of {@link CashLmtRprt.CashLmtList }
     *
     */
    public CashLmtRprt.CashLmtList createCashLmtRprtCashLmtList() {
        return new CashLmtRprt.CashLmtList();
    }

    /**
     * Create an instance of {@link CashLmtDeltaRprt }
     *
     */
    public CashLmtDeltaRprt createCashLmtDeltaRprt() {
        return new CashLmtDeltaRprt();
    }

    /**
     * Create an instance of {@link CommodityLmtReq }
     *
     */
    public CommodityLmtReq createCommodityLmtReq() {
        return new CommodityLmtReq();
    }

    /**
     * Create an instance of {@link CommodityLmtRprt.CommodityLmtList }
     *
     */
    public CommodityLmtRprt.CommodityLmtList createCommodityLmtRprtCommodityLmtList() {
        return new CommodityLmtRprt.CommodityLmtList();
    }

    /**
     * Create an instance of {@link DlvryAreaInfoReq }
     *
     */
    public DlvryAreaInfoReq createDlvryAreaInfoReq() {
        return new DlvryAreaInfoReq();
    }

    /**
     * Create an instance of {@link DlvryAreaInfoRprt }
     *
     */
    public DlvryAreaInfoRprt createDlvryAreaInfoRprt() {
        return new DlvryAreaInfoRprt();
    }

    /**
     * Create an instance of {@link DlvryAreaListType }
     *
     */
    public DlvryAreaListType createDlvryAreaListType() {
        return new DlvryAreaListType();
    }

    /**
     * Create an instance of {@link MktAreaInfoRprt }
     *
     */
    public MktAreaInfoRprt createMktAreaInfoRprt() {
        return new MktAreaInfoRprt();
    }

    /**
     * Create an instance of {@link MktAreaListType }
     *
     */
    public MktAreaListType createMktAreaListType() {
        return new MktAreaListType();
    }

    /**
     * Create an instance of {@link MktAreaInfoReq }
     *
     */
    public MktAreaInfoReq createMktAreaInfoReq() {
        return new MktAreaInfoReq();
    }

    /**
     * Create an instance of {@link MktStateReq }
     *
     */
    public MktStateReq createMktStateReq() {
        return new MktStateReq();
    }

    /**
     * Create an instance of {@link MktStateRprt }
     *
     */
    public MktStateRprt createMktStateRprt() {
        return new MktStateRprt();
    }

    /**
     * Create an instance of {@link AcctInfoReq }
     *
     */
    public AcctInfoReq createAcctInfoReq() {
        return new AcctInfoReq();
    }

    /**
     * Create an instance of {@link AcctInfoRprt }
     *
     */
    public AcctInfoRprt createAcctInfoRprt() {
        return new AcctInfoRprt();
    }

    /**
     * Create an instance of {@link AcctListType }
     *
     */
    public AcctListType createAcctListType() {
        return new AcctListType();
    }

    /**
     * Create an instance of {@link AcctChangeRprt }
     *
     */
    public AcctChangeRprt createAcctChangeRprt() {
        return new AcctChangeRprt();
    }

    /**
     * Create an instance of {@link PblcAcctListType }
     *
     */
    public PblcAcctListType createPblcAcctListType() {
        return new PblcAcctListType();
    }

    /**
     * Create an instance of {@link MbrChangeRprt }
     *
     */
    public MbrChangeRprt createMbrChangeRprt() {
        return new MbrChangeRprt();
    }

    /**
     * Create an instance of {@link PblcTradeConfReq }
     *
     */
    public PblcTradeConfReq createPblcTradeConfReq() {
        return new PblcTradeConfReq();
    }

    /**
     * Create an instance of {@link PblcTradeConfRprt.TradeList }
     *
     */
    public PblcTradeConfRprt.TradeList createPblcTradeConfRprtTradeList() {
        return new PblcTradeConfRprt.TradeList();
    }

    /**
     * Create an instance of {@link AllUsersReq }
     *
     */
    public AllUsersReq createAllUsersReq() {
        return new AllUsersReq();
    }

    /**
     * Create an instance of {@link AllUsersResp.UsrList }
     *
     */
    public AllUsersResp.UsrList createAllUsersRespUsrList() {
        return new AllUsersResp.UsrList();
    }

    /**
     * Create an instance of {@link HubToHubReq }
     *
     */
    public HubToHubReq createHubToHubReq() {
        return new HubToHubReq();
    }

    /**
     * Create an instance of {@link HubToHubNtf }
     *
     */
    public HubToHubNtf createHubToHubNtf() {
        return new HubToHubNtf();
    }

    /**
     * Create an instance of {@link HubToHubAtcData }
     *
     */
    public HubToHubAtcData createHubToHubAtcData() {
        return new HubToHubAtcData();
    }

    /**
     * Create an instance of {@link HubToHubResp }
     *
     */
    public HubToHubResp createHubToHubResp() {
        return new HubToHubResp();
    }

    /**
     * Create an instance of {@link HubToHubHeartbeat }
     *
     */
    public HubToHubHeartbeat createHubToHubHeartbeat() {
        return new HubToHubHeartbeat();
    }

    /**
     * Create an instance of {@link ModifyAllOrdrs }
     *
     */
    public ModifyAllOrdrs createModifyAllOrdrs() {
        return new ModifyAllOrdrs();
    }

    /**
     * Create an instance of {@link SystemInfoReq }
     *
     */
    public SystemInfoReq createSystemInfoReq() {
        return new SystemInfoReq();
    }

    /**
     * Create an instance of {@link SystemInfoResp }
     *
     */
    public SystemInfoResp createSystemInfoResp() {
        return new SystemInfoResp();
    }

    /**
     * Create an instance of {@link RequestLimitListType }
     *
     */
    public RequestLimitListType createRequestLimitListType() {
        return new RequestLimitListType();
    }

    /**
     * Create an instance of {@link StlmntProcessInfoReq }
     *
     */
    public StlmntProcessInfoReq createStlmntProcessInfoReq() {
        return new StlmntProcessInfoReq();
    }

    /**
     * Create an instance of {@link StlmntProcessInfoRprt.Trade }
     *
     */
    public StlmntProcessInfoRprt.Trade createStlmntProcessInfoRprtTrade() {
        return new StlmntProcessInfoRprt.Trade();
    }

    /**
     * Create an instance of {@link BespokeContractReq.UndrlngContracts }
     *
     */
    public BespokeContractReq.UndrlngContracts createBespokeContractReqUndrlngContracts() {
        return new BespokeContractReq.UndrlngContracts();
    }

    /**
     * Create an instance of {@link RefPxReq }
     *
     */
    public RefPxReq createRefPxReq() {
        return new RefPxReq();
    }

    /**
     * Create an instance of {@link RefPxRprt }
     *
     */
    public RefPxRprt createRefPxRprt() {
        return new RefPxRprt();
    }

    /**
     * Create an instance of {@link ChgPwdReq }
     *
     */
    public ChgPwdReq createChgPwdReq() {
        return new ChgPwdReq();
    }

    /**
     * Create an instance of {@link OrdrLmtReq }
     *
     */
    public OrdrLmtReq createOrdrLmtReq() {
        return new OrdrLmtReq();
    }

    /**
     * Create an instance of {@link OrdrLmtRprt }
     *
     */
    public OrdrLmtRprt createOrdrLmtRprt() {
        return new OrdrLmtRprt();
    }

    /**
     * Create an instance of {@link MemberVolumeMbrListType }
     *
     */
    public MemberVolumeMbrListType createMemberVolumeMbrListType() {
        return new MemberVolumeMbrListType();
    }

    /**
     * Create an instance of {@link H2HAreaInfoReq }
     *
     */
    public H2HAreaInfoReq createH2HAreaInfoReq() {
        return new H2HAreaInfoReq();
    }

    /**
     * Create an instance of {@link H2HAreaInfoResp }
     *
     */
    public H2HAreaInfoResp createH2HAreaInfoResp() {
        return new H2HAreaInfoResp();
    }

    /**
     * Create an instance of {@link H2HAreaListType }
     *
     */
    public H2HAreaListType createH2HAreaListType() {
        return new H2HAreaListType();
    }

    /**
     * Create an instance of {@link ThrottlingStatusReq }
     *
     */
    public ThrottlingStatusReq createThrottlingStatusReq() {
        return new ThrottlingStatusReq();
    }

    /**
     * Create an instance of {@link ThrottlingStatusResp }
     *
     */
    public ThrottlingStatusResp createThrottlingStatusResp() {
        return new ThrottlingStatusResp();
    }

    /**
     * Create an instance of {@link ThrottlingMemberStatusType }
     *
     */
    public ThrottlingMemberStatusType createThrottlingMemberStatusType() {
        return new ThrottlingMemberStatusType();
    }

    /**
     * Create an instance of {@link RiskSetInfoReq }
     *
     */
    public RiskSetInfoReq createRiskSetInfoReq() {
        return new RiskSetInfoReq();
    }

    /**
     * Create an instance of {@link RiskSetInfoRprt }
     *
     */
    public RiskSetInfoRprt createRiskSetInfoRprt() {
        return new RiskSetInfoRprt();
    }

    /**
     * Create an instance of {@link ReportRiskSetListType }
     *
     */
    public ReportRiskSetListType createReportRiskSetListType() {
        return new ReportRiskSetListType();
    }

    /**
     * Create an instance of {@link TotpPwdReq }
     *
     */
    public TotpPwdReq createTotpPwdReq() {
        return new TotpPwdReq();
    }

    /**
     * Create an instance of {@link TotpPwdResp }
     *
     */
    public TotpPwdResp createTotpPwdResp() {
        return new TotpPwdResp();
    }

    /**
     * Create an instance of {@link AllMbrsReq }
     *
     */
    public AllMbrsReq createAllMbrsReq() {
        return new AllMbrsReq();
    }

    /**
     * Create an instance of {@link AllMbrsResp }
     *
     */
    public AllMbrsResp createAllMbrsResp() {
        return new AllMbrsResp();
    }

    /**
     * Create an instance of {@link MbrListType }
     *
     */
    public MbrListType createMbrListType() {
        return new MbrListType();
    }

    /**
     * Create an instance of {@link CreateMktAreaReq.MktAreaList }
     *
     */
    public CreateMktAreaReq.MktAreaList createCreateMktAreaReqMktAreaList() {
        // The factory method name joins the outer and nested class names, which keeps names unique
        // when several outer classes each nest a list type with the same simple name.
        return new CreateMktAreaReq.MktAreaList();
    }

    /**
     * Create an instance of {@link ModifyMktAreaReq }
     *
     */
    public ModifyMktAreaReq createModifyMktAreaReq() {
        return new ModifyMktAreaReq();
    }

    /**
     * Create an instance of {@link CreateDlvryAreaReq.DlvryAreaList }
     *
     */
    public CreateDlvryAreaReq.DlvryAreaList createCreateDlvryAreaReqDlvryAreaList() {
        return new CreateDlvryAreaReq.DlvryAreaList();
    }

    /**
     * Create an instance of {@link ModifyDlvryAreaReq }
     *
     */
    public ModifyDlvryAreaReq createModifyDlvryAreaReq() {
        return new ModifyDlvryAreaReq();
    }

    /**
     * Create an instance of {@link CreateMbrsReq.MbrList }
     *
     */
    public CreateMbrsReq.MbrList createCreateMbrsReqMbrList() {
        return new CreateMbrsReq.MbrList();
    }

    /**
     * Create an instance of {@link ModifyMbrsReq }
     *
     */
    public ModifyMbrsReq createModifyMbrsReq() {
        return new ModifyMbrsReq();
    }

    /**
     * Create an instance of {@link EMSModifyMbrReq }
     *
     */
    public EMSModifyMbrReq createEMSModifyMbrReq() {
        return new EMSModifyMbrReq();
    }

    /**
     * Create an instance of {@link EmsMbrListType }
     *
     */
    public EmsMbrListType createEmsMbrListType() {
        return new EmsMbrListType();
    }

    /**
     * Create an instance of {@link EMSModifyMbrResp }
     *
     */
    public EMSModifyMbrResp createEMSModifyMbrResp() {
        return new EMSModifyMbrResp();
    }

    /**
     * Create an instance of {@link EmsMbrRespListType }
     *
     */
    public EmsMbrRespListType createEmsMbrRespListType() {
        return new EmsMbrRespListType();
    }

    /**
     * Create an instance of {@link CreateAcctsReq.AcctList }
     *
     */
    public CreateAcctsReq.AcctList createCreateAcctsReqAcctList() {
        return new CreateAcctsReq.AcctList();
    }

    /**
     * Create an instance of {@link ModifyAcctsReq.AcctList }
     *
     */
    public ModifyAcctsReq.AcctList createModifyAcctsReqAcctList() {
        return new ModifyAcctsReq.AcctList();
    }

    /**
     * Create an instance of {@link CreateUsersReq.UsrList }
     *
     */
    public CreateUsersReq.UsrList createCreateUsersReqUsrList() {
        return new CreateUsersReq.UsrList();
    }

    /**
     * Create an instance of {@link ModifyUsersReq.UsrList }
     *
     */
    public ModifyUsersReq.UsrList createModifyUsersReqUsrList() {
        return new ModifyUsersReq.UsrList();
    }

    /**
     * Create an instance of {@link TradeCancelProcess }
     *
     */
    public TradeCancelProcess createTradeCancelProcess() {
        return new TradeCancelProcess();
    }

    /**
     * Create an instance of {@link TradeRecallProcess }
     *
     */
    public TradeRecallProcess createTradeRecallProcess() {
        return new TradeRecallProcess();
    }

    /**
     * Create an instance of {@link TradeProcessResp }
     *
     */
    public TradeProcessResp createTradeProcessResp() {
        return new TradeProcessResp();
    }

    /**
     * Create an instance of {@link FullOrdrCaptureReq }
     *
     */
    public FullOrdrCaptureReq createFullOrdrCaptureReq() {
        return new FullOrdrCaptureReq();
    }

    /**
     * Create an instance of {@link FullOrdrCaptureResp.OrdrList }
     *
     */
    public FullOrdrCaptureResp.OrdrList createFullOrdrCaptureRespOrdrList() {
        return new FullOrdrCaptureResp.OrdrList();
    }

    /**
     * Create an instance of {@link TradeStlmntReq }
     *
     */
    public TradeStlmntReq createTradeStlmntReq() {
        return new TradeStlmntReq();
    }

    /**
     * Create an instance of {@link TradeStlmntRprt.TradeStlmnt }
     *
     */
    public TradeStlmntRprt.TradeStlmnt createTradeStlmntRprtTradeStlmnt() {
        return new TradeStlmntRprt.TradeStlmnt();
    }

    /**
     * Create an instance of {@link UpdateStlmntInfo.Trade }
     *
     */
    public UpdateStlmntInfo.Trade createUpdateStlmntInfoTrade() {
        return new UpdateStlmntInfo.Trade();
    }

    /**
     * Create an instance of {@link DeactOrdersForDlvryArea }
     *
     */
    public DeactOrdersForDlvryArea createDeactOrdersForDlvryArea() {
        return new DeactOrdersForDlvryArea();
    }

    /**
     * Create an instance of {@link DeactOrdersForExchange }
     *
     */
    public DeactOrdersForExchange createDeactOrdersForExchange() {
        return new DeactOrdersForExchange();
    }

    /**
     * Create an instance of {@link DeactOrdersForExchangeResp }
     *
     */
    public DeactOrdersForExchangeResp createDeactOrdersForExchangeResp() {
        return new DeactOrdersForExchangeResp();
    }

    /**
     * Create an instance of {@link ModifyCashLmtReq.CashLmtList }
     *
     */
    public ModifyCashLmtReq.CashLmtList createModifyCashLmtReqCashLmtList() {
        return new ModifyCashLmtReq.CashLmtList();
    }

    /**
     * Create an instance of {@link ModifyCashLmtResp.CashLmtList }
     *
     */
    public ModifyCashLmtResp.CashLmtList createModifyCashLmtRespCashLmtList() {
        return new ModifyCashLmtResp.CashLmtList();
    }

    /**
     * Create an instance of {@link ModifyCommodityLimitReq.CommodityLimitList }
     *
     */
    public ModifyCommodityLimitReq.CommodityLimitList createModifyCommodityLimitReqCommodityLimitList() {
        return new ModifyCommodityLimitReq.CommodityLimitList();
    }

    /**
     * Create an instance of {@link ModifyCommodityLimitResp.CommodityLimitList }
     *
     */
    public ModifyCommodityLimitResp.CommodityLimitList createModifyCommodityLimitRespCommodityLimitList() {
        return new ModifyCommodityLimitResp.CommodityLimitList();
    }

    /**
     * Create an instance of {@link FullProdInfoRprt.ProdList }
     *
     */
    public FullProdInfoRprt.ProdList createFullProdInfoRprtProdList() {
        return new FullProdInfoRprt.ProdList();
    }

    /**
     * Create an instance of {@link RefPxUpd }
     *
     */
    public RefPxUpd createRefPxUpd() {
        return new RefPxUpd();
    }

    /**
     * Create an instance of {@link CreateRiskSetReq }
     *
     */
    public CreateRiskSetReq createCreateRiskSetReq() {
        return new CreateRiskSetReq();
    }

    /**
     * Create an instance of {@link CreateRiskSetListType }
     *
     */
    public CreateRiskSetListType createCreateRiskSetListType() {
        return new CreateRiskSetListType();
    }

    /**
     * Create an instance of {@link ModifyRiskSetReq }
     *
     */
    public ModifyRiskSetReq createModifyRiskSetReq() {
        return new ModifyRiskSetReq();
    }

    /**
     * Create an instance of {@link ModifyRiskSetListType }
     *
     */
    public ModifyRiskSetListType createModifyRiskSetListType() {
        return new ModifyRiskSetListType();
    }

    /**
     * Create an instance of {@link DelRiskSetReq }
     *
     */
    public DelRiskSetReq createDelRiskSetReq() {
        return new DelRiskSetReq();
    }

    /**
     * Create an instance of {@link DeleteRiskSetListType }
     *
     */
    public DeleteRiskSetListType createDeleteRiskSetListType() {
        return new DeleteRiskSetListType();
    }

    /**
     * Create an instance of {@link ModifyMktStateReq }
     *
     */
    public ModifyMktStateReq createModifyMktStateReq() {
        return new ModifyMktStateReq();
    }

    /**
     * Create an instance of {@link CreateMsgReq.Msg }
     *
     */
    public CreateMsgReq.Msg createCreateMsgReqMsg() {
        return new CreateMsgReq.Msg();
    }

    /**
     * Create an instance of {@link DeleteUserReq.Usr }
     *
     */
    public DeleteUserReq.Usr createDeleteUserReqUsr() {
        return new DeleteUserReq.Usr();
    }

    /**
     * Create an instance of {@link CreateMbrPrivateReq }
     *
     */
    public CreateMbrPrivateReq createCreateMbrPrivateReq() {
        return new CreateMbrPrivateReq();
    }

    /**
     * Create an instance of {@link MbrCreationType }
     *
     */
    public MbrCreationType createMbrCreationType() {
        return new MbrCreationType();
    }

    /**
     * Create an instance of {@link ModifyMbrPrivateReq }
     *
     */
    public ModifyMbrPrivateReq createModifyMbrPrivateReq() {
        return new ModifyMbrPrivateReq();
    }

    /**
     * Create an instance of {@link MbrType }
     *
     */
    public MbrType createMbrType() {
        return new MbrType();
    }

    /**
     * Create an instance of {@link LoginPrivateReq }
     *
     */
    public LoginPrivateReq createLoginPrivateReq() {
        return new LoginPrivateReq();
    }

    /**
     * Create an instance of {@link LoginPrivateRprt }
     *
     */
    public LoginPrivateRprt createLoginPrivateRprt() {
        return new LoginPrivateRprt();
    }

    /**
     * Create an instance of {@link LogoutPrivateReq }
     *
     */
    public LogoutPrivateReq createLogoutPrivateReq() {
        return new LogoutPrivateReq();
    }

    /**
     * Create an instance of {@link DisconnectFromSOBReq }
     *
     */
    public DisconnectFromSOBReq createDisconnectFromSOBReq() {
        return new DisconnectFromSOBReq();
    }

    /**
     * Create an instance of {@link ConnectToSOBReq }
     *
     */
    public ConnectToSOBReq createConnectToSOBReq() {
        return new ConnectToSOBReq();
    }

    /**
     * Create an instance of {@link RescheduleCashLimitTimerPrivateReq }
     *
     */
    public RescheduleCashLimitTimerPrivateReq createRescheduleCashLimitTimerPrivateReq() {
        return new RescheduleCashLimitTimerPrivateReq();
    }

    /**
     * Create an instance of {@link UpdateSettlementDaysPrivateReq.DaysOfWeek }
     *
     */
    public UpdateSettlementDaysPrivateReq.DaysOfWeek createUpdateSettlementDaysPrivateReqDaysOfWeek() {
        // Like every other method here, this returns a blank object; no days are selected until
        // the caller adds them.
        return new UpdateSettlementDaysPrivateReq.DaysOfWeek();
    }

    /**
     * Create an instance of {@link AccountChangePrivateRprt }
     *
     */
    public AccountChangePrivateRprt createAccountChangePrivateRprt() {
        return new AccountChangePrivateRprt();
    }

    /**
     * Create an instance of {@link InactivateBalancingGroupPrivateReq }
     *
     */
    public InactivateBalancingGroupPrivateReq createInactivateBalancingGroupPrivateReq() {
        return new InactivateBalancingGroupPrivateReq();
    }

    /**
     * Create an instance of {@link CreateProdPrivateReq }
     *
     */
    public CreateProdPrivateReq createCreateProdPrivateReq() {
        return new CreateProdPrivateReq();
    }

    /**
     * Create an instance of {@link ModifyProdPrivateReq }
     *
     */
    public ModifyProdPrivateReq createModifyProdPrivateReq() {
        return new ModifyProdPrivateReq();
    }

    /**
     * Create an instance of {@link ModifyProdPrivateResponse }
     *
     */
    public ModifyProdPrivateResponse createModifyProdPrivateResponse() {
        return new ModifyProdPrivateResponse();
    }

    /**
     * Create an instance of {@link ActvProdPrivateReq }
     *
     */
    public ActvProdPrivateReq createActvProdPrivateReq() {
        return new ActvProdPrivateReq();
    }

    /**
     * Create an instance of {@link PblcOrdrBookContractPrivateReq }
     *
     */
    public PblcOrdrBookContractPrivateReq createPblcOrdrBookContractPrivateReq() {
        return new PblcOrdrBookContractPrivateReq();
    }

    /**
     * Create an instance of {@link PblcOrdrBookProductPrivateReq }
     *
     */
    public PblcOrdrBookProductPrivateReq createPblcOrdrBookProductPrivateReq() {
        return new PblcOrdrBookProductPrivateReq();
    }

    /**
     * Create an instance of {@link CreateTradingSchedulePrivateReq }
     *
     */
    public CreateTradingSchedulePrivateReq createCreateTradingSchedulePrivateReq() {
        return new CreateTradingSchedulePrivateReq();
    }

    /**
     * Create an instance of {@link UpdateTradingSchedulePrivateReq }
     *
     */
    public UpdateTradingSchedulePrivateReq createUpdateTradingSchedulePrivateReq() {
        return new UpdateTradingSchedulePrivateReq();
    }

    /**
     * Create an instance of {@link RevisionedTradingSchedulePrivateType }
     *
     */
    public RevisionedTradingSchedulePrivateType createRevisionedTradingSchedulePrivateType() {
        return new RevisionedTradingSchedulePrivateType();
    }

    /**
     * Create an instance of {@link DeleteTradingSchedulePrivateReq }
     *
     */
    public DeleteTradingSchedulePrivateReq createDeleteTradingSchedulePrivateReq() {
        return new DeleteTradingSchedulePrivateReq();
    }

    /**
     * Create an instance of {@link TradingScheduleInfoPrivateRprt }
     *
     */
    public TradingScheduleInfoPrivateRprt createTradingScheduleInfoPrivateRprt() {
        return new TradingScheduleInfoPrivateRprt();
    }

    /**
     * Create an instance of {@link TradingScheduleListPrivateType }
     *
     */
    public TradingScheduleListPrivateType createTradingScheduleListPrivateType() {
        return new TradingScheduleListPrivateType();
    }

    /**
     * Create an instance of {@link ManageApplicationAccessReq }
     *
     */
    public ManageApplicationAccessReq createManageApplicationAccessReq() {
        return new ManageApplicationAccessReq();
    }

    /**
     * Create an instance of {@link ApplicationAccessType }
     *
     */
    public ApplicationAccessType createApplicationAccessType() {
        return new ApplicationAccessType();
    }

    /**
     * Create an instance of {@link DelApplicationAccessReq }
     *
     */
    public DelApplicationAccessReq createDelApplicationAccessReq() {
        return new DelApplicationAccessReq();
    }

    /**
     * Create an instance of {@link ApplicationAccessRprt.ApplicationAccessList }
     *
     */
    public ApplicationAccessRprt.ApplicationAccessList createApplicationAccessRprtApplicationAccessList() {
        return new ApplicationAccessRprt.ApplicationAccessList();
    }

    /**
     * Create an instance of {@link CreateDlvryAreaPrivateReq }
     *
     */
    public CreateDlvryAreaPrivateReq createCreateDlvryAreaPrivateReq() {
        return new CreateDlvryAreaPrivateReq();
    }

    /**
     * Create an instance of {@link CreateDlvryAreaType }
     *
     */
    public CreateDlvryAreaType createCreateDlvryAreaType() {
        return new CreateDlvryAreaType();
    }

    /**
     * Create an instance of {@link ModifyDlvryAreaPrivateReq }
     *
     */
    public ModifyDlvryAreaPrivateReq createModifyDlvryAreaPrivateReq() {
        return new ModifyDlvryAreaPrivateReq();
    }

    /**
     * Create an instance of {@link ModDlvryAreaType }
     *
     */
    public ModDlvryAreaType createModDlvryAreaType() {
        return new ModDlvryAreaType();
    }

    /**
     * Create an instance of {@link ActvDlvryAreaPrivateReq.DlvryArea }
     *
     */
    public ActvDlvryAreaPrivateReq.DlvryArea createActvDlvryAreaPrivateReqDlvryArea() {
        return new ActvDlvryAreaPrivateReq.DlvryArea();
    }

    /**
     * Create an instance of {@link ModifyConfigPrivateReq }
     *
     */
    public ModifyConfigPrivateReq createModifyConfigPrivateReq() {
        return new ModifyConfigPrivateReq();
    }

    /**
     * Create an instance of {@link TmConfigItemType }
     *
     */
    public TmConfigItemType createTmConfigItemType() {
        return new TmConfigItemType();
    }

    /**
     * Create an instance of {@link ReloadConfigPrivateReq }
     *
     */
    public ReloadConfigPrivateReq createReloadConfigPrivateReq() {
        return new ReloadConfigPrivateReq();
    }

    /**
     * Create an instance of {@link TimersStatePrivateReq }
     *
     */
    public TimersStatePrivateReq createTimersStatePrivateReq() {
        return new TimersStatePrivateReq();
    }

    /**
     * Create an instance of {@link TimersStatePrivateResp.TimerState }
     *
     */
    public TimersStatePrivateResp.TimerState createTimersStatePrivateRespTimerState() {
        return new TimersStatePrivateResp.TimerState();
    }

    /**
     * Create an instance of {@link ModifySubscriberReq }
     *
     */
    public ModifySubscriberReq createModifySubscriberReq() {
        return new ModifySubscriberReq();
    }

    /**
     * Create an instance of {@link TradeCancelProcessPrivate }
     *
     */
    public TradeCancelProcessPrivate createTradeCancelProcessPrivate() {
        return new TradeCancelProcessPrivate();
    }

    /**
     * Create an instance of {@link TradeRecallProcessPrivate }
     *
     */
    public TradeRecallProcessPrivate createTradeRecallProcessPrivate() {
        return new TradeRecallProcessPrivate();
    }

    /**
     * Create an instance of {@link TradeProcessRespPrivate }
     *
     */
    public TradeProcessRespPrivate createTradeProcessRespPrivate() {
        return new TradeProcessRespPrivate();
    }

    /**
     * Create an instance of {@link SobConnectionStateReq }
     *
     */
    public SobConnectionStateReq createSobConnectionStateReq() {
        return new SobConnectionStateReq();
    }

    /**
     * Create an instance of {@link SobConnectionStateRprt }
     *
     */
    public SobConnectionStateRprt createSobConnectionStateRprt() {
        return new SobConnectionStateRprt();
    }

    /**
     * Create an instance of {@link EventMessagesType }
     *
     */
    public EventMessagesType createEventMessagesType() {
        return new EventMessagesType();
    }

    /**
     * Create an instance of {@link SobConnectionChangeUserReq }
     *
     */
    public SobConnectionChangeUserReq createSobConnectionChangeUserReq() {
        return new SobConnectionChangeUserReq();
    }

    /**
     * Create an instance of {@link SobCancelScheduledReconnectReq }
     *
     */
    public SobCancelScheduledReconnectReq createSobCancelScheduledReconnectReq() {
        return new SobCancelScheduledReconnectReq();
    }

    /**
     * Create an instance of {@link CreateHolidayPrivateReq }
     *
     */
    public CreateHolidayPrivateReq createCreateHolidayPrivateReq() {
        return new CreateHolidayPrivateReq();
    }

    /**
     * Create an instance of {@link HolidayType }
     *
     */
    public HolidayType createHolidayType() {
        return new HolidayType();
    }

    /**
     * Create an instance of {@link DeleteHolidayPrivateReq }
     *
     */
    public DeleteHolidayPrivateReq createDeleteHolidayPrivateReq() {
        return new DeleteHolidayPrivateReq();
    }

    /**
     * Create an instance of {@link AddMemberVolumeLimitsPrivateReq }
     *
     */
    public AddMemberVolumeLimitsPrivateReq createAddMemberVolumeLimitsPrivateReq() {
        return new AddMemberVolumeLimitsPrivateReq();
    }

    /**
     * Create an instance of {@link MemberVolumeLimit }
     *
     */
    public MemberVolumeLimit createMemberVolumeLimit() {
        return new MemberVolumeLimit();
    }

    /**
     * Create an instance of {@link ModifyMemberVolumeLimitsPrivateReq }
     *
     */
    public ModifyMemberVolumeLimitsPrivateReq createModifyMemberVolumeLimitsPrivateReq() {
        return new ModifyMemberVolumeLimitsPrivateReq();
    }

    /**
     * Create an instance of {@link MemberVolumeLimitWithId }
     *
     */
    public MemberVolumeLimitWithId createMemberVolumeLimitWithId() {
        return new MemberVolumeLimitWithId();
    }

    /**
     * Create an instance of {@link DeleteMemberVolumeLimitsPrivateReq }
     *
     */
    public DeleteMemberVolumeLimitsPrivateReq createDeleteMemberVolumeLimitsPrivateReq() {
        return new DeleteMemberVolumeLimitsPrivateReq();
    }

    /**
     * Create an instance of {@link MemberVolumeLimitsPrivateReq }
     *
     */
    public MemberVolumeLimitsPrivateReq createMemberVolumeLimitsPrivateReq() {
        return new MemberVolumeLimitsPrivateReq();
    }

    /**
     * Create an instance of {@link MemberVolumeLimitsPrivateResp }
     *
     */
    public MemberVolumeLimitsPrivateResp createMemberVolumeLimitsPrivateResp() {
        return new MemberVolumeLimitsPrivateResp();
    }

    /**
     * Create an instance of {@link FullMemberVolumeLimitWithId }
     *
     */
    public FullMemberVolumeLimitWithId createFullMemberVolumeLimitWithId() {
        return new FullMemberVolumeLimitWithId();
    }

    /**
     * Create an instance of {@link DeleteDataPrivateReq }
     *
     */
    public DeleteDataPrivateReq createDeleteDataPrivateReq() {
        return new DeleteDataPrivateReq();
    }

    /**
     * Create an instance of {@link PublishSystemTaskPrivateReq }
     *
     */
    public PublishSystemTaskPrivateReq createPublishSystemTaskPrivateReq() {
        return new PublishSystemTaskPrivateReq();
    }

    /**
     * Create an instance of {@link ShutdownCorePrivateReq }
     *
     */
    public ShutdownCorePrivateReq createShutdownCorePrivateReq() {
        return new ShutdownCorePrivateReq();
    }

    /**
     * Create an instance of {@link SystemInfoPrivateReq }
     *
     */
    public SystemInfoPrivateReq createSystemInfoPrivateReq() {
        return new SystemInfoPrivateReq();
    }

    /**
     * Create an instance of {@link SystemInfoPrivateResp }
     *
     */
    public SystemInfoPrivateResp createSystemInfoPrivateResp() {
        return new SystemInfoPrivateResp();
    }

    /**
     * Create an instance of {@link ModifyTotpKeyPrivateReq }
     *
     */
    public ModifyTotpKeyPrivateReq createModifyTotpKeyPrivateReq() {
        return new ModifyTotpKeyPrivateReq();
    }

    /**
     * Create an instance of {@link ModifyTotpKeyPrivateRprt }
     *
     */
    public ModifyTotpKeyPrivateRprt createModifyTotpKeyPrivateRprt() {
        return new ModifyTotpKeyPrivateRprt();
    }

    /**
     * Create an instance of {@link HubToHubRestartPrivateReq }
     *
     */
    public HubToHubRestartPrivateReq createHubToHubRestartPrivateReq() {
        return new HubToHubRestartPrivateReq();
    }

    /**
     * Create an instance of {@link HubToHubRestartPrivateResp }
     *
     */
    public HubToHubRestartPrivateResp createHubToHubRestartPrivateResp() {
        return new HubToHubRestartPrivateResp();
    }

    /**
     * Create an instance of {@link AmqpBindingsUpdated }
     *
     */
    public AmqpBindingsUpdated createAmqpBindingsUpdated() {
        return new AmqpBindingsUpdated();
    }

    /**
     * Create an instance of {@link OrdrBookEntryType }
     *
     */
    public OrdrBookEntryType createOrdrBookEntryType() {
        return new OrdrBookEntryType();
    }

    /**
     * Create an instance of {@link ClientDataType }
     *
     */
    public ClientDataType createClientDataType() {
        return new ClientDataType();
    }

    /**
     * Create an instance of {@link PblcAccountBaseType }
     *
     */
    public PblcAccountBaseType createPblcAccountBaseType() {
        return new PblcAccountBaseType();
    }

    /**
     * Create an instance of {@link AccountBaseType }
     *
     */
    public AccountBaseType createAccountBaseType() {
        return new AccountBaseType();
    }

    /**
     * Create an instance of {@link AccountType }
     *
     */
    public AccountType createAccountType() {
        return new AccountType();
    }

    /**
     * Create an instance of {@link PblcAccountType }
     *
     */
    public PblcAccountType createPblcAccountType() {
        return new PblcAccountType();
    }

    /**
     * Create an instance of {@link OrdrEntryType }
     *
     */
    public OrdrEntryType createOrdrEntryType() {
        return new OrdrEntryType();
    }

    /**
     * Create an instance of {@link OrdrModificationType }
     *
     */
    public OrdrModificationType createOrdrModificationType() {
        return new OrdrModificationType();
    }

    /**
     * Create an instance of {@link OrdrListEntryType }
     *
     */
    public OrdrListEntryType createOrdrListEntryType() {
        return new OrdrListEntryType();
    }

    /**
     * Create an instance of {@link TradeListEntryType }
     *
     */
    public TradeListEntryType createTradeListEntryType() {
        return new TradeListEntryType();
    }

    /**
     * Create an instance of {@link HalfTradeType }
     *
     */
    public HalfTradeType createHalfTradeType() {
        return new HalfTradeType();
    }

    /**
     * Create an instance of {@link MsgListEntryType }
     *
     */
    public MsgListEntryType createMsgListEntryType() {
        return new MsgListEntryType();
    }

    /**
     * Create an instance of {@link ProdCfg }
     *
     */
    public ProdCfg createProdCfg() {
        return new ProdCfg();
    }

    /**
     * Create an instance of {@link ContractPointType }
     *
     */
    public ContractPointType createContractPointType() {
        return new ContractPointType();
    }

    /**
     * Create an instance of {@link DlvryAreaStateListEntryType }
     *
     */
    public DlvryAreaStateListEntryType createDlvryAreaStateListEntryType() {
        return new DlvryAreaStateListEntryType();
    }

    /**
     * Create an instance of {@link CashLmtRprtType }
     *
     */
    public CashLmtRprtType createCashLmtRprtType() {
        return new CashLmtRprtType();
    }

    /**
     * Create an instance of {@link CurrentCashLmtRprtType }
     *
     */
    public CurrentCashLmtRprtType createCurrentCashLmtRprtType() {
        return new CurrentCashLmtRprtType();
    }

    /**
     * Create an instance of {@link CommodityLmtType }
     *
     */
    public CommodityLmtType createCommodityLmtType() {
        return new CommodityLmtType();
    }

    /**
     * Create an instance of {@link DlvryAreaBaseType }
     *
     */
    public DlvryAreaBaseType createDlvryAreaBaseType() {
        return new DlvryAreaBaseType();
    }

    /**
     * Create an instance of {@link DlvryAreaListEntryType }
     *
     */
    public DlvryAreaListEntryType createDlvryAreaListEntryType() {
        return new DlvryAreaListEntryType();
    }

    /**
     * Create an instance of {@link MktAreaBaseType }
     *
     */
    public MktAreaBaseType createMktAreaBaseType() {
        return new MktAreaBaseType();
    }

    /**
     * Create an instance of {@link MktAreaListEntryType }
     *
     */
    public MktAreaListEntryType createMktAreaListEntryType() {
        return new MktAreaListEntryType();
    }

    /**
     * Create an instance of {@link PblcTradeConfType }
     *
     */
    public PblcTradeConfType createPblcTradeConfType() {
        return new PblcTradeConfType();
    }

    /**
     * Create an instance of {@link UserType }
     *
     */
    public UserType createUserType() {
        return new UserType();
    }

    /**
     * Create an instance of {@link FullUserType }
     *
     */
    public FullUserType createFullUserType() {
        return new FullUserType();
    }

    /**
     * Create an instance of {@link HubFromType }
     *
     */
    public HubFromType createHubFromType() {
        return new HubFromType();
    }

    /**
     * Create an instance of {@link HubToHubAtcType }
     *
     */
    public HubToHubAtcType createHubToHubAtcType() {
        return new HubToHubAtcType();
    }

    /**
     * Create an instance of {@link RequestLimitType }
     *
     */
    public RequestLimitType createRequestLimitType() {
        return new RequestLimitType();
    }

    /**
     * Create an instance of {@link MbrVolumeType }
     *
     */
    public MbrVolumeType createMbrVolumeType() {
        return new MbrVolumeType();
    }

    /**
     * Create an instance of {@link OrdrLmtListType }
     *
     */
    public OrdrLmtListType createOrdrLmtListType() {
        return new OrdrLmtListType();
    }

    /**
     * Create an instance of {@link OrdrLmtType }
     *
     */
    public OrdrLmtType createOrdrLmtType() {
        return new OrdrLmtType();
    }

    /**
     * Create an instance of {@link H2HAreaListEntryType }
     *
     */
    public H2HAreaListEntryType createH2HAreaListEntryType() {
        return new H2HAreaListEntryType();
    }

    /**
     * Create an instance of {@link BorderConfigType }
     *
     */
    public BorderConfigType createBorderConfigType() {
        return new BorderConfigType();
    }

    /**
     * Create an instance of {@link ThrottlingRuleType }
     *
     */
    public ThrottlingRuleType createThrottlingRuleType() {
        return new ThrottlingRuleType();
    }

    /**
     * Create an instance of {@link ThrottlingRuleStatus }
     *
     */
    public ThrottlingRuleStatus createThrottlingRuleStatus() {
        return new ThrottlingRuleStatus();
    }

    /**
     * Create an instance of {@link CashLmtAParameters }
     *
     */
    public CashLmtAParameters createCashLmtAParameters() {
        return new CashLmtAParameters();
    }

    /**
     * Create an instance of {@link CashLmtAlphaParameters }
     *
     */
    public CashLmtAlphaParameters createCashLmtAlphaParameters() {
        return new CashLmtAlphaParameters();
    }

    /**
     * Create an instance of {@link CreateRiskSetListEntryType }
     *
     */
    public CreateRiskSetListEntryType createCreateRiskSetListEntryType() {
        return new CreateRiskSetListEntryType();
    }

    /**
     * Create an instance of {@link ModifyRiskSetListEntryType }
     *
     */
    public ModifyRiskSetListEntryType createModifyRiskSetListEntryType() {
        return new ModifyRiskSetListEntryType();
    }

    /**
     * Create an instance of {@link ReportRiskSetListEntryType }
     *
     */
    public ReportRiskSetListEntryType createReportRiskSetListEntryType() {
        return new ReportRiskSetListEntryType();
    }

    /**
     * Create an instance of {@link AccountCreationType }
     *
     */
    public AccountCreationType createAccountCreationType() {
        return new AccountCreationType();
    }

    /**
     * Create an instance of {@link CreateUserType }
     *
     */
    public CreateUserType createCreateUserType() {
        return new CreateUserType();
    }

    /**
     * Create an instance of {@link ModifyUserType }
     *
     */
    public ModifyUserType createModifyUserType() {
        return new ModifyUserType();
    }

    /**
     * Create an instance of {@link MktAreaCreationType }
     *
     */
    public MktAreaCreationType createMktAreaCreationType() {
        return new MktAreaCreationType();
    }

    /**
     * Create an instance of {@link DlvryAreaCreationType }
     *
     */
    public DlvryAreaCreationType createDlvryAreaCreationType() {
        return new DlvryAreaCreationType();
    }

    /**
     * Create an instance of {@link EmsModifyMbrType }
     *
     */
    public EmsModifyMbrType createEmsModifyMbrType() {
        return new EmsModifyMbrType();
    }

    /**
     * Create an instance of {@link EmsRespMbrType }
     *
     */
    public EmsRespMbrType createEmsRespMbrType() {
        return new EmsRespMbrType();
    }

    /**
     * Create an instance of {@link TradeStlmntListEntryType }
     *
     */
    public TradeStlmntListEntryType createTradeStlmntListEntryType() {
        return new TradeStlmntListEntryType();
    }

    /**
     * Create an instance of {@link TradeWithStlmntType }
     *
     */
    public TradeWithStlmntType createTradeWithStlmntType() {
        return new TradeWithStlmntType();
    }

    /**
     * Create an instance of {@link BaseCashLmtAttributeType }
     *
     */
    public BaseCashLmtAttributeType createBaseCashLmtAttributeType() {
        return new BaseCashLmtAttributeType();
    }

    /**
     * Create an instance of {@link ModifyCashLmtReqType }
     *
     */
    public ModifyCashLmtReqType createModifyCashLmtReqType() {
        return new ModifyCashLmtReqType();
    }

    /**
     * Create an instance of {@link ModifyCashLmtRespType }
     *
     */
    public ModifyCashLmtRespType createModifyCashLmtRespType() {
        return new ModifyCashLmtRespType();
    }

    /**
     * Create an instance of {@link CommodityLmtReqType }
     *
     */
    public CommodityLmtReqType createCommodityLmtReqType() {
        return new CommodityLmtReqType();
    }

    /**
     * Create an instance of {@link CommodityLmtRespType }
     *
     */
    public CommodityLmtRespType createCommodityLmtRespType() {
        return new CommodityLmtRespType();
    }

    /**
     * Create an instance of {@link DeleteRiskSetListEntryType }
     *
     */
    public DeleteRiskSetListEntryType createDeleteRiskSetListEntryType() {
        return new DeleteRiskSetListEntryType();
    }

    /**
     * Create an instance of {@link ApplicationAccessChangeType }
     *
     */
    public ApplicationAccessChangeType createApplicationAccessChangeType() {
        return new ApplicationAccessChangeType();
    }

    /**
     * Create an instance of {@link EventMessageType }
     *
     */
    public EventMessageType createEventMessageType() {
        return new EventMessageType();
    }

    /**
     * Create an instance of {@link MbrBaseType.Address }
     *
     */
    public MbrBaseType.Address createMbrBaseTypeAddress() {
        // Address, trading contact and clearing contact are nested in the member base type, so all
        // member variants that extend it share these same nested classes.
        return new MbrBaseType.Address();
    }

    /**
     * Create an instance of {@link MbrBaseType.TrdContact }
     *
     */
    public MbrBaseType.TrdContact createMbrBaseTypeTrdContact() {
        return new MbrBaseType.TrdContact();
    }

    /**
     * Create an instance of {@link MbrBaseType.ClgContact }
     *
     */
    public MbrBaseType.ClgContact createMbrBaseTypeClgContact() {
        return new MbrBaseType.ClgContact();
    }

    /**
     * Create an instance of {@link ContractListEntryType.UndrlngContracts }
     *
     */
    public ContractListEntryType.UndrlngContracts createContractListEntryTypeUndrlngContracts() {
        return new ContractListEntryType.UndrlngContracts();
    }

    /**
     * Create an instance of {@link ContractListEntryType.SpreadContracts }
     *
     */
    public ContractListEntryType.SpreadContracts createContractListEntryTypeSpreadContracts() {
        return new ContractListEntryType.SpreadContracts();
    }

    /**
     * Create an instance of {@link ProdType.DlvryAreaAssignment }
     *
     */
    public ProdType.DlvryAreaAssignment createProdTypeDlvryAreaAssignment() {
        return new ProdType.DlvryAreaAssignment();
    }

    /**
     * Create an instance of {@link VarListType.Var }
     *
     */
    public VarListType.Var createVarListTypeVar() {
        return new VarListType.Var();
    }

    /**
     * Create an instance of {@link OrdrBookType.SellOrdrList }
     *
     */
    public OrdrBookType.SellOrdrList createOrdrBookTypeSellOrdrList() {
        return new OrdrBookType.SellOrdrList();
    }

    /**
     * Create an instance of {@link OrdrBookType.BuyOrdrList }
     *
     */
    public OrdrBookType.BuyOrdrList createOrdrBookTypeBuyOrdrList() {
        return new OrdrBookType.BuyOrdrList();
    }

    /**
     * Create an instance of {@link TradingScheduleType.TradingPhases }
     *
     */
    public TradingScheduleType.TradingPhases createTradingScheduleTypeTradingPhases() {
        return new TradingScheduleType.TradingPhases();
    }

    /**
     * Create an instance of {@link FullProdType.ContractNameFormat }
     *
     */
    public FullProdType.ContractNameFormat createFullProdTypeContractNameFormat() {
        return new FullProdType.ContractNameFormat();
    }

    /**
     * Create an instance of {@link FullProdType.CrossProductSpreadDescription }
     *
     */
    public FullProdType.CrossProductSpreadDescription createFullProdTypeCrossProductSpreadDescription() {
        return new FullProdType.CrossProductSpreadDescription();
    }

    /**
     * Create an instance of {@link ModifyContractReq.DlvryAreaState.DlvryAreaPhase }
     *
     */
    public ModifyContractReq.DlvryAreaState.DlvryAreaPhase createModifyContractReqDlvryAreaStateDlvryAreaPhase() {
        // Nesting goes two levels deep here; the full outer path is needed both for the type and
        // for the constructor call.
        return new ModifyContractReq.DlvryAreaState.DlvryAreaPhase();
    }

    /**
     * Create an instance of {@link RefPxListType.RefPx }
     *
     */
    public RefPxListType.RefPx createRefPxListTypeRefPx() {
        // This is the last factory method; when the JAXB context reads this registry it relies on
        // a create method existing for each bound class in the package, so a class added to the
        // package without a matching method here may not be recognised when unmarshalling.
        return new RefPxListType.RefPx();
    }

}
