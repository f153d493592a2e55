/*
 * Product autocomplete that suggests and resolves only active products that match three
 * conditions: the name contains the typed text, the product allows on-exchange prearranged trades,
 * and the own user may see it. Both lookups strip the text first, so null or blank input searches
 * with an empty string.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;

import java.util.Optional;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class OptProductField extends AbstractProductField {

  private final UserService userService;
  private final AssignmentService assignmentService;

  public OptProductField() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  public OptProductField(ApplicationContext appContext) {
    super(appContext);
    this.userService = appContext.getService(UserService.class);
    this.assignmentService = appContext.getService(AssignmentService.class);
  }

  @Override
  public Stream<Product> getSuggestedEntities(String currentText) {
    return productQueries.findActiveProductsByNameContains(StringUtils.stripToEmpty(currentText)).getAll()
            .filter(this::isProductAssigned)
            .filter(Product::isOnExchangePrearrangedTrade);
  }

  @Override
  public Optional<Product> getEntity(String currentText) {
    // Here the two checks are added to the query before getFirst, so the result is the first match
    // that passes both; with no match it is empty.
    return productQueries.findActiveProductsByNameContains(StringUtils.stripToEmpty(currentText))
            .addFilter(this::isProductAssigned)
            .addFilter(Product::isOnExchangePrearrangedTrade)
            .getFirst();
  }

  /**
   * The user is fetched on every call. Admins see every product, brokers only products assigned to
   * them as broker, and other users only products assigned to them by id. With no own user,
   * nothing passes.
   */
  private boolean isProductAssigned(Product product) {
    User user = userService.getOwnUser();
    if (user == null) {
      return false;
    }
    if (user.getRoles().isAdmin()) {
      return true;
    } else if (user.getRoles().isBroker()) {
      return assignmentService.isProductAssignedToBroker(product, user);
    } else {
      return assignmentService.isProductAssignedToUser(product.getId(), user);
    }
  }
}
