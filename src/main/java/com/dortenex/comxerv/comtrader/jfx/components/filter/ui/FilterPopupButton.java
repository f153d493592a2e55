/*
 * Toolbar button that opens the filter dialog for one table and shows whether a filter is active.
 * initialize(table) must run before showFilterComponent, since the dialog is built from the stored
 * table. It also listens to the table's custom filter, switching the icon between "button-filter"
 * and "button-filter-applied". Each click builds a new FilterComponent, places it in the stage
 * fetched by this class's name and centers it on the button's middle screen point.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarButton;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.filter.TableFilter;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StageUtil;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;

public class FilterPopupButton<S extends BroadcastEntity> extends LabeledBottomToolbarButton {
	private final Stage stage;

	private final ApplicationContext appContext;
	private final StringProperty title;
	private FilteredTableView<S> filteredTableView;
	private StageUtil stageUtil;

	public FilterPopupButton(ApplicationContext appContext) {
		this.appContext = appContext;
		// Fetched once in the constructor; every dialog this button opens replaces the scene of
		// this same stage.
		stage = appContext.getService(UtilityStages.class).withKey(FilterPopupButton.class.getName()).get();
		stageUtil = appContext.getService(StageUtil.class);

		title = new SimpleStringProperty();

		FXMLLoaderWithContext.loadCustomComponent(appContext, this);

		setShowLabel(false);
		setText(Util.getLabel("commons_filter"));
		setIconStyleClass("button-filter");
	}

	public FilterPopupButton() {
		// Gets the context from FXMLLoaderWithContext instead of taking it as a parameter.
		this(FXMLLoaderWithContext.getAppContext());
	}

	public void initialize(FilteredTableView<S> filteredTableView) {
		this.filteredTableView = filteredTableView;
		this.filteredTableView.customFilterProperty()
				.addListener((observable, oldValue, newValue) -> customFilterChanged(newValue));

		// Applies the current filter at once, because the listener only reacts to later changes.
		customFilterChanged(filteredTableView.getCustomFilter());
	}

	private void customFilterChanged(TableFilter<S> newFilter) {
		// Any filtered column selects the applied icon; an empty filtered-column collection
		// restores the plain one.
		setIconStyleClass(newFilter.getFilteredColumns().isEmpty() ?
		                          "button-filter" :
		                          "button-filter-applied");
	}

	public String getTitle() {
		return title.get();
	}

	public StringProperty titleProperty() {
		return title;
	}

	public void setTitle(String title) {
		this.title.set(title);
	}

	@Override
	public Node getPreviewForConfigTable() {
		// Disabled label with the plain filter icon, independent of any filter state.
		Label preview = new Label(null, new IconView("button-filter"));
		preview.setDisable(true);
		return preview;
	}

	@FXML
	public void showFilterComponent() {
		FilterComponent<S> filterComponent = new FilterComponent<S>(appContext, filteredTableView);
		stage.setScene(new Scene(filterComponent));
		Point2D middleScreenCoordinates = stageUtil.getMiddleScreenCoordinates(this);
		// Subtracts half the preferred size so the dialog's center lands on the middle point; a
		// middle x of 800 with prefWidth 400 gives x 600.
		stage.setX(middleScreenCoordinates.getX() - filterComponent.getPrefWidth() / 2.0);
		stage.setY(middleScreenCoordinates.getY() - filterComponent.getPrefHeight() / 2.0);
		stage.setTitle(title.getValue());
		stage.show();
	}
}
