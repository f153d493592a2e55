/*
 * Tracks the logged-in own user from OwnUserLoadedEvent and clears it on LogoutEvent. The current
 * user is derived from it: the on-behalf user when one is chosen, otherwise the own user. Role
 * lookups never return null.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

@Singleton
public class UserServiceImpl implements UserService {

    private final ObjectProperty<User> currentUser = new SimpleObjectProperty<>();
    private final ObjectProperty<User> ownUser = new SimpleObjectProperty<>();

    @Inject
    public UserServiceImpl(OnBehalfService onBehalfService, EventBus eventBus) {
        ReadOnlyObjectProperty<User> onBehalfUser = onBehalfService.onBehalfUserProperty();

        // Because currentUser is bound, calling set on it would throw. It follows both properties:
        // choosing an on-behalf user switches it to that user, and clearing the choice returns it
        // to the own user.
        this.currentUser.bind(
                Bindings.when(onBehalfUser.isNotNull())
                        .then(onBehalfUser)
                        .otherwise(ownUser)
        );

        // Registering subscribes the two handlers below, and until OwnUserLoadedEvent arrives
        // getOwnUser returns null.
        eventBus.register(this);
    }

    @Subscribe
    public void handleOwnUserLoadedEvent(OwnUserLoadedEvent event) {
        this.ownUser.set(event.getOwnUser());
    }

    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        this.ownUser.setValue(null);
    }

    @Override
    public User getOwnUser() {
        return this.ownUser.get();
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser.get();
    }

    @Override
    public ReadOnlyObjectProperty<User> currentUserProperty() {
        return this.currentUser;
    }

    @Override
    public UserRoles getOwnUserRoles() {
        return getUserRoles(getOwnUser());
    }

    @Override
    public UserRoles getCurrentUserRoles() {
        return getUserRoles(getCurrentUser());
    }

    private UserRoles getUserRoles(User user) {
        // orElse builds a new SimpleRoleSet on every call, even when the user exists, so a null
        // user still yields a roles object.
        return Optional.ofNullable(user).map(User::getRoles).orElse(new UserRoles.SimpleRoleSet());
    }
}
