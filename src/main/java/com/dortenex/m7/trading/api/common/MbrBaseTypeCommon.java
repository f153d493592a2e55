/*
 * Describes a member by id, name, state, type, an address and two contact blocks. Five type
 * parameters let implementations supply their own classes for each part. The three nested
 * interfaces give the accessors those parameters must meet. MbrCreationTypeCommon and
 * MbrTypeCommon both build on this one.
 */
package com.dortenex.m7.trading.api.common;

/**
 * base object of member elements
 * 
 */
public interface MbrBaseTypeCommon<RefData extends RefDataStateTypeCommon,
        MbType extends MemberTypeCommon,
        Adr extends MbrBaseTypeCommon.Address,
        ClgCont extends MbrBaseTypeCommon.ClgContact,
        TrdCon extends MbrBaseTypeCommon.TrdContact> {

    Adr getAddress();

    void setAddress(Adr value);

    TrdCon getTrdContact();

    void setTrdContact(TrdCon value);

    ClgCont getClgContact();

    void setClgContact(ClgCont value);

    String getMbrId();

    void setMbrId(String value);

    String getName();

    void setName(String value);

    RefData getState();

    void setState(RefData value);

    MbType getType();

    void setType(MbType value);

    interface Address {

        String getDepartment();

        void setDepartment(String value);

        String getStreet();

        void setStreet(String value);

        String getCity();

        void setCity(String value);

        String getPostCode();

        void setPostCode(String value);

        String getCountry();

        void setCountry(String value);
    }

    /**
     * ClgContact and TrdContact declare the same five accessors but stay separate types, so the
     * two bounds can be met by different classes and one cannot be passed where the other is
     * expected.
     */
    interface ClgContact {

        String getName1();

        void setName1(String value);

        String getPhone1();

        void setPhone1(String value);

        String getName2();

        void setName2(String value);

        String getPhone2();

        void setPhone2(String value);

        String getFax();

        void setFax(String value);
    }

    interface TrdContact {
        String getName1();

        void setName1(String value);

        String getPhone1();

        void setPhone1(String value);

        String getName2();

        void setName2(String value);

        String getPhone2();

        void setPhone2(String value);

        String getFax();

        void setFax(String value);
    }

}
