/*
 * Lets the user reorder table items by dragging one row onto another. Drag detection puts the
 * dragged row's index on the dragboard; drag-over accepts only a different row holding an item;
 * drag-entered draws a border on the side where the item will land and drag-exited clears it. Drop
 * removes the item from the backing list, inserts it at the target position and selects that
 * visible index. Visible indices are translated through a FilteredList when the table shows one,
 * and getDataForUpdate picks the list that is changed.
 */
package com.dortenex.ui.jfx.util.control.table;

import com.dortenex.ui.jfx.util.event.DeselectionEventHandler;

import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.util.Callback;

public class DraggableTableRow<S> extends TableRow<S> {

  /**
   * The class name serves as the format identifier so handlers can tell row drags from other drag
   * content; the payload is a single Integer row index.
   */
  protected static final DataFormat DRAGGED_ROW_INDEX_DATA_FORMAT =
    new DataFormat(DraggableTableRow.class.getName());

  public DraggableTableRow() {
    setOnDragDetected(this::onDragDetected);
    setOnDragOver(this::onDragOver);
    setOnDragDropped(this::onDragDropped);
    addEventFilter(MouseEvent.MOUSE_PRESSED, new DeselectionEventHandler<S>(this));
    setOnDragEntered(this::onDragEntered);
    setOnDragExited(event ->
      setStyle("-fx-border-width: 0 0 0 0; "
             + "-fx-border-color: table-view-row-selected-background-color;"));
  }

  public static <S> Callback<TableView<S>, TableRow<S>> asRowFactory() {
    return param -> new DraggableTableRow<>();
  }

  private void onDragEntered(DragEvent event) {
    final Dragboard dragboard = event.getDragboard();
    if (!dragboard.hasContent(DRAGGED_ROW_INDEX_DATA_FORMAT)) {
      return;
    }
    final int draggedIndex = (int) dragboard.getContent(DRAGGED_ROW_INDEX_DATA_FORMAT);
    // An empty row stands for the slot after the last item. Dragging from a lower index shows a
    // top border (item lands above), from a higher one a bottom border (item lands below).
    final int dropIndex = isEmpty() ? getTableView().getItems().size() : getIndex();
    if (draggedIndex > dropIndex) {
      setStyle("-fx-border-width: 2px 0 0 0; -fx-border-color: table-view-row-selected-background-color;");
    } else {
      setStyle("-fx-border-width: 0 0 2px 0; -fx-border-color: table-view-row-selected-background-color;");
    }
  }

  protected void onDragDetected(MouseEvent event) {
    if (!isEmpty() && getItem() != null) {
      final Dragboard dragboard = startDragAndDrop(TransferMode.MOVE);
      // The row's own snapshot is used as the image that follows the pointer.
      dragboard.setDragView(snapshot(null, null));
      startRowDrag(event, dragboard);
    }
  }

  protected void startRowDrag(MouseEvent mouseEvent, Dragboard dragboard) {
    ClipboardContent cc = new ClipboardContent();
    cc.put(DRAGGED_ROW_INDEX_DATA_FORMAT, getIndex());
    dragboard.setContent(cc);
    mouseEvent.consume();
  }

  protected void onDragOver(DragEvent event) {
    Dragboard db = event.getDragboard();
    // Refuses a drop onto the dragged row itself and onto rows without an item.
    if (db.hasContent(DRAGGED_ROW_INDEX_DATA_FORMAT)
        && getIndex() != (Integer) db.getContent(DRAGGED_ROW_INDEX_DATA_FORMAT)
        && getItem() != null) {
      event.acceptTransferModes(TransferMode.COPY_OR_MOVE);
      event.consume();
    }
  }

  protected void onDragDropped(DragEvent event) {
    final Dragboard dragboard = event.getDragboard();
    if (dragboard.hasContent(DRAGGED_ROW_INDEX_DATA_FORMAT)) {
      int draggedIndex = (Integer) dragboard.getContent(DRAGGED_ROW_INDEX_DATA_FORMAT);
      // Removal happens before the drop index is mapped, so rows below the dragged one have
      // already shifted up. Example: A,B,C,D, drag A (0) onto C (2): remove gives B,C,A...
      // precisely B,C,D, insert at 2 gives B,C,A,D, below C; drag D (3) onto B (1) gives A,D,B,C,
      // above B, matching the borders.
      S draggedRow = getDataForUpdate().remove(getOriginalIndex(draggedIndex));
      int dropIndex = isEmpty() ? getTableView().getItems().size() : getIndex();
      getDataForUpdate().add(getOriginalIndex(dropIndex), draggedRow);

      event.setDropCompleted(true);
      // Selects by visible index, so with a filter the selection follows the filtered position.
      getTableView().getSelectionModel().select(dropIndex);
      event.consume();
    }
  }

  /**
   * Maps a visible index to the index in the FilteredList's source; an index at or past the
   * visible size maps to the source size.
   */
  private int getOriginalIndex(int filteredIndex) {
    if (getTableView().getItems() instanceof FilteredList) {
      if (filteredIndex >= getTableView().getItems().size()) {
        return ((FilteredList) getTableView().getItems()).getSource().size();
      }
      return ((FilteredList) getTableView().getItems()).getSourceIndex(filteredIndex);
    }
    return filteredIndex;
  }

  /**
   * A table implementing TableSourceData supplies the list directly; otherwise a FilteredList's
   * source is changed, or else the items list itself.
   */
  private ObservableList<S> getDataForUpdate() {
    if (getTableView() instanceof TableSourceData) {
      return ((TableSourceData<S>) getTableView()).getData();
    }
    if (getTableView().getItems() instanceof FilteredList) {
      return (ObservableList<S>) ((FilteredList<S>) getTableView().getItems()).getSource();
    }
    return getTableView().getItems();
  }
}
