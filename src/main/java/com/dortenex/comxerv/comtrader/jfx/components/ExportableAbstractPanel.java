/*
 * Adds CSV-file and clipboard export of a table to a panel, for either all rows or only the
 * selected ones. Subclasses supply the table through getTableView. Each export wraps that table in
 * a fresh ExportableTableView with the matching mode and hands it to the ImportExportService taken
 * from the application context. Exports start either from FXML buttons, whose source button is
 * disabled until the returned future finishes, or from keyboard shortcuts caught by an event
 * filter on the panel.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableTableView;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;

import java.util.Optional;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Window;

import org.joda.time.DateTime;

/**
 * An {@link AbstractPanel} which supports data export via provided import/export service.
 *
 * @param <S> item type of the exported table
 */
public abstract class ExportableAbstractPanel<S> extends AbstractPanel {

    private final ImportExportService importExportService;

    public ExportableAbstractPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ExportableAbstractPanel(ApplicationContext appContext) {
        super(appContext);
        this.importExportService = appContext.getService(ImportExportService.class);

        // A filter, not a handler, so the panel sees the shortcut before child controls such as
        // the table handle the key, and consuming it stops it from travelling further. Ctrl+C
        // copies the selection and Ctrl+Alt+C copies everything; Ctrl+E and Ctrl+Alt+E do the same
        // for CSV. The no-argument ActionEvent has no Button as its source, so no button is
        // disabled.
        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (KeyEventUtil.isCtrlKeyCode(KeyCode.C, keyEvent)) {
                exportSelectionClipboard(new ActionEvent());
                keyEvent.consume();
            } else if (KeyEventUtil.isCtrlAltKeyCode(KeyCode.C, keyEvent)) {
                exportClipboard(new ActionEvent());
                keyEvent.consume();
            } else if (KeyEventUtil.isCtrlKeyCode(KeyCode.E, keyEvent)) {
                exportSelectionCSV(new ActionEvent());
                keyEvent.consume();
            } else if (KeyEventUtil.isCtrlAltKeyCode(KeyCode.E, keyEvent)) {
                exportCSV(new ActionEvent());
                keyEvent.consume();
            }
        });
    }

    @FXML
    public void exportCSV(ActionEvent actionEvent) {
        getSourceButton(actionEvent).ifPresent(b -> b.setDisable(true));
        // Spaces in the generated name become underscores here, so a component named "Hub To Hub"
        // gives the date followed by "-Hub_To_Hub". whenComplete re-enables the button whether the
        // export succeeds or fails.
        importExportService.exportToCsvFile(getAllExportableTableView(), getWindow(), getFileName().replace(" ", "_"))
                .whenComplete((result, error) -> getSourceButton(actionEvent).ifPresent(b -> b.setDisable(false)));
    }
    
    @FXML
    public void exportSelectionCSV(ActionEvent actionEvent) {
        getSourceButton(actionEvent).ifPresent(b -> b.setDisable(true));
        importExportService.exportToCsvFile(getSelectedExportableTableView(), getWindow(), getFileName())
                .whenComplete((result, error) -> getSourceButton(actionEvent).ifPresent(b -> b.setDisable(false)));
    }

    @FXML
    public void exportClipboard(ActionEvent actionEvent) {
        exportToClipboard(actionEvent, getAllExportableTableView());
    }

    @FXML
    public void exportSelectionClipboard(ActionEvent actionEvent) {
        exportToClipboard(actionEvent, getSelectedExportableTableView());
    }

    private void exportToClipboard(final ActionEvent actionEvent, ExportableTableView<S> exportableTableView) {
        getScene().setCursor(Cursor.WAIT);
        getSourceButton(actionEvent).ifPresent(b -> b.setDisable(true));
        // thenRun fires only on normal completion, so the wait cursor and the disabled button are
        // reset only when the clipboard export completes normally.
        importExportService.exportToClipboard(exportableTableView).thenRun(() -> {
            getScene().setCursor(Cursor.DEFAULT);
            getSourceButton(actionEvent).ifPresent(b -> b.setDisable(false));
        });

    }

    protected ExportableTableView<S> getAllExportableTableView() {
        return new ExportableTableView<>(getTableView(), ExportableTableView.Mode.ALL);
    }
    
    protected ExportableTableView<S> getSelectedExportableTableView() {
        return new ExportableTableView<>(getTableView(), ExportableTableView.Mode.SELECTED);
    }

    protected abstract TableView<S> getTableView();

    private String getFileName() {
        DateTime now = DateTime.now();
        // Prefixes the current local date in yyyy-MM-dd form, giving names of the form
        // date-componentName.
        return now.toString("yyyy-MM-dd") + "-" + getComponentName();
    }

    private Window getWindow() {
        return getScene().getWindow();
    }

    private Optional<Button> getSourceButton(ActionEvent actionEvent) {
        // Empty when the event did not come from a Button, such as one from a menu item or a
        // keyboard shortcut.
        return Optional.ofNullable(actionEvent.getSource() instanceof Button ?
                (Button) actionEvent.getSource() : null);
    }
}
