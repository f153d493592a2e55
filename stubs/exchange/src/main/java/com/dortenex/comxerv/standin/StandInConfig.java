// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's reference-data configuration (read from standin.properties).
package com.dortenex.comxerv.standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Stands in for the exchange backend's reference-data configuration: market, delivery areas, products,
 * members, balancing groups, users and hub-to-hub areas, read from one plain properties file
 * ({@code stubs/exchange/standin.properties}). All objects are immutable.
 */
public final class StandInConfig {

    public record Broker(String host, int port, String vhost, String user, String password) {
    }

    public record DeliveryArea(String id, String name, String longName, List<String> products) {
    }

    /** One predefined block of a block (UDD) product, e.g. "Peak 08-20" (hours of the delivery day). */
    public record Block(String name, int fromHour, int toHour) {
    }

    public record Product(int index, String name, String displayName, String type, boolean base, String baseReference,
                          int contractMinutes, List<Block> blocks, String executionRestriction, int openDayOffset,
                          LocalTime openTime, int leadTimeMinutes, String currency, String qtyUnit, int decShftPx,
                          int tickSize, long minPx, long maxPx, int decShftQty, int lotSize, int minQty, int maxQty,
                          long maxAmount, int contractsGenerationNumber, Map<String, String> cfgs) {

        public boolean isBlockProduct() {
            return !blocks.isEmpty();
        }
    }

    public record Member(String id, String name, String type, long cashLimit) {
    }

    public record BalancingGroup(String id, String name, String member, List<String> deliveryAreas,
                                 List<String> products, boolean preArranged) {
    }

    public record User(String login, String password, int id, String name, String member, List<String> roles,
                       List<String> balancingGroups, String totpSecret) {

        public boolean hasRole(String role) {
            return roles.contains(role);
        }

        public String defaultBalancingGroup() {
            return balancingGroups.get(0);
        }
    }

    public record H2HArea(String id, String name, String longName) {
    }

    private final Properties props;
    private final Broker broker;
    private final Map<String, DeliveryArea> deliveryAreas = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, BalancingGroup> balancingGroups = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, H2HArea> h2hAreas = new LinkedHashMap<>();

    private StandInConfig(Properties props) {
        this.props = props;
        broker = new Broker(get("broker.host"), integer("broker.port"), get("broker.vhost"), get("broker.user"),
                get("broker.password"));
        for (String id : list("deliveryAreas")) {
            String p = "deliveryArea." + id + ".";
            deliveryAreas.put(id, new DeliveryArea(id, get(p + "name"), opt(p + "longName").orElse(null),
                    list(p + "products")));
        }
        int index = 0;
        for (String name : list("products")) {
            products.put(name, product(index++, name));
        }
        if (index > 10) {
            throw new IllegalArgumentException("at most 10 products are supported (contract ids encode the product)");
        }
        for (String id : list("members")) {
            String p = "member." + id + ".";
            members.put(id, new Member(id, get(p + "name"), get(p + "type"), Long.parseLong(get(p + "cashLimit"))));
        }
        for (String id : list("balancingGroups")) {
            String p = "balancingGroup." + id + ".";
            balancingGroups.put(id, new BalancingGroup(id, get(p + "name"), get(p + "member"), list(p + "deliveryAreas"),
                    list(p + "products"), Boolean.parseBoolean(get(p + "preArranged"))));
        }
        for (String login : list("users")) {
            String p = "user." + login + ".";
            users.put(login.toUpperCase(), new User(login.toUpperCase(), get(p + "password"), integer(p + "id"),
                    get(p + "name"), get(p + "member"), list(p + "roles"), list(p + "balancingGroups"),
                    opt(p + "totpSecret").orElse(null)));
        }
        for (String id : list("h2hAreas")) {
            String p = "h2hArea." + id + ".";
            h2hAreas.put(id, new H2HArea(id, get(p + "name"), opt(p + "longName").orElse(null)));
        }
        check();
    }

