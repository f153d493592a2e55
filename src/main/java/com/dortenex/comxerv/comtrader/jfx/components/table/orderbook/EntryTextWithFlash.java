/*
 * A centred label that shows one text value of an orderbook entry, picks CSS style classes from
 * that entry's ownership and balance flags plus the row parity, and can run or stop a colour flash
 * on itself. applyValue must run before applyStyleClass, because the style choice reads the entry
 * that applyValue stores.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;

import javafx.geometry.Pos;
import javafx.scene.control.Label;

public class EntryTextWithFlash extends Label {
    private static final String OWN_USR_ORDER_TEXT_STYLE_CLASS      = "ownOrder";
    private static final String OWN_MBR_ORDER_TEXT_STYLE_CLASS      = "mbrOrder";
    private static final String NOT_OWN_ORDER_TEXT_STYLE_CLASS      = "notOwnOrder";
    private static final String BAL_ORDER_TEXT_STYLE_CLASS          = "balOrder";
    private static final String BASE_STYLE_CLASS                    = "subEntryCell";
    private static final String ODD_STYLE_CLASS                     = "odd";
    private static final String EVEN_STYLE_CLASS                    = "even";

    private final ColorFlash flash;
    private CommonOrderbookEntry entry;

    protected EntryTextWithFlash(ApplicationContext applicationContext) {
        // The flash is obtained once per label and bound to it, so flash and abortFlash act on
        // this same instance for the label's whole life.
        flash = applicationContext.getService(ColorFlashFactory.class).getFlash(this);
        setMaxWidth(Double.MAX_VALUE);
        setAlignment(Pos.CENTER);
    }

    public void applyValue(CommonOrderbookEntry entry, String textValue) {
        this.entry = entry;

        setText(textValue);
        // Removes any mouse-entered handler set on this label, so none carries over when the label
        // is given a new value.
        setOnMouseEntered(null);
    }

    /**
     * Own-user orders take precedence over own-member orders, which take precedence over all
     * others; for example, an entry with both flags set gets ownOrder. setAll replaces every
     * earlier class, so stale parity or type classes do not linger. Throws if applyValue has not
     * yet set an entry.
     */
    public void applyStyleClass(boolean isOdd) {
        String typeStyleClass;
        if (entry.isContainsOwnUserOrder()) {
            typeStyleClass = OWN_USR_ORDER_TEXT_STYLE_CLASS;
        } else if (entry.isContainsOwnOrder()) {
            typeStyleClass = OWN_MBR_ORDER_TEXT_STYLE_CLASS;
        } else {
            typeStyleClass = NOT_OWN_ORDER_TEXT_STYLE_CLASS;
        }

        boolean containsBalOrder = entry.isContainsBalOrder();
        String oddEvenStyleClass = isOdd ? ODD_STYLE_CLASS : EVEN_STYLE_CLASS;
        if (containsBalOrder) {
            getStyleClass().setAll(BASE_STYLE_CLASS, BAL_ORDER_TEXT_STYLE_CLASS, oddEvenStyleClass, typeStyleClass);
        } else {
            getStyleClass().setAll(BASE_STYLE_CLASS, oddEvenStyleClass, typeStyleClass);
        }
    }

    public void flash() {
        flash.flash();
    }

    public void abortFlash() {
        flash.abort();
    }
}
