/*
 * Builds the cells of a table column and fills each one from its item, choosing the text, graphic
 * and tooltip by the item's runtime type, and lets an optional GenericCellCustomizer override each
 * choice given the default and the row value. The factory's settings are read on every call, so
 * changing them affects only cells created afterwards. When flashing is on, a cell flashes when
 * its item changes while it stays on the same row. When the cell moves to another row it does not
 * flash, unless the row value is a TimeStampProvider stamped within one second of server time. All
 * cells share one static Tooltip.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.util.DisplayDescription;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.TimeStampProvider;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.control.AutoScaleImageView;

import java.util.Optional;

import javafx.beans.DefaultProperty;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.util.Callback;

import org.joda.time.DateTime;

/**
 * In FXML, a child element nested directly inside this factory is assigned to cellCustomizer.
 */
@DefaultProperty("cellCustomizer")
public class GenericCellFactory<S, T> implements Callback<TableColumn<S, T>, TableCell<S, T>> {

    /**
     * Services are looked up once per cell in the constructor, so each cell keeps its own
     * references for its whole life.
     */
    protected static class GenericDisplayCell<S, T> extends TableCell<S, T> {

        private final LocalService localService;
        private final TimeService timeService;
        private final ColorFlash flash;
        private final GenericCellCustomizer<S, T> customizer;
        /**
         * True only while super.updateIndex runs, which can call updateItem; it stops updateItem
         * from flashing when the new value comes from moving to another row.
         */
        private boolean rowIsChanging;

        /**
         * When flashing is false, flash stays null, and every use of flash checks for null first;
         * customizer may also be null.
         */
        public GenericDisplayCell(ApplicationContext applicationContext, boolean flashing, GenericCellCustomizer<S, T> customizer) {
            this.customizer = customizer;
            this.localService = applicationContext.getService(LocalService.class);
            if (flashing) {
                this.flash = applicationContext.getService(ColorFlashFactory.class).getFlash(this);
            } else {
                this.flash = null;
            }
            this.timeService = applicationContext.getService(TimeService.class);
            rowIsChanging = false;
        }

        @Override
        protected void updateItem(T item, boolean empty) {
            // Read before super.updateItem replaces it, so the old value can be compared with the
            // new one below.
            T oldItem = getItem();

            super.updateItem(item, empty);

            // Cells are reused, so everything set for the previous item is cleared first;
            // otherwise an empty cell would keep stale text, a graphic, a tooltip or a hover
            // handler.
            setGraphic(null);
            setText(null);
            setTooltip(null);
            setOnMouseEntered(null);

            // Stops any flash still running for the previous value before the cell shows the new
            // one.
            if (flash != null) {
                flash.abort();
            }

            if (item != null && !empty) {
                setText(getText(item));
                setGraphic(getGraphic(item));

                // Tooltips are shared. The shared tooltip is placed bellow the item where mouse is moved
                // over. If moved to another row, the text is changed - no new tooltip instance needed.
                String tooltipText = getTooltipText(item);
                if (tooltipText != null) {
                    // The hover handler captures this cell's text, so the single shared tooltip
                    // shows the text of whichever cell the mouse last entered.
                    setOnMouseEntered(event -> SHARED_TOOLTIP.setText(tooltipText));
                    setTooltip(SHARED_TOOLTIP);
                }

                // Only a change in place flashes: for example, 10 followed by 12 on the same row
                // flashes, but a first fill from null to 12 does not, and neither does an equal
                // value.
                if (!rowIsChanging) {
                    if (oldItem != null && !item.equals(oldItem) && flash != null) {
                        flash.flash();
                    }
                }
            }

            // Runs on every update, including empty cells and null items, so a customizer must
            // cope with a cell that has no content.
            if (customizer != null) {
                customizer.customizeTableCell(this);
            }
        }

        @Override
        public void updateIndex(int i) {
            // Updating row can cause flushing old data into new row.
            // Do not flash on new row move action.

            // Abort all previously scheduled flashes
            if (flash != null) {
                // Any scheduled flash belongs to the old row and must not carry over to the new
                // one.
                flash.abort();
            }

            // The flag brackets the super call, so any updateItem it triggers sees the move and
            // skips the change flash.
            rowIsChanging = true;
            super.updateIndex(i);
            rowIsChanging = false;

            // Flash only with shiny changes, but do not flash empty cells, even if the cell count in the row is changed.
            // Truly changed items should have the same timestamp as the change.
            Optional<S> rowValue = getRowValue();
            if (flash != null) {
                // The row-move flash needs a timestamped row value and a non-empty cell.
                if (rowValue.orElse(null) instanceof TimeStampProvider && !isEmpty()) {
                    TimeStampProvider timeStampProvider = (TimeStampProvider) rowValue.get();
                    DateTime serverTime = timeService.getServerTime();
                    // Example: with a timestamp of 12:00:00.400, a server time of 12:00:01.200 is
                    // before 12:00:01.400 and flashes, while 12:00:01.500 does not.
                    if (serverTime.isBefore(timeStampProvider.getTimeStamp().plusSeconds(1))) {
                        flash.flash();
                    }
                }
            }
        }