    public static StandInConfig load(Path file) throws IOException {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            props.load(reader);
        }
        return new StandInConfig(props);
    }

    private Product product(int index, String name) {
        String p = "product." + name + ".";
        Map<String, String> cfgs = new LinkedHashMap<>();
        props.stringPropertyNames().stream().filter(k -> k.startsWith(p + "cfg.")).sorted()
                .forEach(k -> cfgs.put(k.substring((p + "cfg.").length()), props.getProperty(k).trim()));
        List<Block> blocks = new ArrayList<>();
        for (String block : opt(p + "blocks").map(StandInConfig::split).orElse(List.of())) {
            String[] nameAndHours = block.split("\\s+");
            String[] hours = nameAndHours[1].split("-");
            blocks.add(new Block(nameAndHours[0], Integer.parseInt(hours[0]), Integer.parseInt(hours[1])));
        }
        return new Product(index, name, productValue(name, "displayName"), productValue(name, "type"),
                Boolean.parseBoolean(productValue(name, "base")), opt(p + "baseReference").orElse(null),
                blocks.isEmpty() ? Integer.parseInt(productValue(name, "contractMinutes")) : 0,
                Collections.unmodifiableList(blocks), productValue(name, "executionRestriction"),
                Integer.parseInt(productValue(name, "openDayOffset")), LocalTime.parse(productValue(name, "openTime")),
                Integer.parseInt(productValue(name, "leadTimeMinutes")), productValue(name, "currency"),
                productValue(name, "qtyUnit"), Integer.parseInt(productValue(name, "decShftPx")),
                Integer.parseInt(productValue(name, "tickSize")), Long.parseLong(productValue(name, "minPx")),
                Long.parseLong(productValue(name, "maxPx")), Integer.parseInt(productValue(name, "decShftQty")),
                Integer.parseInt(productValue(name, "lotSize")), Integer.parseInt(productValue(name, "minQty")),
                Integer.parseInt(productValue(name, "maxQty")), Long.parseLong(productValue(name, "maxAmount")),
                Integer.parseInt(productValue(name, "contractsGenerationNumber")), Collections.unmodifiableMap(cfgs));
    }

    private String productValue(String product, String key) {
        return opt("product." + product + "." + key).orElseGet(() -> get("productDefaults." + key));
    }

    /** Fails early on references to undefined objects, so a broken config never reaches a client. */
    private void check() {
        deliveryAreas.values().forEach(da -> da.products().forEach(this::product));
        products.values().stream().filter(p -> p.baseReference() != null).forEach(p -> product(p.baseReference()));
        balancingGroups.values().forEach(bg -> {
            member(bg.member());
            bg.deliveryAreas().forEach(this::deliveryArea);
            bg.products().forEach(this::product);
        });
        users.values().forEach(u -> {
            member(u.member());
            if (u.balancingGroups().isEmpty()) {
                throw new IllegalArgumentException("user " + u.login() + " needs at least one balancing group");
            }
            u.balancingGroups().forEach(this::balancingGroup);
        });
        ZoneId.of(marketTimeZone());
    }

    public String get(String key) {
        return opt(key).orElseThrow(() -> new IllegalArgumentException("missing config key " + key));
    }

    public Optional<String> opt(String key) {
        String value = props.getProperty(key);
        return value == null || value.isBlank() ? Optional.empty() : Optional.of(value.trim());
    }

    public int integer(String key) {
        return Integer.parseInt(get(key));
    }

    public List<String> list(String key) {
        return opt(key).map(StandInConfig::split).orElse(List.of());
    }

    private static List<String> split(String value) {
        return Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toUnmodifiableList());
    }

    public Broker broker() {
        return broker;
    }

    public String marketId() {
        return get("market.id");
    }

    public String marketTimeZone() {
        return get("market.timeZone");
    }

    public ZoneId zone() {
        return ZoneId.of(marketTimeZone());
    }

    public long heartbeatMillis() {
        return Long.parseLong(get("heartbeat.intervalMillis"));
    }

    public int contractStoreTimeInDays() {
        return integer("system.contractStoreTimeInDays");
    }

    public Map<String, DeliveryArea> deliveryAreas() {
        return Collections.unmodifiableMap(deliveryAreas);
    }

    public Map<String, Product> products() {
        return Collections.unmodifiableMap(products);
    }

    public Map<String, Member> members() {
        return Collections.unmodifiableMap(members);
    }

    public Map<String, BalancingGroup> balancingGroups() {
        return Collections.unmodifiableMap(balancingGroups);
    }

    public Map<String, User> users() {
        return Collections.unmodifiableMap(users);
    }

    public Map<String, H2HArea> h2hAreas() {
        return Collections.unmodifiableMap(h2hAreas);
    }

    public DeliveryArea deliveryArea(String id) {
        return require(deliveryAreas, id, "delivery area");
    }

    public Product product(String name) {
        return require(products, name, "product");
    }

    public Member member(String id) {
        return require(members, id, "member");
    }

    public BalancingGroup balancingGroup(String id) {
        return require(balancingGroups, id, "balancing group");
    }

    /** The configured user with this login (case-insensitive), or null. */
    public User user(String login) {
        return login == null ? null : users.get(login.toUpperCase());
    }

    public User userById(int id) {
        return users.values().stream().filter(u -> u.id() == id).findFirst().orElse(null);
    }

    /** Delivery areas that list the product. */
    public List<String> deliveryAreasOf(String product) {
        return deliveryAreas.values().stream().filter(da -> da.products().contains(product)).map(DeliveryArea::id)
                .collect(Collectors.toList());
    }

    private static <T> T require(Map<String, T> map, String id, String what) {
        T value = map.get(id);
        if (value == null) {
            throw new IllegalArgumentException("unknown " + what + " " + id);
        }
        return value;
    }
}
