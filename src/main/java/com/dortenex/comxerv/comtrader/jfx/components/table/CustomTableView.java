/*
 * TableView that uses CustomTableViewSkin, tags itself with the "borderTable" style class and
 * keeps a title that the skin passes to its column menu popup. Items start as an
 * ObservableListWrapperWithBulkOperation over an empty ArrayList.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.ObservableListWrapperWithBulkOperation;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import javafx.scene.control.Skin;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class CustomTableView<S> extends TableView<S> {

    private final ApplicationContext appContext;
    private String title;

    /**
     * Used where no context is passed in; the context is taken from FXMLLoaderWithContext.
     */
    public CustomTableView() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public CustomTableView(ApplicationContext appContext) {
        super();
        this.appContext = appContext;
        StyleUtil.addStyleClass(this, "borderTable");
        setItems(new ObservableListWrapperWithBulkOperation<>(new ArrayList<>()));
    }

    @Override
    protected Skin<?> createDefaultSkin() {
        // The skin receives the same context this view was built with.
        return new CustomTableViewSkin(this, this.appContext);
    }

    /**
     * Appends a SeparatorTableColumn with the given id after all existing columns and returns it
     * for further setup.
     */
    public SeparatorTableColumn<S> addSeparator(String id) {
        ObservableList<TableColumn<S, ?>> columns = getColumns();
        SeparatorTableColumn<S> separatorTableColumn = new SeparatorTableColumn<>(this.appContext);
        separatorTableColumn.setId(id);
        columns.add(separatorTableColumn);

        return separatorTableColumn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
