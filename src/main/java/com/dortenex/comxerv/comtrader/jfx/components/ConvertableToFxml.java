/*
 * Declares one method for types that can render themselves as FXML text.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

public interface ConvertableToFxml {
    String generateFxml();
}
