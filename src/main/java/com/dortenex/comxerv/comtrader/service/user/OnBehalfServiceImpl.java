/*
 * Holds the user chosen for on-behalf work in a JavaFX property that UserServiceImpl binds its
 * current user to. The constructor registers with the EventBus, so a logout clears the choice and
 * a user data reset clears it with a high-severity message. setOnBehalfUser asks the registered
 * vetoes first, then posts OnBehalfChangeEvent and stores the user. reloadOnBehalfUser swaps in
 * the data model's copy of the chosen user.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.OnBehalfChangeEvent;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

@Singleton
public class OnBehalfServiceImpl implements OnBehalfService {

    private final ObjectProperty<User> selectedUser = new SimpleObjectProperty<>();

    /**
     * Vetoes are only added here, never removed, and the HashSet keeps one entry per equal veto.
     */
    private final Set<OnBehalfChangeVeto> onBehalfChangeVetos = new HashSet<>();

    private final EventBus eventBus;
    private final DataModel<Integer, User> userDataModel;
    private final MessagePublisher messagePublisher;

    @Inject
    public OnBehalfServiceImpl(ApplicationContext applicationContext) {
        eventBus = applicationContext.getService(EventBus.class);
        userDataModel = applicationContext.getDataModel(User.class);
        messagePublisher = applicationContext.getService(MessagePublisher.class);
        eventBus.register(this);
    }

    @Subscribe
    public void handleLogout(LogoutEvent logoutEvent) {
        selectedUser.set(null);
    }

    @Subscribe
    public void handleUserDataReset(UserDataResetEvent event) {
        // The message is published only when a choice was actually cleared.
        if (selectedUser.get() != null) {
            selectedUser.set(null);
            messagePublisher.publishMessage(Util.getLabel("onBehalfResetBecauseOfUserDataReset"), MessageSeverity.HIGH);
        }
    }

    @Override
    public void reloadOnBehalfUser() {
        final User currentUser = selectedUser.get();
        // Clearing first makes listeners see a change even when findById returns the same
        // instance, because the property ignores setting an identical reference. An id that is no
        // longer found leaves the choice null.
        selectedUser.set(null);
        Optional.ofNullable(currentUser)
                .map(BroadcastEntity::getId)
                .map(userDataModel::findById)
                .ifPresent(selectedUser::set);

    }

    @Override
    public boolean setOnBehalfUser(User user) {
        User currentOnBehalfUser = selectedUser.get();

        // With a user already chosen, the change vetoes apply, including when clearing with null,
        // and with none chosen the enter vetoes apply. Any single veto blocks, and the method
        // returns false without posting an event.
        if (currentOnBehalfUser != null && onBehalfChangeVetos.stream().anyMatch(
                veto -> veto.vetoOnBehalfChange(currentOnBehalfUser))) {
            return false;
        }
        if (currentOnBehalfUser == null && onBehalfChangeVetos.stream().anyMatch(
                OnBehalfChangeVeto::vetoOnBehalfEnter)) {
            return false;
        }

        // The event is posted before the property changes, so subscribers still read the previous
        // user.
        eventBus.post(new OnBehalfChangeEvent());

        selectedUser.set(user);
        return true;
    }

    @Override
    public ReadOnlyObjectProperty<User> onBehalfUserProperty() {
        return selectedUser;
    }

    @Override
    public Integer getOnBehalfUserId() {
        User onBehalfUser = selectedUser.get();

        // Null when no user is chosen.
        return onBehalfUser == null ? null : onBehalfUser.getId();
    }

    @Override
    public User getOnBehalfUser() {
        return selectedUser.get();
    }

    @Override
    public void registerOnBehalfVeto(OnBehalfChangeVeto onBehalfChangeVeto) {
        onBehalfChangeVetos.add(onBehalfChangeVeto);
    }
}
