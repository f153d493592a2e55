/*
 * Turns a toolbar check box's selected state into two row filters for trades. When selected, which
 * the constructor sets as the start state, both predicates accept everything. When cleared, full
 * trades with a parent trade id are hidden. Half trades are then kept only if they have no parent
 * id, or their parent FullTrade cannot be found in the large data model, or that parent lacks the
 * half for their direction. Both filters are bound to selectedProperty, so a new predicate is
 * published each time the box is toggled.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarCheckBox;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.function.Predicate;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class DecomposedTradesChoiceBox extends BottomToolbarCheckBox {
    private final ObjectProperty<Predicate<HalfTrade>> halfTraderFilter;
    private final ObjectProperty<Predicate<FullTrade>> fullTraderFilter;
    /**
     * Looked up once in the constructor, then queried for every half trade each time the
     * cleared-state predicate is evaluated.
     */
    private final LargePersistableDataModel<Long, FullTrade> fullTradeDataModel;

    public DecomposedTradesChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DecomposedTradesChoiceBox(ApplicationContext applicationContext) {
        fullTradeDataModel = applicationContext.getLargeDataModel(FullTrade.class);

        halfTraderFilter = new SimpleObjectProperty<>();
        fullTraderFilter = new SimpleObjectProperty<>();

        halfTraderFilter.bind(new DependentBinding<Predicate<HalfTrade>>(selectedProperty()) {
            @Override
            protected Predicate<HalfTrade> computeValue() {
                // A half trade with parent id 7 passes only if findById(7) returns null or that
                // trade has no half in the same direction, so halves whose parent is fully present
                // are hidden.
                return isSelected() ? (t -> true) : t -> t.getParentTradeId() == null
                        || parentHalfTradeMisses(t);
            }
        });
        fullTraderFilter.bind(new DependentBinding<Predicate<FullTrade>>(selectedProperty()) {
            @Override
            protected Predicate<FullTrade> computeValue() {
                return isSelected() ? (t -> true) : t -> t.getParentTradeId() == null;
            }
        });

        // Set after both bindings exist, so the initial predicates are the accept-all ones.
        setSelected(true);
        setText(Util.getLabel("commons_decomposed"));
        setDescription(Util.getLabel("descriptions_toolbar_ownTradePanel_decomposed"));
    }

    private boolean parentHalfTradeMisses(HalfTrade halfTrade) {
        FullTrade parentTrade = fullTradeDataModel.findById(halfTrade.getParentTradeId());
        // A missing parent and a parent without the matching half are treated alike, both keeping
        // the half trade visible.
        return parentTrade == null || parentTrade.getHalf(halfTrade.getDirection()) == null;
    }

    public Predicate<HalfTrade> getHalfTraderFilter() {
        return halfTraderFilter.get();
    }

    public Predicate<FullTrade> getFullTraderFilter() {
        return fullTraderFilter.get();
    }

    public ObjectProperty<Predicate<FullTrade>> fullTraderFilterProperty() {
        return fullTraderFilter;
    }

    public ObjectProperty<Predicate<HalfTrade>> halfTraderFilterProperty() {
        return halfTraderFilter;
    }
}
