/*
 * Offers the user code of every user in the small data model. Entities are keyed by Integer, but
 * the codes are strings.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the user_code of the users.
 *
 */
public class UserDomain extends AbstractEntityFilterDomain<Integer, User> {

    public UserDomain() {
        super(FXMLLoaderWithContext.getAppContext(), User.class, User::getUserCode);
    }

}
