/*
 * Autocomplete field for active products that allow on-exchange prearranged trades, optionally
 * restricted to products assigned to the current user. Suggestions match names containing the text
 * and are sorted for display. Resolving text uses the by-name query and only runs when at least
 * one suggestion exists. Each resolve and each focus change updates the valid flag, which also
 * passes for an empty result when allowEmpty is set.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.apache.commons.lang3.StringUtils;

public class ProductField extends EntityAutoCompleteField<Product> {

  private final ProductQueries productQueries;
  private final UserService userService;
  private final AssignmentService assignmentService;
  /**
   * Only checked for null: in PRODUCT_SPECIFIC mode suggestions stay empty until it is set, and
   * the query itself does not use it.
   */
  private final ObjectProperty<Product> product;
  private final Predicate<Product> productFilter = Product::isOnExchangePrearrangedTrade;
  private final ObjectProperty<Mode> mode = new SimpleObjectProperty<>(Mode.ALL);
  private final BooleanProperty allowEmpty = new SimpleBooleanProperty(false);
  private final BooleanProperty assignedOnly = new SimpleBooleanProperty(false);

  public enum Mode {
    ALL, PRODUCT_SPECIFIC
  }

  public ProductField() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public ProductField(ApplicationContext appContext) {
    super(appContext);
    this.product = new SimpleObjectProperty<>();
    this.productQueries = appContext.getService(ProductQueries.class);
    this.userService = appContext.getService(UserService.class);
    this.assignmentService = appContext.getService(AssignmentService.class);

    StyleUtil.addStyleClass(this, "contractField");

    focusedProperty().addListener((observableValue, oldValue, newValue) -> {
      if (!oldValue && newValue) {
        // Deferred so that selectAll runs after the focus change. The field must still be focused
        // and hold text at that point.
        FxUtil.runInFxThread(() -> {
          if (isFocused() && !StringUtils.isEmpty(getText())) {
            selectAll();
          }
        });
      }
      // Runs on every focus change, gained or lost, so leaving a field with no value marks it
      // invalid unless empty is allowed.
      setValidationErrorStyleIfNeeded(Optional.ofNullable(getValue()));
    });

    setToStringConverter(Product::getDisplayName);
  }

  @Override
  public Stream<Product> getSuggestedEntities(String currentText) {
    // Any mode other than ALL needs a product set first; otherwise nothing is suggested.
    if (getMode() != Mode.ALL && getProduct() == null) {
      return Stream.empty();
    }
    return getProductDataQuery(currentText);
  }

  private Stream<Product> getProductDataQuery(String currentText) {
    return productQueries.findActiveProductsByNameContains(StringUtils.stripToEmpty(currentText))
            .addFilter(productFilter)
            .addFilter(this::isAssigned)
            .getAll()
            .sorted(Product.DEFAULT_DISPLAY_COMPARATOR);
  }

  @Override
  public Optional<Product> getEntity(String currentText) {
    Optional<Product> product;
    // A suggestion must exist first, so null or empty text, or PRODUCT_SPECIFIC mode with no
    // product, yields an empty result and marks the field invalid.
    if (currentText != null && !currentText.isEmpty() && getSuggestedEntities(currentText).findAny().isPresent()) {
      product = productQueries.findActiveProductsByName(StringUtils.stripToEmpty(currentText))
              .addFilter(productFilter)
              .addFilter(this::isAssigned)
              .getFirst();
    } else {
      product = Optional.empty();
    }
    setValidationErrorStyleIfNeeded(product);
    return product;
  }

  /**
   * With assignedOnly off, every product passes. Otherwise a product passes only if its id is
   * among the current user's assigned product ids, and null never passes.
   */
  private boolean isAssigned(Product product) {
    if (!getAssignedOnly()) {
      return true;
    } else {
      if (product != null) {
        User user = userService.getCurrentUser();
        return assignmentService.getProductIds(user).contains(product.getId());
      }
    }
    return false;
  }

  private void setValidationErrorStyleIfNeeded(Optional<Product> product) {
    // Example: an empty result with allowEmpty false marks the field invalid, while the same
    // result with allowEmpty true keeps it valid.
    setValid(product.isPresent() || isAllowEmpty());
  }

  public Product getProduct() {
    return product.get();
  }

  public ObjectProperty<Product> productProperty() {
    return product;
  }

  public void setProduct(Product product) {
    this.product.set(product);
  }

  public Mode getMode() {
    return mode.get();
  }

  public ObjectProperty<Mode> modeProperty() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode.set(mode);
  }

  public boolean isAllowEmpty() {
    return allowEmpty.get();
  }

  public BooleanProperty allowEmptyProperty() {
    return allowEmpty;
  }

  public void setAllowEmpty(boolean allowEmpty) {
    this.allowEmpty.set(allowEmpty);
  }

  public boolean getAssignedOnly() {
    return assignedOnly.get();
  }

  public BooleanProperty assignedOnlyProperty() {
    return assignedOnly;
  }

  public void setAssignedOnly(boolean assignedOnly) {
    this.assignedOnly.set(assignedOnly);
  }
}
