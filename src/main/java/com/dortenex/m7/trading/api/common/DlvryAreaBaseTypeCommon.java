/*
 * Groups the fields shared by DlvryArea entries: a name, a long name, MktAreaId, DlvryAreaId, a
 * state typed by RDST, and a ProdName list offered without a setter.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface DlvryAreaBaseTypeCommon<RDST extends RefDataStateTypeCommon> {
    List<String> getProdName();

    String getName();

    void setName(String value);

    String getLongName();

    void setLongName(String value);

    String getMktAreaId();

    void setMktAreaId(String value);

    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    RDST getState();

    void setState(RDST value);
}
