/*
 * Snapshot of a panel for copying: its class and, for panels implementing StorableComponent, their
 * state both as the live object and as XStream XML. Only the XML survives Java serialization,
 * because the live state field is transient.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.WstxDriver;

import java.io.Serializable;

public class PanelInClipBoard implements Serializable {
    private final Class<? extends AbstractPanel> panelClass;
    private final String panelStateSerialized;
    private final transient Object panelState;

    private static final XStream X_STREAM = new XStream(new WstxDriver());

    public PanelInClipBoard(AbstractPanel dropTargetController) {
        panelClass = dropTargetController.getClass();
        if (dropTargetController instanceof StorableComponent) {
            panelState = ((StorableComponent) dropTargetController).getComponentState();
            panelStateSerialized = X_STREAM.toXML(panelState);
        } else {
            panelState = null;
            panelStateSerialized = null;
        }
    }

    public Class<? extends AbstractPanel> getPanelClass() {
        return panelClass;
    }

    /**
     * After deserialization panelState is null, so each call parses the XML into a fresh object;
     * panels without stored state yield null.
     */
    public Object getPanelState() {
        if (panelState != null) {
            return panelState;
        } else if (panelStateSerialized != null) {
            return X_STREAM.fromXML(panelStateSerialized);
        } else {
            return null;
        }
    }
}
