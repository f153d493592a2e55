/*
 * Contract for toolbar nodes whose text label is toggled through an observable property.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.beans.property.BooleanProperty;

public interface LabeledBottomToolbarNode {
    boolean isShowLabel();

    BooleanProperty showLabelProperty();

    void setShowLabel(boolean showLabel);
}
