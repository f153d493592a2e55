/*
 * A table cell value pairing a last price with its ValueChange, with value equality so identical
 * pairs compare equal. For CSV export, only the price is written, formatted through the local
 * service as a single-element list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableCellValue;
import com.dortenex.comxerv.comtrader.service.LocalService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LastPriceValue implements ExportableCellValue {
    private final LongDisplayValue lastPrice;
    private final ValueChange valueChange;

    public LastPriceValue(LongDisplayValue lastPrice, ValueChange valueChange) {
        this.lastPrice = lastPrice;
        this.valueChange = valueChange;
    }

    @Override
    public List<Object> getExportedCellValue(LocalService localService) {
        // A null price exports as an empty string instead of failing, and the value change is
        // never exported.
        return Collections.singletonList(lastPrice != null ? localService.format(lastPrice.getDisplayValue()) : "");
    }

    public LongDisplayValue getLastPrice() {
        return lastPrice;
    }

    public ValueChange getPriceChange() {
        return valueChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LastPriceValue that = (LastPriceValue) o;
        // Equality uses both fields, matching hashCode, so cells with the same price but a
        // different change are not equal.
        return Objects.equals(lastPrice, that.lastPrice) && valueChange == that.valueChange;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lastPrice, valueChange);
    }
}
