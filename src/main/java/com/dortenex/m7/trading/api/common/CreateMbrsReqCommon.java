/*
 * Models a request whose MbrList is replaced whole through setMbrList(). The nested list interface
 * offers only getMbr(), which returns the MbrCreationTypeCommon entries as a List and has no
 * setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CreateMbrsReqCommon<CreateMbrsReqMbrList extends CreateMbrsReqCommon.MbrList,
                                    StandardHeaderType extends StandardHeaderTypeCommon>
    extends StandardHeader<StandardHeaderType> {
    CreateMbrsReqMbrList getMbrList();

    void setMbrList(CreateMbrsReqMbrList value);

    interface MbrList <MbrCreationType extends MbrCreationTypeCommon> {
        List<MbrCreationType> getMbr();
    }
}
