/*
 * Defines a request that extends StandardHeader and holds one MktAreaList. Both the list type and
 * its MktAreaCreationTypeCommon element type are type parameters, so implementers fix both.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CreateMktAreaReqCommon<CreateMktAreaReqMktAreaList extends CreateMktAreaReqCommon.MktAreaList,
                                        StandardHeaderType extends StandardHeaderTypeCommon>
    extends StandardHeader<StandardHeaderType> {
    CreateMktAreaReqMktAreaList getMktAreaList();

    void setMktAreaList(CreateMktAreaReqMktAreaList mktAreaList);

    /**
     * Offers the entries only through a List getter; no setter is declared here.
     */
    interface MktAreaList <MktAreaCreationType extends MktAreaCreationTypeCommon> {
        List<MktAreaCreationType> getMktArea();
    }
}
