/*
 * Puts lists of trading objects and layout panels onto a JavaFX Dragboard under custom data
 * formats and reads them back. Orders, contracts and products travel as newline-separated ids and
 * are looked up again in the application's small data models on the drop side, so items no longer
 * found are left out of the result. Orderbook entries are instead written as XStream XML of
 * SerializedOrder objects, and panels and component class names are stored directly. Each setter
 * replaces the whole dragboard content, so only the last format set is present.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.DeliveryAreaQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelInClipBoard;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.WstxDriver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.Dragboard;

@Singleton
public class DragAndDropService {

    /**
     * Used only for orderbook entry lists; the constructor lists the types it may read back.
     */
    private final XStream xStream;

    /**
     * Kept static because JavaFX allows only one DataFormat per identifier in a JVM, and creating
     * the same one again throws.
     */
    private static final DataFormat DATA_FORMAT__COMPONENT =
            new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.component");
    private static final DataFormat DATA_FORMAT__COMPONENT_CLASS_NAME =
            new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.componentClassName");

    private static final DataFormat DATA_FORMAT__ORDER_LIST =
            new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.orderlist");
    private static final DataFormat DATA_FORMAT__BASIC_ORDERBOOK_ENTRY_LIST =
            new DataFormat("com.dortenex.comxerv.comtrader.basicOrderbookEntryList");

    private static final DataFormat DATA_FORMAT__CONTRACT_LIST =
            new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.contractList");

    private static final DataFormat DATA_FORMAT__PRODUCT_LIST =
            new DataFormat("com.dortenex.comxerv.comtrader.dateFormat.productList");

    private final SmallFastDataModel<Long, Contract> contractDataModel;
    private final SmallFastDataModel<Long, Order> orderDataModel;
    private final SmallFastDataModel<String, Product> productDataModel;
    private final DeliveryAreaQueries deliveryAreaQueries;
    private final ContractQueries contractQueries;
    private final SmallFastDataModel<String, BalancingGroup> balancingGroupDataModel;

    @Inject
    public DragAndDropService(ApplicationContext context) {
        xStream = new XStream(new WstxDriver());
        contractDataModel = context.getSmallDataModel(Contract.class);
        orderDataModel = context.getSmallDataModel(Order.class);
        productDataModel = context.getSmallDataModel(Product.class);
        deliveryAreaQueries = context.getService(DeliveryAreaQueries.class);
        balancingGroupDataModel = context.getSmallDataModel(BalancingGroup.class);
        contractQueries = context.getService(ContractQueries.class);

        // Names added to the types XStream accepts when turning XML back into objects in
        // getBasicOrderbookEntryList.
        xStream.allowTypes(new String[] {
                SerializedOrder.class.getName(),
                "org.joda.time.DateTimeZone$Stub"
                });
    }

    /**
     * setContent clears what the dragboard held before, so a component class name and a component
     * are never carried together.
     */
    public void setComponentClassName(Dragboard dragboard, String componentClassName) {
        ClipboardContent content = new ClipboardContent();
        content.put(DATA_FORMAT__COMPONENT_CLASS_NAME, componentClassName);
        dragboard.setContent(content);
    }

    public boolean hasComponentClassName(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__COMPONENT_CLASS_NAME);
    }

    public String getComponentClassName(Dragboard dragboard) {
        return (String) dragboard.getContent(DATA_FORMAT__COMPONENT_CLASS_NAME);
    }

    public void setComponent(Dragboard dragboard, PanelInClipBoard panelInClipBoard) {
        ClipboardContent content = new ClipboardContent();
        content.put(DATA_FORMAT__COMPONENT, panelInClipBoard);
        dragboard.setContent(content);
    }

    public boolean hasComponent(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__COMPONENT);
    }

    public PanelInClipBoard getComponent(Dragboard dragboard) {
        return (PanelInClipBoard) dragboard.getContent(DATA_FORMAT__COMPONENT);
    }

    public boolean hasComponentOrComponentClassName(Dragboard dragboard) {
        return this.hasComponent(dragboard) || this.hasComponentClassName(dragboard);
    }

    public boolean hasOrderList(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__ORDER_LIST);
    }

    public void setOrderList(Dragboard dragboard, List<Order> orders) {
        ClipboardContent content = new ClipboardContent();
        content.put(DATA_FORMAT__ORDER_LIST, serializeOrderList(orders));
        dragboard.setContent(content);
    }

    /**
     * One line per order: exchange id, a slash, then order id. For example, exchange 7 and order
     * 42 give 7/42 followed by a newline.
     */
    private String serializeOrderList(List<Order> orders) {
        StringBuilder sb = new StringBuilder();
        for (Order order : orders) {
            sb.append(order.getExchange().getId())
                    .append("/")
                    .append(order.getId())
                    .append("\n");
        }
        return sb.toString();
    }

    public List<Order> getOrderList(Dragboard dragboard) {
        String listStr = (String) dragboard.getContent(DATA_FORMAT__ORDER_LIST);
        return deserializeOrderList(listStr);
    }

    /**
     * Null content gives null, while an empty string gives an empty list. The trailing newline
     * leaves no empty last line, because split drops trailing empty strings. Only the part after
     * the slash is used, so 7/42 looks up order 42 by id alone. Orders missing from the data model
     * are skipped, and a line without a slash or with a non-numeric id throws.
     */
    private List<Order> deserializeOrderList(String listStr) {
        if (listStr == null) {
            return null;
        }
        List<Order> orders = new ArrayList<>();
        if (listStr.isEmpty()) {
            return orders;
        }
        String[] lines = listStr.split("\n");
        for (String line : lines) {
            String[] idParts = line.split("/");
            Order order = orderDataModel.findById(Long.valueOf(idParts[1]));
            if (order != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * Unlike setOrderList, each order is wrapped in a SerializedOrder and the whole list is
     * written as XStream XML. getBasicOrderbookEntryList turns it back into orders using the
     * balancing group and contract data models and the delivery area queries.
     */
    public void setOrderbookEntryList(Dragboard dragboard, List<Order> entries) {
        ClipboardContent content = new ClipboardContent();
        List<SerializedOrder> serializedOrderList = new ArrayList<>(entries.size());
        for (Order order : entries) {
            serializedOrderList.add(new SerializedOrder(order));
        }
        content.put(DATA_FORMAT__BASIC_ORDERBOOK_ENTRY_LIST, xStream.toXML(serializedOrderList));
        dragboard.setContent(content);
    }

    public boolean hasBasicOrderbookEntryList(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__BASIC_ORDERBOOK_ENTRY_LIST);
    }

    @SuppressWarnings("unchecked")
    public List<Order> getBasicOrderbookEntryList(Dragboard dragboard) {
        List<SerializedOrder> serializedOrders = (List<SerializedOrder>) xStream.fromXML((String) dragboard.getContent(DATA_FORMAT__BASIC_ORDERBOOK_ENTRY_LIST));
        // XML that decodes to null yields null rather than an empty list.
        return serializedOrders != null ? SerializedOrder.getOrders(serializedOrders, balancingGroupDataModel, contractDataModel, deliveryAreaQueries) : null;
    }

    public boolean hasContractList(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__CONTRACT_LIST);
    }

    public void setContractList(Dragboard dragboard, List<Contract> contracts) {
        ClipboardContent content = new ClipboardContent();
        StringBuilder sb = new StringBuilder();
        serializeContractList(sb, contracts);
        content.put(DATA_FORMAT__CONTRACT_LIST, sb.toString());
        dragboard.setContent(content);
    }

    /**
     * Writes the contracts of all given products, in delivery start order, under the contract list
     * format, so getContractList reads them back like a direct contract list.
     */
    public void setContractListFromProducts(Dragboard dragboard, List<Product> products) {
        ClipboardContent content = new ClipboardContent();
        StringBuilder sb = new StringBuilder();
        serializeContractListFromProducts(sb, products);
        content.put(DATA_FORMAT__CONTRACT_LIST, sb.toString());
        dragboard.setContent(content);
    }

    public List<Contract> getContractList(Dragboard dragboard) {
        String listStr = (String) dragboard.getContent(DATA_FORMAT__CONTRACT_LIST);
        return deserializeContractList(listStr);
    }

    public void setProductList(Dragboard dragboard, List<Product> products) {
        ClipboardContent content = new ClipboardContent();
        StringBuilder sb = new StringBuilder();
        for (Product product : products) {
            sb.append(product.getId()).append("\n");
        }
        content.put(DATA_FORMAT__PRODUCT_LIST, sb.toString());
        dragboard.setContent(content);
    }

    /**
     * Missing or non-String content gives an empty list, never null. Product ids are strings and
     * are looked up as they stand, and ids not found are filtered out.
     */
    public List<Product> getProductList(Dragboard dragboard) {
        Object dragboardContent = dragboard.getContent(DATA_FORMAT__PRODUCT_LIST);
        List<Product> products = new ArrayList<>();
        if (dragboardContent instanceof String) {
            Stream.of(((String) dragboardContent).split("\n"))
                    .map(productDataModel::findById)
                    .filter(Objects::nonNull)
                    .forEach(products::add);
        }
        return products;
    }

    public boolean hasProductList(Dragboard dragboard) {
        return dragboard.hasContent(DATA_FORMAT__PRODUCT_LIST);
    }

    private void serializeContractList(StringBuilder sb, List<Contract> contracts) {
        for (Contract contract : contracts) {
            sb.append(contract.getId()).append("\n");
        }
    }

    /**
     * Contracts of every product are gathered into one list and sorted together, so contracts of
     * different products interleave by delivery start. A contract returned for two products
     * appears twice.
     */
    private void serializeContractListFromProducts(StringBuilder sb, List<Product> products) {
        List<Contract> contracts = new ArrayList<>();
        for (Product product : products) {
            contracts.addAll(contractQueries.findByProduct(product).getAll().toList());
        }
        Collections.sort(contracts, new DeliveryStartComparator());

        serializeContractList(sb, contracts);
    }

    /**
     * Null or empty text gives an immutable empty list, unlike deserializeOrderList, which returns
     * null for null. Otherwise each line must be a numeric contract id or Long.valueOf throws, and
     * ids not in the data model are skipped.
     */
    public List<Contract> deserializeContractList(String listStr) {
        if (listStr == null || listStr.isEmpty()) {
            return Collections.emptyList();
        }

        List<Contract> contracts = new ArrayList<>();
        String[] lines = listStr.split("\n");
        for (String line : lines) {
            Contract contract = contractDataModel.findById(Long.valueOf(line));
            if (contract != null) {
                contracts.add(contract);
            }
        }
        return contracts;
    }

    /**
     * Sorts contracts by delivery start, earliest first. For two contracts starting together with
     * durations 60 and 15, the tie rule puts 60 first.
     */
    private static final class DeliveryStartComparator implements Comparator<Contract> {

        @Override
        public int compare(Contract contract1, Contract contract2) {
            int dlvryStartComparison = contract1.getDeliveryStart().compareTo(contract2.getDeliveryStart());
            if (dlvryStartComparison == 0) {
                // same delivery start, so the longer delivery duration comes first
                return contract2.getDeliveryDuration().compareTo(contract1.getDeliveryDuration());
            } else {
                return dlvryStartComparison;
            }
        }
    }
}
