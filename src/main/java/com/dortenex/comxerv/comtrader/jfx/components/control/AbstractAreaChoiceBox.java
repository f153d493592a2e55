/*
 * Offers a sorted choice of area entities and keeps its own copy of every area that a small data
 * model reports through the listener callbacks. The offered items are rebuilt when that copy
 * changes, and also when the active exchange, the listing mode, the null-entry flag or the
 * effective user changes. The effective user is the on-behalf user when one is set, otherwise the
 * user service's current user. In MANUAL mode a rebuild leaves the listed items alone, so callers
 * set them directly. The other modes take the copy as it is or filter it through predicates that
 * subclasses supply.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.dortenex.ui.jfx.util.control.AutoScaleImageView;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableObjectValue;
import javafx.scene.Node;

public abstract class AbstractAreaChoiceBox<T extends BroadcastEntity<String> & DisplayName & DisplayImage & SmallDataModelEntity> extends DisplayNameArrowKeyBlockingChoiceBox<T> implements DataModelListener<T> {

	protected final ObjectProperty<User> currentUser;
	protected final ObjectProperty<User> onBehalfUser;
	private final BooleanProperty includeDefaultNull;
	private final SmallFastDataModel<String, T> dataModel;
	private final ObjectProperty<ListedItemsMode> listedItemsMode;
	private final List<T> allAreas;
	private final ObservableObjectValue<Exchange> activeExchange;
	private final OrderPreferencesService orderPreferencesService;
	protected final AssignmentService assignmentService;
	protected final UserService userService;
	
	/**
	 * Kept in a field because the active exchange only gets a weak wrapper of it, so this field is
	 * what keeps the listener reachable for as long as the box exists.
	 */
	private final InvalidationListener listedItemsComputation;

	public AbstractAreaChoiceBox(ApplicationContext appContext, Class<T> areaClass) {
		dataModel = appContext.getSmallDataModel(areaClass);
		orderPreferencesService = appContext.getService(OrderPreferencesService.class);
		this.assignmentService = appContext.getService(AssignmentService.class);
		userService = appContext.getService(UserService.class);
		this.currentUser = new SimpleObjectProperty<>();
		this.onBehalfUser = new SimpleObjectProperty<>();
		// The binding is recomputed when either the on-behalf user or the weakly observed current
		// user changes.
		this.currentUser.bind(new DependentBinding<User>(new WeakObservableValue<>(userService.currentUserProperty()), onBehalfUser) {
			@Override
			protected User computeValue() {
				// For example, with no on-behalf user set, this yields the service's current user.
				return Optional.ofNullable(onBehalfUser.get()).orElse(userService.currentUserProperty().get());
			}
		});
		includeDefaultNull = new SimpleBooleanProperty(false);
		listedItemsMode = new SimpleObjectProperty<>(ListedItemsMode.MANUAL);
		allAreas = new CopyOnWriteArrayList<>();

		StyleUtil.addStyleClass(this, "deliveryAreaChoiceBox");

		listedItemsComputation = observable -> {
			recomputeListedItems();
		};
		activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
		// The exchange value holds this listener only weakly, while the three properties below
		// hold it strongly.
		activeExchange.addListener(new WeakInvalidationListener(listedItemsComputation));
		listedItemsMode.addListener(listedItemsComputation);
		includeDefaultNull.addListener(listedItemsComputation);
		currentUser.addListener(listedItemsComputation);
		// The data model gets a weak wrapper around this box, and every notify callback answers
		// RETAIN_LISTENER so the registration stays in place.
		dataModel.registerListener(new WeakDataModelListener<>(this));
	}

	/**
	 * Creates the flag image that is shown in the Choice Box.
	 * @param deliveryArea The selected delivery area.
	 * @return The node that contains the flag image.
	 */
	@Override
	protected Node createGraphic(T deliveryArea) {
		return new AutoScaleImageView(ImageFactory.getImage(deliveryArea,"/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png"), this);
	}

	public void applyDefaultValue() {
		T defaultValue = getDefaultValue(orderPreferencesService.getDefaultDeliveryArea());
		List<T> listedItems = getListedItems();
		// The preferred default counts only when it is among the listed items; otherwise the first
		// listed item is used, and with no listed items the current value is left unchanged.
		if (defaultValue != null && listedItems.contains(defaultValue)) {
			setValue(defaultValue);
		} else if (!listedItems.isEmpty()) {
			setValue(listedItems.get(0));
		}
	}

	protected abstract T getDefaultValue(DeliveryArea defaultDeliveryArea);
	
	protected void recomputeListedItems() {
		// A set, so an area reported twice is offered once; the null entry goes in first when the
		// flag is on.
		Set<T> newListedItems = new HashSet<>();
		if(isIncludeDefaultNull()) {
			newListedItems.add(null);
		}
		switch (getListedItemsMode()) {
		case ALL_AVAILABLE:
			allAreas.stream().forEach(newListedItems::add);
			break;
		case ALL_ACTIVE:
			allAreas.stream().filter(this::isAnOption).forEach(newListedItems::add);
			break;
		case ALL_MINE:
			allAreas.stream().filter(this::isMineOption).forEach(newListedItems::add);
			break;
		case MANUAL:
			// Returns before setListedItems, so items set manually stay as they are and the null
			// flag has no effect in this mode.
			return;					
		}
		setListedItems(newListedItems);
	}
	
	@Override
	public boolean setListedItems(Collection<T> listedItems) {
		// Sorting goes through a TreeSet, so two items that the display-name comparator ranks
		// equal collapse into a single entry.
		TreeSet<T> listedItemsSorted = new TreeSet<>(DisplayName.comparator());
		listedItemsSorted.addAll(listedItems);
		return super.setListedItems(listedItemsSorted);
	}

	/**
	 * These predicates drive ALL_ACTIVE and ALL_MINE; they are package-private, so implementing
	 * subclasses must live in this package.
	 */
	abstract boolean isAnOption(T deliveryArea);
	abstract boolean isMineOption(T deliveryArea);
	
	@Override
	public NotificationResult notifyAdd(T object) {
		allAreas.add(object);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	@Override
	public NotificationResult notifyAddAll(Collection<T> objects) {
		allAreas.addAll(objects);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	@Override
	public NotificationResult notifyRemove(T object) {
		allAreas.remove(object);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	@Override
	public NotificationResult notifyRemoveAll(Collection<T> objects) {
		allAreas.removeAll(objects);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	@Override
	public NotificationResult notifyUpdate(T object) {
		// The update is applied by removal and re-adding, which relies on equals matching the old
		// instance; list order does not matter because each rebuild sorts.
		allAreas.remove(object);
		allAreas.add(object);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	@Override
	public NotificationResult notifyUpdateAll(Collection<T> objects) {
		// Same replace-by-equals approach as the single update, applied to the whole batch.
		allAreas.removeAll(objects);
		allAreas.addAll(objects);
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	/**
	 * Clearing everything keeps the listener, so areas delivered again afterwards still reach this
	 * box.
	 */
	@Override
	public NotificationResult notifyRemoveAll() {
		allAreas.clear();
		recomputeListedItems();
		return NotificationResult.RETAIN_LISTENER;
	}

	public void setValueFromId(String daId) {
		// Null entries are skipped; an unknown or null id matches nothing, and the value stays
		// unchanged.
		getListedItems().stream().filter(da -> da != null && da.getId().equals(daId)).findFirst().ifPresent(this::setValue);		
	}

	public ObjectProperty<User> onBehalfUserProperty() {
		return onBehalfUser;
	}
	
	public boolean isIncludeDefaultNull() {
		return includeDefaultNull.get();
	}

	public void setIncludeDefaultNull(boolean includeDefaultNull) {
		this.includeDefaultNull.set(includeDefaultNull);
	}

	public BooleanProperty includeDefaultNullProperty() {
		return includeDefaultNull;
	}

	public ListedItemsMode getListedItemsMode() {
		return listedItemsMode.get();
	}

	public void setListedItemsMode(ListedItemsMode value) {
		listedItemsMode.set(value);
	}

	public ObjectProperty<ListedItemsMode> listedItemsModeProperty() {
		return listedItemsMode;
	}
	
	/**
	 * MANUAL is the starting mode, so a box lists nothing on its own until it is switched to
	 * another mode or given items.
	 */
	public static enum ListedItemsMode{
		ALL_AVAILABLE, ALL_ACTIVE, ALL_MINE, MANUAL;
	}
	
}
