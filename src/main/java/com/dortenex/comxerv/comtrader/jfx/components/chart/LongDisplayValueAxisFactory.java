/*
 * Builds auto-ranging number axes for a contract's price or quantity values. Each axis follows an
 * observable contract: on every change its label, tick formatter and tick unit are rebuilt from
 * the product's unit and decimal shift, and tick values are formatted through LongDisplayValue
 * with that shift.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.function.Function;

import javafx.beans.value.ObservableValue;
import javafx.scene.chart.NumberAxis;
import javafx.util.StringConverter;

public class LongDisplayValueAxisFactory {

    /**
     * Each type names its label key and how to read the unit and the decimal shift from a product.
     */
    public enum PropertyType {
        PRICE("chartPanel_prc_chart_y_axis_label", Product::getCurrencyCode, Product::getPriceDecimalShift),
        QUANTITY("chartPanel_qty_chart_y_axis_label", Product::getQuantityUnit, Product::getQuantityDecimalShift);

        private final String labelKey;
        private final Function<Product, String> unit;
        private final Function<Product, Integer> shift;

        PropertyType(String labelKey, Function<Product, String> unit, Function<Product, Integer> shift) {
            this.labelKey = labelKey;
            this.unit = unit;
            this.shift = shift;
        }
    }

    public NumberAxis createLongDisplayValueAxis(ObservableValue<Contract> contract, PropertyType type) {
        // The range -1 to 1 with unit 1 is only a start; auto-ranging replaces the bounds once
        // data arrives.
        NumberAxis axis = new NumberAxis("", -1, 1, 1);
        axis.setForceZeroInRange(false);
        axis.setAutoRanging(true);
        // Load the current contract first, because the listener fires only on later changes.
        loadContract(axis, contract.getValue(), type);
        contract.addListener((observable, oldValue, newValue) -> loadContract(axis, newValue, type));
        axis.setAnimated(false);
        return axis;
    }

    private void loadContract(NumberAxis numberAxis, Contract contract, PropertyType propertyType) {
        if (contract != null) {
            Product product = contract.getProduct();
            numberAxis.setLabel(Util.getLabel(propertyType.labelKey, propertyType.unit.apply(product)));
            Integer decimalShift = propertyType.shift.apply(product);
            numberAxis.setTickLabelFormatter(new TickLabelFormatter(decimalShift));
            // One tick step equals ten to the power of the shift in raw units; for example, shift
            // 2 gives a step of 100.
            numberAxis.setTickUnit(Math.pow(10, decimalShift));
        } else {
            // Without a contract, the label gets an empty unit and values use shift 0 with step 1.
            numberAxis.setLabel(Util.getLabel(propertyType.labelKey, ""));
            numberAxis.setTickLabelFormatter(new TickLabelFormatter(0));
            numberAxis.setTickUnit(1);
        }
    }

    private static class TickLabelFormatter extends StringConverter<Number> {

        private final int shift;

        private TickLabelFormatter(int shift) {
            this.shift = shift;
        }

        @Override
        public String toString(Number object) {
            // The tick value is truncated to a long before formatting.
            return new LongDisplayValue(object.longValue(), shift).toString();
        }

        @Override
        public Number fromString(String string) {
            throw new UnsupportedOperationException();
        }
    }

}
