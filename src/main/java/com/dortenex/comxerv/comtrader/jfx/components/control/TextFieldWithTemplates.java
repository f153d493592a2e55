/*
 * Autocomplete text field whose suggestions are template strings loaded from settings for the
 * chosen templates source. The suggestions are the templates that contain the typed text, ignoring
 * case. Clearing the field puts the first template back as its text, but only when the source's
 * first-is-default setting is true, the field is visible and templates exist. The inherited
 * validity is bound to the same mandatory and length-limit rule as a plain limited text field.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.settings.FacilityTypeTemplatesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.LocationTemplatesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.OrderTextTemplatesPane;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;

public class TextFieldWithTemplates extends AutoCompleteTextField<String> {

	private final SettingsService settingsService;

	/**
	 * May be null; until a source is set there are no suggestions, and clearing leaves the field
	 * empty.
	 */
	private TemplatesSource templatesSource;

	private final IntegerProperty lengthLimit;

	private final SimpleBooleanProperty mandatory;

	public static final int UNLIMITED = -1;

	public TextFieldWithTemplates() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public TextFieldWithTemplates(ApplicationContext context) {
		super("");

		this.settingsService = context.getService(SettingsService.class);
		this.lengthLimit = new SimpleIntegerProperty(UNLIMITED);
		// Both properties must exist before the validity binding below reads them; valid itself is
		// inherited from the autocomplete base class.
		this.mandatory = new SimpleBooleanProperty(false);

		// @formatter:off
		valid.bind(
			mandatory.not().or(lengthProperty().greaterThan(0))
			.and(lengthLimit.isEqualTo(UNLIMITED)
				.or(lengthLimit.greaterThanOrEqualTo(lengthProperty()))));
		// @formatter:on
	}

	@Override
	protected Stream<String> getSuggestions() {
		String text = getText();
		// Null text counts as empty, and every template contains the empty string, so an empty
		// field suggests all templates; typing "ab" matches both "TAB" and "Abc".
		String upperText = text == null ? "" : text.toUpperCase();
		return loadSuggestions().stream().filter(s -> s.toUpperCase().contains(upperText));
	}

	private List<String> loadSuggestions() {
		// The settings are read again on every call, so template edits take effect without
		// rebuilding the field; a null setting becomes an empty list.
		List<String> templates = templatesSource == null ? null : settingsService.loadSettings(templatesSource.templateSettings);
		return templates == null ? Collections.emptyList() : templates;
	}

	@Override
	public void clear() {
		// The base clear empties the text first, and then the default template, if any, is put
		// back.
		super.clear();
		setTextToDefault();
	}

	public void setTextToDefault() {
		List<String> suggestions = loadSuggestions();
		// Falls back to empty text when the field is hidden, no source is set, the
		// first-is-default setting is not TRUE (null counts as false) or there are no templates.
		if (!isVisible() || templatesSource == null ||
			!Boolean.TRUE.equals(settingsService.loadSettings(templatesSource.firstIsDefaultSettings)) ||
			suggestions.isEmpty()) {
			setText("");
		} else {
			setText(suggestions.get(0));
		}
	}

	public TemplatesSource getTemplatesSource() {
		return templatesSource;
	}

	public void setTemplatesSource(TemplatesSource templatesSource) {
		this.templatesSource = templatesSource;
	}

	// @formatter:off

	public int getLengthLimit() { return lengthLimit.get(); }

	public IntegerProperty lengthLimitProperty() { return lengthLimit; }

	public void setLengthLimit(int lengthLimit) { this.lengthLimit.set(lengthLimit); }

	public boolean getMandatory() { return mandatory.get(); }

	public SimpleBooleanProperty mandatoryProperty() { return mandatory; }

	public void setMandatory(boolean mandatory) { this.mandatory.set(mandatory); }

	// @formatter:on

	public enum TemplatesSource {

		/**
		 * Each source pairs the settings key for its template list with the key for its
		 * first-is-default flag; both are taken from the matching settings pane.
		 */
		ORDER_TEXT(OrderTextTemplatesPane.ORDER_TEMPLATES, OrderTextTemplatesPane.ORDER_TEMPLATES_FIRST_IS_DEFAULT),
		LOCATION(LocationTemplatesPane.LOCATION_TEMPLATES, LocationTemplatesPane.LOCATION_TEMPLATES_FIRST_IS_DEFAULT),
		FACILITY_TYPE(FacilityTypeTemplatesPane.FACILITY_TYPE_TEMPLATES,
				FacilityTypeTemplatesPane.FACILITY_TYPE_TEMPLATES_FIRST_IS_DEFAULT);

		private final SettingsService.Settings<List<String>> templateSettings;

		private final SettingsService.Settings<Boolean> firstIsDefaultSettings;

		TemplatesSource(final SettingsService.Settings<List<String>> templateSettings,
						final SettingsService.Settings<Boolean> firstIsDefaultSettings) {
			this.templateSettings = templateSettings;
			this.firstIsDefaultSettings = firstIsDefaultSettings;
		}
	}
}
