/*
 * PublicTradeConfirmation and RiskSet implement this to expose a long revision number.
 */
package com.dortenex.comxerv.comtrader.entities;

public interface RevisionNumbered {

    long getRevisionNumber();
}
