/*
 * Maps each context-menu action to the CSS style class of its button icon. Several actions reuse
 * another's look: PREFILL uses the MODIFY class, RESEND uses ACTIVATE, and DELETE and DELETE_ALL
 * use CANCEL.
 */
package com.dortenex.comxerv.comtrader.jfx.components.image;

public enum ContextMenuIcon {
    ADD("context-menu-button-add"),
    MATCH("context-menu-button-match"),
    CANCEL("context-menu-button-cancel"),
    PROCESS("context-menu-button-process"),
    MODIFY("context-menu-button-modify"),
    DEACTIVATE("context-menu-button-deactivate"),
    ACTIVATE("context-menu-button-activate"),
    ACCEPT("context-menu-button-accept"),
    REJECT("context-menu-button-reject"),
    RECALL("context-menu-button-recall"),
    PREFILL("context-menu-button-modify"),
    RESEND("context-menu-button-activate"),
    DELETE("context-menu-button-cancel"),
    DELETE_ALL("context-menu-button-cancel");

    private final String iconStyleClass;

    ContextMenuIcon(String iconStyleClass) {
        this.iconStyleClass = iconStyleClass;
    }

    /**
     * Two constants can return the same class, so this value does not identify the action.
     */
    public String getIconStyleClass() {
        return iconStyleClass;
    }
}
