package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

/**
 * Cell value factory whose value is the row item itself, for columns whose cells act on the whole
 * row. The value never changes; a row showing another item gets a new value from this factory.
 */
public class SelfCellValueFactory<S> implements Callback<TableColumn.CellDataFeatures<S, S>, ObservableValue<S>> {

    @Override
    public ObservableValue<S> call(TableColumn.CellDataFeatures<S, S> param) {
        return new ConstantObservableValue<>(param.getValue());
    }
}
