/*
 * Contract for reading, observing and changing whether the product navigator is shown.
 */
package com.dortenex.comxerv.comtrader.service;

import javafx.beans.value.ObservableValue;

public interface GlobalOrderbookSettingsService {
    Boolean getVisibilityOfProductNavigator();

    ObservableValue<Boolean> visibilityOfProductNavigatorProperty();

    void setVisibilityOfProductNavigator(Boolean visibility);
}
