/*
 * Names one user through the nested Usr, which pairs an int UsrId with a long RevisionNo. Both are
 * primitives, so neither can be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeleteUserReqCommon <DeleteUserReqUsr extends DeleteUserReqCommon.Usr,
                                    StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    DeleteUserReqUsr getUsr();

    void setUsr(DeleteUserReqUsr value);

    interface Usr {
        int getUsrId();
        void setUsrId(int value);

        long getRevisionNo();
        void setRevisionNo(long value);
    }
}
