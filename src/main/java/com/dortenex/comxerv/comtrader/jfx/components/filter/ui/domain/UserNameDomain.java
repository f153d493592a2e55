/*
 * Offers the name of every user in the small data model, while UserDomain offers the codes of the
 * same users.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the name of the users.
 *
 */
public class UserNameDomain extends AbstractEntityFilterDomain<Integer, User> {

    public UserNameDomain() {
        super(FXMLLoaderWithContext.getAppContext(), User.class, User::getName);
    }

}
