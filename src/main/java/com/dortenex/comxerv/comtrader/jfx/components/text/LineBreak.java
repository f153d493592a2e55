/*
 * A Text node whose content is a single newline, forcing a line break.
 */
package com.dortenex.comxerv.comtrader.jfx.components.text;

import javafx.scene.text.Text;

public class LineBreak extends Text {

    public LineBreak() {
        super("\n");
    }
}
