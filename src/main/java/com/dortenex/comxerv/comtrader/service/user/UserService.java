/*
 * Declares access to the own user and the current user, the latter also as an observable property,
 * and to the roles of each.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;

import javafx.beans.property.ReadOnlyObjectProperty;

public interface UserService {
    User getOwnUser();
    User getCurrentUser();
    ReadOnlyObjectProperty<User> currentUserProperty();
    UserRoles getOwnUserRoles();
    UserRoles getCurrentUserRoles();
}
