/*
 * Declares choosing a user to act on behalf of, read as an observable property, a user or an id,
 * plus registered vetoes that can block changing the choice or entering on-behalf mode.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.entities.User;

import javafx.beans.property.ReadOnlyObjectProperty;

public interface OnBehalfService {
    boolean setOnBehalfUser(User newUser);
    void reloadOnBehalfUser();
    ReadOnlyObjectProperty<User> onBehalfUserProperty();
    Integer getOnBehalfUserId();
    User getOnBehalfUser();
    void registerOnBehalfVeto(OnBehalfChangeVeto onBehalfChangeVeto);

    interface OnBehalfChangeVeto {
        public boolean vetoOnBehalfChange(User currentUser);
        public boolean vetoOnBehalfEnter();
    }
}
