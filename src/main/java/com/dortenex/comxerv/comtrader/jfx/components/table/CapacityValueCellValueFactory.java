/*
 * Supplies each row's capacity cell value for one direction, picked by from and to market area ids
 * out of the row's capacity list. The atc and trend properties of the found HubToHub feed a
 * binding that rebuilds a CapacityValue whenever either of them changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.HubToHubRow;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;

import java.util.Optional;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class CapacityValueCellValueFactory<O extends HubToHubRow>
        implements Callback<TableColumn.CellDataFeatures<O, CapacityValue>, ObservableValue<CapacityValue>> {

    private final String fromMA;
    private final String toMA;

    public CapacityValueCellValueFactory(String fromMA, String toMA) {
        this.fromMA = fromMA;
        this.toMA = toMA;
    }

    @Override
    public ObservableValue<CapacityValue> call(TableColumn.CellDataFeatures<O, CapacityValue> param) {
        final O value = param.getValue();

        // The first entry matching both ids wins. The search runs once per call, so only atc and
        // trend of that entry are followed afterwards.
        Optional<HubToHub> found = value.getCapacities().stream()
                .filter(h2h -> h2h.getFromMarketAreaId().equals(fromMA) && h2h.getToMarketAreaId().equals(toMA))
                .findFirst();

        if (found.isPresent()) {
            // Wrapping the entry in a property lets DependentObservableValue follow atcProperty
            // and trendProperty of whatever HubToHub the property holds.
            ObjectProperty<HubToHub> hubToHub = new SimpleObjectProperty<>(found.get());

            DependentObservableValue<HubToHub, Long> atc =
                    DependentObservableValue.get(hubToHub, HubToHub::atcProperty);

            DependentObservableValue<HubToHub, ValueChange> priceChange =
                    DependentObservableValue.get(hubToHub, HubToHub::trendProperty);

            return DependentBinding.get(() -> new CapacityValue(atc.getValue(),priceChange.getValue()),atc,priceChange);
        } else {
            // When no entry matches the direction, the cell gets no value.
            return null;
        }
    }
}
