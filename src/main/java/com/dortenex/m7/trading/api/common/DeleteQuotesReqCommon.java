/*
 * Models a quote deletion request as nested levels. A ProdList holds Prod entries, each Prod holds
 * a ContractList of Contract entries, and the request itself also carries an AcctId. Every list's
 * element type is a type parameter bounded by the nested interface it holds, so concrete classes
 * plug in at each level.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface DeleteQuotesReqCommon <DeleteQuotesReqProdList extends DeleteQuotesReqCommon.ProdList,
                                        StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    DeleteQuotesReqProdList getProdList();

    void setProdList(DeleteQuotesReqProdList prodList);

    String getAcctId();

    void setAcctId(String value);

    interface ProdList <ProdListProd extends ProdList.Prod> {
        List<ProdListProd> getProd();

        /**
         * Prod keeps its action as a plain String and names its product by ProdName.
         */
        interface Prod <ProdContractList extends Prod.ContractList> {
            String getAction();

            void setAction(String value);

            ProdContractList getContractList();

            void setContractList(ProdContractList value);

            String getProdName();

            void setProdName(String value);

            interface ContractList <ContractListContract extends ContractList.Contract>  {
                List<ContractListContract> getContract();

                /**
                 * Unlike Prod, a Contract types its action as QuoteDeleteDirectionTypeCommon and
                 * identifies the contract by a long ContractId.
                 */
                interface Contract <QuoteDeleteDirectionType extends QuoteDeleteDirectionTypeCommon> {
                    QuoteDeleteDirectionType getAction();

                    void setAction(QuoteDeleteDirectionType value);

                    long getContractId();

                    void setContractId(long value);
                }
            }
        }
    }
}
