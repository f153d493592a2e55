/*
 * A User bound to one exchange, balancing group, product id and delivery area, with its member set
 * at construction and an empty display name.
 */
package com.dortenex.comxerv.comtrader.entities.comxerv;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import javafx.beans.value.ObservableValue;

public class QuoteUser extends User {
	private final BalancingGroup balancingGroup;
	private final String productId;
	private final DeliveryArea deliveryArea;

	public QuoteUser(Exchange exchange, BalancingGroup balancingGroup, String productId, DeliveryArea deliveryArea, Member member) {
		super(exchange);
		this.balancingGroup = balancingGroup;
		this.productId = productId;
		this.deliveryArea = deliveryArea;
		// The member must be non-null, because its id is read on the next line.
		setMember(member);
		setMemberId(member.getId());
	}

	@Override
	public String getDisplayName() {
		return "";
	}

	/**
	 * Hands out a shared constant observable, so anything bound to the display name sees an empty
	 * string that never changes.
	 */
	@Override
	public ObservableValue<String> displayNameProperty() {
		return ConstantObservableValue.EMPTY_STRING;
	}

}
