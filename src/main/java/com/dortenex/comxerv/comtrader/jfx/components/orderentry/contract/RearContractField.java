/*
 * Rear side of a block contract, mirroring the front field: it passes the other field's value as
 * the front and its own value as the rear to the consistency check. Suggestions are valid block
 * sides that match the selected block product. Once a front contract is chosen, they must also
 * share its product and start delivery strictly later.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

public class RearContractField extends BlockContractField {

    public RearContractField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public RearContractField(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    protected boolean isConsistentWithOther(Contract contract,
                                            Contract other,
                                            Product blockProduct) {

        // The argument order is swapped relative to FrontContractField so that the service always
        // receives the front contract before the rear.
        return this.isFrontAndRearContractConsistent(other, contract, blockProduct);
    }


    @Override
    public boolean filterSuggestion(Contract contract) {
        Contract frontContract = getOther();
        Product product = getBlockProduct();

        // Example: if the front starts delivery on a given day, a same-product candidate that
        // starts that same day fails, because isBefore is strict.
        return super.filterValue(contract) &&
               ( product == null || blockContractService.getBlockProduct(contract.getProduct()).equals(product) ) &&
               ( frontContract == null ||
                 ( frontContract.getDeliveryStart().isBefore(contract.getDeliveryStart()) &&
                   frontContract.getProduct().equals(contract.getProduct()) ) );
    }

    @Override
    protected void setValid(boolean valid) {
        super.setValid(valid);
    }
}
