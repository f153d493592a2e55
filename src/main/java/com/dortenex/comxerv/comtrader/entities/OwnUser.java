package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;

/**
 * The user logged in to the exchange. Its entity class stays User, so it is kept in the User data
 * model and equals the plain User with the same id.
 */
public class OwnUser extends User {

    public OwnUser(Exchange exchange) {
        super(exchange);
    }
}
