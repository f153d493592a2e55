/*
 * Builds table cells that show string items as wrapping text whose wrap width follows the column.
 * Each cell puts a Text node inside an HBox used as its only graphic, binds the text's fill to the
 * cell's text fill, and copies each item into it in updateItem. Changes to column width or cell
 * padding recompute the wrapping width. The factory's alignment is applied when a cell is made, so
 * changing it later affects only cells created afterwards.
 */
package com.dortenex.ui.jfx.util.control.table;

import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;
import javafx.util.Callback;

public class TextWrappingTableCellFactory<S> implements Callback<TableColumn<S, String>, TableCell<S, String>> {

  private Pos alignment = Pos.CENTER;

  @Override
  public TableCell<S, String> call(TableColumn<S, String> column) {
    TextWrapTableCell<S> cell = new TextWrapTableCell<>(column.widthProperty());
    cell.setAlignment(alignment);
    return cell;
  }

  public Pos getAlignment() {
    return alignment;
  }

  public void setAlignment(Pos alignment) {
    this.alignment = alignment;
  }

  private static final class TextWrapTableCell<S> extends TableCell<S, String> {

    private final Text text;
    /**
     * Held in a field so the weakly registered column-width listener lives as long as the cell,
     * while the column does not keep the cell reachable.
     */
    private final InvalidationListener updateWrappingWidthListener = this::updateWrappingWidth;

    public TextWrapTableCell(ReadOnlyDoubleProperty columnWidth) {
      columnWidth.addListener(new WeakInvalidationListener(updateWrappingWidthListener));
      paddingProperty().addListener(updateWrappingWidthListener);
      text = new Text();
      text.fillProperty().bind(textFillProperty());
      HBox box = new HBox();
      box.getChildren().add(text);
      // Shows only the graphic, so the wrapped Text is what appears instead of the cell's own
      // label text.
      setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
      setGraphic(box);
      StyleUtil.addStyleClass(this, "text-wrapping-table-cell");
      // Sets an initial width; until the cell has a column the column width taken is 0.
      updateWrappingWidth(null);
    }

    @Override
    protected void updateItem(String item, boolean empty) {
      super.updateItem(item, empty);

      text.setText(item);
    }

    private void updateWrappingWidth(Observable observable) {
      double leftPadding = getPadding() != null ? getPadding().getLeft() : 0;
      double rightPadding = getPadding() != null ? getPadding().getRight() : 0;

      // Keeps a further 5 pixels clear on the right. Example: column 200 wide, padding 2 on each
      // side gives 200 - 2 - 7 = 191.
      rightPadding += 5;

      double columnWidth = getTableColumn() != null ? getTableColumn().getWidth() : 0;
      text.setWrappingWidth(columnWidth - leftPadding - rightPadding);
    }
  }
}