        /**
         * Returns null for any other type, so the cell shows no text unless the customizer
         * supplies some.
         */
        private String getDefaultText(T item) {
            if (item instanceof String) {
                return (String) item;
            } else if (item instanceof Long) {
                return Long.toString((Long) item);
            } else if (item instanceof Integer) {
                return Integer.toString((Integer) item);
            } else if (item instanceof DisplayName) {
                return ((DisplayName) item).getDisplayName();
            } else if (item instanceof DateTime) {
                return localService.formatDateTime((DateTime) item);
            } else if (item instanceof LongDisplayValue) {
                return localService.formatLongDisplayValue((LongDisplayValue) item);
            } else {
                return null;
            }
        }

        protected String getText(T item) {
            String defaultText = getDefaultText(item);
            // The customizer receives the row value, or null when there is none, along with the
            // default it may keep or replace.
            return customizer != null ? customizer.getText(item, getRowValue().orElse(null), defaultText) : defaultText;
        }

        /**
         * Returns empty for a negative index (an unused cell), for a cell not in a table, for an
         * index past the end of the items, or for a null item.
         */
        private Optional<S> getRowValue() {
            int i = getIndex();
            if (i >= 0 && getTableView() != null && i < getTableView().getItems().size() && getTableView().getItems().get(i) != null) {
                return Optional.of(getTableView().getItems().get(i));
            }
            return Optional.empty();
        }

        private Node getDefaultGraphic(T item) {
            if (item instanceof DisplayImage) {
                final Image image = ImageFactory.getImage((DisplayImage) item,
                        "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png");
                if (image != null) {
                    return new AutoScaleImageView(image, this);
                }
            }
            return null;
        }

        protected Node getGraphic(T item) {
            Node defaultGraphic = getDefaultGraphic(item);
            return customizer != null ? customizer.getGraphic(item, getRowValue().orElse(null), defaultGraphic) : defaultGraphic;
        }

        private String getDefaultTooltipText(T item) {
            return item instanceof DisplayDescription ? ((DisplayDescription) item).getDescription() : null;
        }

        protected String getTooltipText(T item) {
            String defaultTooltipText = getDefaultTooltipText(item);
            return customizer != null ? customizer.getTooltipText(item, getRowValue().orElse(null), defaultTooltipText) : defaultTooltipText;
        }
    }

    private final ApplicationContext applicationContext;
    /**
     * Static, so every cell of every factory sets text on this one instance instead of creating a
     * tooltip per item.
     */
    private static final Tooltip SHARED_TOOLTIP = new Tooltip();
    private boolean flashing;
    private ContentDisplay contentDisplay;
    private Pos alignment;
    private Insets padding;
    private String cellStyleClass;
    private GenericCellCustomizer<S, T> cellCustomizer;

    /**
     * No-argument constructor so FXML can instantiate the factory; the context comes from
     * FXMLLoaderWithContext.
     */
    public GenericCellFactory() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * Defaults: flashing on, text only, centered, and no padding.
     */
    protected GenericCellFactory(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.flashing = true;
        this.contentDisplay = ContentDisplay.TEXT_ONLY;
        this.alignment = Pos.CENTER;
        this.padding = new Insets(0.0);
    }

    @Override
    public TableCell<S, T> call(TableColumn<S, T> column) {
        // Each call creates a new cell from the current settings; every cell made by this factory
        // shares the same customizer instance.
        GenericDisplayCell<S, T> cell = new GenericDisplayCell<>(applicationContext, flashing, cellCustomizer);

        cell.setAlignment(alignment);
        cell.setContentDisplay(contentDisplay);
        cell.setPadding(padding);
        // A null or empty style class adds nothing.
        if (cellStyleClass != null && !cellStyleClass.isEmpty()) {
            StyleUtil.addStyleClasses(cell, cellStyleClass);
        }

        ColorInvalidationListener.registerForColoredTableColumn(column, cell);
        return cell;
    }

    public boolean isFlashing() {
        return flashing;
    }

    public void setFlashing(boolean flashing) {
        this.flashing = flashing;
    }

    public ContentDisplay getContentDisplay() {
        return contentDisplay;
    }

    public void setContentDisplay(ContentDisplay contentDisplay) {
        this.contentDisplay = contentDisplay;
    }

    public Pos getAlignment() {
        return alignment;
    }

    public void setAlignment(Pos alignment) {
        this.alignment = alignment;
    }

    public Insets getPadding() {
        return padding;
    }

    public void setPadding(Insets padding) {
        this.padding = padding;
    }

    public String getCellStyleClass() {
        return cellStyleClass;
    }

    public void setCellStyleClass(String cellStyleClass) {
        this.cellStyleClass = cellStyleClass;
    }

    public GenericCellCustomizer<S, T> getCellCustomizer() {
        return cellCustomizer;
    }

    public void setCellCustomizer(GenericCellCustomizer<S, T> cellCustomizer) {
        this.cellCustomizer = cellCustomizer;
    }

}
