/*
 * Shows the current user's trading limits in a bottom toolbar as a caption label followed by a
 * value label. setTradingLimit is the single refresh path. It rebuilds the value label's text
 * binding from the limits queried for the user's member id. It runs once at construction, on every
 * add, remove or remove-all in the CurrentTradingLimit data model, and whenever the current user
 * property is invalidated. The showLabel property hides or shows the caption, and destroy releases
 * the text binding.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.CurrentTradingLimitQueries;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.LabeledBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.util.Pair;

public class TradingLimitToolbarNode extends HBox implements BottomToolbarNode, LabeledBottomToolbarNode, Destroyable {
    private final Label tradingLimitLabel;
    private final Label value;
    private final UserService userService;

    /**
     * Starts true because the caption is already added to the children in the constructor; the
     * listener below reacts only to later changes.
     */
    private final BooleanProperty showLabel = new SimpleBooleanProperty(true);
    private final CurrentTradingLimitQueries currentTradingLimitQueries;

    private final ObservableValue<User> currentUser;
    /**
     * Held in a field so the listener stays reachable for as long as this node lives; the data
     * model is given only the WeakDataModelListener wrapped around it.
     */
    private final AbstractDataModelListener<CurrentTradingLimit> tradingLimitDataModelListener;
    /**
     * Kept in a field because JavaFX's WeakInvalidationListener refers to it weakly; without this
     * reference it could be collected, and user changes would stop refreshing the value.
     */
    private final InvalidationListener userChanged;

    /**
     * Takes the application context from FXMLLoaderWithContext so the node can be created without
     * arguments.
     */
    public TradingLimitToolbarNode() {
        this(FXMLLoaderWithContext.<ApplicationContext>getAppContext());
    }
    
    public TradingLimitToolbarNode(ApplicationContext applicationContext) {
        this.userService = applicationContext.getService(UserService.class);
        this.currentTradingLimitQueries = applicationContext.getService(CurrentTradingLimitQueries.class);

        tradingLimitLabel = new Label(Util.getLabel("commons_tradingLimit_colon"));
        value = new Label();

        getChildren().add(tradingLimitLabel);
        getChildren().add(value);

        // A property notifies only on an actual change, so the caption is never added twice; it is
        // reinserted at index 0 so it stays in front of the value.
        showLabel.addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                getChildren().add(0, tradingLimitLabel);
            } else {
                getChildren().remove(tradingLimitLabel);
            }
        });

        TooltipUtils.setTooltip(tradingLimitLabel, getDescription());
        TooltipUtils.setTooltip(value, getDescription());

        // Each notification re-runs the whole query instead of using the passed object, so the
        // label always reflects the full current set of the member's limits; returning
        // RETAIN_LISTENER keeps the listener registered.
        tradingLimitDataModelListener = new AbstractDataModelListener<CurrentTradingLimit>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(CurrentTradingLimit objectListened) {
                TradingLimitToolbarNode.this.setTradingLimit();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemove(CurrentTradingLimit object) {
                TradingLimitToolbarNode.this.setTradingLimit();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                TradingLimitToolbarNode.this.setTradingLimit();
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        };
        applicationContext.getSmallDataModel(CurrentTradingLimit.class).registerListener(new WeakDataModelListener<>(tradingLimitDataModelListener));

        currentUser = applicationContext.getService(UserService.class).currentUserProperty();
        userChanged = observable -> setTradingLimit();
        currentUser.addListener(new WeakInvalidationListener(userChanged));

        // Called last, after the services, labels and listeners are assigned, because
        // setTradingLimit reads them.
        setTradingLimit();
    }

    /**
     * Rebuilds the value text from scratch; with no current user the label is left empty.
     */
    private void setTradingLimit() {
        // The text must be unbound first, because setting a bound JavaFX property throws; this
        // also drops the binding to the previous user's limits.
        value.textProperty().unbind();
        value.setText("");

        if (userService.currentUserProperty().get() == null) {
            return;
        }

        User user = userService.currentUserProperty().get();

        // Pairs each limit's observable value with its currency in query order, so the binding
        // below follows later value changes without another query.
        List<Pair<ObjectProperty<LongDisplayValue>, String>> collect = currentTradingLimitQueries.findByMemberId(user.getMemberId()).getAll().map(l -> new Pair<>(l.valueProperty(), l.getCurrency())).toList();

        // Binds the label to "value currency, value currency, ..." for all limits of the member
        List<Object> concat = new ArrayList<>();
        for (Pair<ObjectProperty<LongDisplayValue>, String> p : collect) {
            // Puts a separator before every pair except the first. For limits A in EUR and B in
            // USD the parts are A, " ", "EUR", ", ", B, " ", "USD", shown as "A EUR, B USD".
            if (collect.indexOf(p) != 0) {
                concat.add(", ");
            }
            concat.add(p.getKey().asString());
            concat.add(" ");
            concat.add(p.getValue());
        }
        value.textProperty().bind(Bindings.concat(concat.toArray()));
    }

    @Override
    public Node getPreviewForConfigTable() {
        // Builds a new, disabled label with the caption text and this node's style classes, so the
        // configuration table gets a preview without taking nodes out of the toolbar.
        Label proxyLabel = new Label();
        proxyLabel.setText(tradingLimitLabel.getText());
        proxyLabel.getStyleClass().addAll(getStyleClass());
        proxyLabel.setDisable(true);
        return proxyLabel;
    }

    protected Label getValue() {
        return value;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_mainPanel_tradingLimitToolbarItem");
    }

    @Override
    public boolean isShowLabel() {
        return showLabel.get();
    }

    @Override
    public BooleanProperty showLabelProperty() {
        return showLabel;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel.set(showLabel);
    }

    @Override
    public void destroy() {
        // Only detaches the value label from the limit properties; the data model and user
        // listeners are not removed here.
        value.textProperty().unbind();
    }
}
