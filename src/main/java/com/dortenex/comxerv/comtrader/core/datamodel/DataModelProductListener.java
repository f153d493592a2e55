package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.dortenex.ui.jfx.util.FxUtil;

import java.util.function.Consumer;

/**
 * Keeps a product list in step with the model, containing only ACTIVE products.
 */
public class DataModelProductListener extends AbstractDataModelListener<Product> {
  private Consumer<Product> productAdded;
  private Consumer<Product> productRemoved;
  private Runnable removeAll;

  /**
   * Listener notifying about addition or removal of active products.
   * Additions of active products are dispatched on the FX thread.
   *
   * @param productAdded   Action to add the product to the list of products.
   * @param productRemoved Action to remove the product from the list of products.
   * @param removeAll      Action to remove all products.
   */
  public DataModelProductListener(Consumer<Product> productAdded, Consumer<Product> productRemoved, Runnable removeAll) {
    this.productAdded = productAdded;
    this.productRemoved = productRemoved;
    this.removeAll = removeAll;
  }

  @Override
  public NotificationResult notifyAdd(Product object) {
    // Products in any other state are ignored when added.
    if (object.getProductState() == ProductState.ACTIVE) {
      // Only additions are moved to the FX thread. Removals and clear-all run on the calling
      // thread.
      FxUtil.runInFxThread(() -> this.productAdded.accept(object));
    }
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyRemove(Product product) {
    this.productRemoved.accept(product);
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyRemoveAll() {
    // Clears the list and then detaches itself, so it must be registered again after a full reset.
    this.removeAll.run();
    return NotificationResult.REMOVE_LISTENER;
  }

  @Override
  public NotificationResult notifyUpdate(Product object) {
    // An update can move a product in or out of the list, depending on whether its new state is
    // ACTIVE.
    if (object.getProductState() == ProductState.ACTIVE) {
      FxUtil.runInFxThread(() -> this.productAdded.accept(object));
    } else {
      this.productRemoved.accept(object);
    }
    return NotificationResult.RETAIN_LISTENER;
  }
}
