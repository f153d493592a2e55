/*
 * Autocomplete field for choosing an active product by name. Suggestions are active products whose
 * name starts with the typed text, and the value resolves to the first active product with exactly
 * that name. A text listener keeps the field's validity in step with whether a product was
 * resolved.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.Optional;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class SettingsPanelProductField extends AbstractProductField {

	public SettingsPanelProductField() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public SettingsPanelProductField(ApplicationContext appContext) {
		super(appContext);

		// @formatter:off
		this.textProperty().addListener((observable, oldValue, newValue) -> {
			// Valid when a value is resolved or the text is null or empty; a partial name with no
			// match leaves the value null and the text non-empty, so the field is marked invalid.
			setValid(getValue() != null || StringUtils.isEmpty(newValue));
		});
		// @formatter:on

		setPromptText("*");
	}

	@Override
	public Stream<Product> getSuggestedEntities(String currentText) {
		return productQueries.findActiveProductsByNameStart(currentText).getAll();
	}

	@Override
	public Optional<Product> getEntity(String currentText) {
		return productQueries.findActiveProductsByName(currentText).getFirst();
	}
}
