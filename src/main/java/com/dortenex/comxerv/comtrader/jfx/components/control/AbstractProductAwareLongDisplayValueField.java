/*
 * Adds an observable Product to the long display value field: each constructor passes its
 * arguments unchanged to the superclass, and the product lives in a JavaFX property read and
 * written through a getter, a setter and a property accessor.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;

import javafx.beans.property.SimpleObjectProperty;

public abstract class AbstractProductAwareLongDisplayValueField extends AbstractLongDisplayValueField {
	/**
	 * Starts empty, so getProduct returns null until setProduct is called or the property is
	 * bound.
	 */
	private final SimpleObjectProperty<Product> product = new SimpleObjectProperty<>();

	public AbstractProductAwareLongDisplayValueField() {
		super();
	}

	public AbstractProductAwareLongDisplayValueField(LongDisplayValue initialValue) {
		super(initialValue);
	}

	public AbstractProductAwareLongDisplayValueField(LongDisplayValue initialValue, int delta) {
		super(initialValue, delta);
	}

	public Product getProduct() {
		return product.get();
	}

	public SimpleObjectProperty<Product> productProperty() {
		return product;
	}

	public void setProduct(Product product) {
		this.product.set(product);
	}
}
