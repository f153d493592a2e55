/*
 * Produces a cell's observable value by following two optional paths from the row item: a getter
 * path evaluated once through SelectByGetters, then a JavaFX property path whose result stays
 * observable. With no property path the value is wrapped as a constant; a one-step path is
 * delegated to PropertyValueFactory; a longer one goes through Bindings.select and
 * WeakObservableValue. Each path may be set only once, and the helpers built from them are created
 * lazily and reused for every cell the factory serves.
 */
package com.dortenex.ui.jfx.util.control.table;

import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;
import com.dortenex.ui.jfx.util.binding.SelectByGetters;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.util.Callback;

public class PropertyPathValueFactory<S, T> implements Callback<TableColumn.CellDataFeatures<S,T>, ObservableValue<T>> {

  private String pojoPropertyPath;

  private String fxPropertyPath;

  private String[] fxPropertyPathItems;

  private PropertyValueFactory<Object, T> propertyValueFactoryDelegate;

  private SelectByGetters<Object, T> selectByGetters;

  public PropertyPathValueFactory() {
  }

  public PropertyPathValueFactory(String pojoPropertyPath) {
    setPojoPropertyPath(pojoPropertyPath);
  }

  @Override
  public ObservableValue<T> call(TableColumn.CellDataFeatures<S, T> stCellDataFeatures) {
    Object value = stCellDataFeatures.getValue();

    // A null or empty getter path leaves the row item itself as the value.
    if (pojoPropertyPath != null && !pojoPropertyPath.isEmpty()) {
      if (selectByGetters == null) {
        selectByGetters = new SelectByGetters<>(pojoPropertyPath);
      }
      value = selectByGetters.evaluate(value);
    }
    ObservableValue<Object> fxRoot = new ConstantObservableValue<>(value);

    // Without a property path the cell sees a value that never changes, even if the underlying
    // object does.
    if (fxPropertyPathItems == null) {
      return (ObservableValue<T>) fxRoot;
    }

    // A null intermediate value returns a shared null constant instead of looking up properties on
    // null.
    if (value == null) {
      return ConstantObservableValue.nullValue();
    }

    if (fxPropertyPathItems.length == 1) {
      if (propertyValueFactoryDelegate == null) {
        propertyValueFactoryDelegate = new PropertyValueFactory<>(fxPropertyPathItems[0]);
      }
      // PropertyValueFactory reads only the value from CellDataFeatures, so the table and column
      // slots can be left null.
      return propertyValueFactoryDelegate.call(new TableColumn.CellDataFeatures(null, null, fxRoot.getValue()));
    } else {
      // Example: "address.city" splits into two steps; the binding follows address and then city
      // and updates when either changes.
      ObjectBinding<T> targetProperty = Bindings.select(fxRoot, fxPropertyPathItems);
      return new WeakObservableValue<>(targetProperty);
    }
  }

  public String getFxPropertyPath() {
    return fxPropertyPath;
  }

  public void setFxPropertyPath(String fxPropertyPath) {
    if (this.fxPropertyPath != null) {
      throw new IllegalStateException(" FX Property path can be set only once");
    }
    this.fxPropertyPath = fxPropertyPath;
    // The dot is escaped because split takes a regular expression.
    this.fxPropertyPathItems = fxPropertyPath.split("\\.");
  }

  public String getPojoPropertyPath() {
    return pojoPropertyPath;
  }

  public void setPojoPropertyPath(String pojoPropertyPath) {
    if (this.pojoPropertyPath != null) {
      throw new IllegalStateException("Pojo Property path can be set only once");
    }
    this.pojoPropertyPath = pojoPropertyPath;
    // Drops any cached evaluator so the next call builds one for this path.
    this.selectByGetters = null;
  }
}
