// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's contract generation and contract state clock.
package com.dortenex.comxerv.standin;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Stands in for the exchange's contract generation: every product gets its contracts per delivery day (hourly and
 * quarter-hourly periods, the configured blocks of a block product, or the spreads between consecutive contracts of
 * the {@code spreadOf} product), from {@code contractStoreTimeInDays} back
 * to {@code contracts.generationDays} ahead (market time zone, DST-aware). Names carry the delivery day after the
 * period ("10-11_20250611", see {@link #name}), so a name stands for one contract among those that exist. Ids are
 * deterministic ({@code ((epochDay * 10 + productIndex) * 1000 + slot)}), so a restarted stand-in gives the same
 * contracts.
 * Contracts added at run time ({@link #add}, e.g. user-defined blocks, bespoke contracts) take ids from
 * {@link #nextDynamicId()}. Owned by the engine thread.
 */
public final class ContractCalendar {

    private static final long DYNAMIC_ID_BASE = 1_000_000_000_000L;

    private final StandInConfig config;
    private final ZoneId zone;
    private final int generationDays;
    private final Map<Long, StandInContract> contracts = new TreeMap<>();
    private final Map<LocalDate, Boolean> generatedDays = new HashMap<>();
    private long nextDynamicId = DYNAMIC_ID_BASE;

    public ContractCalendar(StandInConfig config) {
        this.config = config;
        this.zone = config.zone();
        this.generationDays = config.integer("contracts.generationDays");
    }

    /**
     * Generates the contracts of the days that entered the window, forgets those of days that left it and
     * re-evaluates states. Returns the contracts that are new or whose state or phase changed (to be broadcast).
     */
    public List<StandInContract> refresh(Instant now) {
        LocalDate today = LocalDate.ofInstant(now, zone);
        LocalDate first = today.minusDays(config.contractStoreTimeInDays());
        LocalDate last = today.plusDays(generationDays);
        List<StandInContract> changed = new ArrayList<>();
        List<StandInContract> created = new ArrayList<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            if (generatedDays.putIfAbsent(day, Boolean.TRUE) == null) {
                for (StandInConfig.Product product : config.products().values()) {
                    created.addAll(generate(product, day));
                }
            }
        }
        created.forEach(c -> contracts.put(c.id(), c));
        generatedDays.keySet().removeIf(day -> day.isBefore(first));
        Instant dropBefore = first.atStartOfDay(zone).toInstant();
        contracts.values().removeIf(c -> c.dlvryStart().isBefore(dropBefore));
        for (StandInContract contract : contracts.values()) {
            if (contract.evaluate(now)) {
                changed.add(contract);
            }
        }
        return changed;
    }

    private List<StandInContract> generate(StandInConfig.Product product, LocalDate day) {
        List<String> das = config.deliveryAreasOf(product.name());
        ZonedDateTime dayStart = day.atStartOfDay(zone);
        ZonedDateTime dayEnd = day.plusDays(1).atStartOfDay(zone);
        Instant act = day.plusDays(product.openDayOffset()).atTime(product.openTime()).atZone(zone).toInstant();
        Duration lead = Duration.ofMinutes(product.leadTimeMinutes());
        long idBase = (day.toEpochDay() * 10 + product.index()) * 1000;
        List<StandInContract> result = new ArrayList<>();
        if (product.isBlockProduct()) {
            StandInConfig.Product base = config.product(product.baseReference());
            long baseIdBase = (day.toEpochDay() * 10 + base.index()) * 1000;
            List<Instant> baseStarts = periodStarts(dayStart, dayEnd, base.contractMinutes());
            int slot = 0;
            for (StandInConfig.Block block : product.blocks()) {
                Instant start = day.atTime(block.fromHour(), 0).atZone(zone).toInstant();
                Instant end = block.toHour() >= 24 ? dayEnd.toInstant()
                        : day.atTime(block.toHour(), 0).atZone(zone).toInstant();
                List<Long> underlying = new ArrayList<>();
                for (int i = 0; i < baseStarts.size(); i++) {
                    if (!baseStarts.get(i).isBefore(start) && baseStarts.get(i).isBefore(end)) {
                        underlying.add(baseIdBase + i);
                    }
                }
                String name = name(block.name(), day);
                result.add(new StandInContract(idBase + slot++, product, name, product.name() + " " + name, start,
                        end, act, start.minus(lead), true, underlying, das));
            }
        } else if (config.opt("product." + product.name() + ".spreadOf").isPresent()) {
            // Intra-product spreads between consecutive contracts of the leg product's day: leg 1 the earlier one.
            StandInConfig.Product legs = config.product(config.get("product." + product.name() + ".spreadOf"));
            long legIdBase = (day.toEpochDay() * 10 + legs.index()) * 1000;
            List<Instant> starts = periodStarts(dayStart, dayEnd, legs.contractMinutes());
            List<String> names = periodNames(starts, legs.contractMinutes());
            for (int slot = 0; slot + 1 < starts.size(); slot++) {
                String name = name(names.get(slot) + "_" + names.get(slot + 1), day);
                StandInContract spread = new StandInContract(idBase + slot, product, name,
                        product.name() + " " + name, starts.get(slot),
                        starts.get(slot + 1).plus(Duration.ofMinutes(legs.contractMinutes())), act,
                        starts.get(slot).minus(lead), true, List.of(), das);
                spread.makeSpread(legIdBase + slot, legIdBase + slot + 1);
                result.add(spread);
            }
        } else {
            List<Instant> starts = periodStarts(dayStart, dayEnd, product.contractMinutes());
            List<String> names = periodNames(starts, product.contractMinutes());
            for (int slot = 0; slot < starts.size(); slot++) {
                Instant start = starts.get(slot);
                Instant end = start.plus(Duration.ofMinutes(product.contractMinutes()));
                String name = name(names.get(slot), day);
                result.add(new StandInContract(idBase + slot, product, name, product.name() + " " + name, start, end,
                        act, start.minus(lead), true, List.of(), das));
            }
        }
        return result;
    }

    /**
     * A contract name: the period, then the delivery day ("10-11_20250611", "10Q2_20250611", "Peak_20250611"),
     * only characters a bespoke contract name may have; a name cut off in a column still shows the period.
     */
    static String name(String period, LocalDate day) {
        return period + "_" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The period of a name made by {@link #name}. */
    static String period(StandInContract contract) {
        return contract.name().substring(0, contract.name().lastIndexOf('_'));
    }

    private static List<Instant> periodStarts(ZonedDateTime dayStart, ZonedDateTime dayEnd, int minutes) {
        List<Instant> starts = new ArrayList<>();
        for (Instant t = dayStart.toInstant(); t.isBefore(dayEnd.toInstant()); t = t.plus(Duration.ofMinutes(minutes))) {
            starts.add(t);
        }
        return starts;
    }

    /**
     * Hourly: "10-11"; quarter-hourly: "10Q1".."10Q4". On the day the clocks go back the repeated hour is told
     * apart by A/B ("02A-03A", "02B-03B").
     */
    private List<String> periodNames(List<Instant> starts, int minutes) {
        Map<Integer, Integer> offsetsPerHour = new HashMap<>();
        List<ZonedDateTime> local = starts.stream().map(s -> s.atZone(zone)).collect(Collectors.toList());
        local.forEach(t -> offsetsPerHour.merge(t.getHour(), t.getMinute() == 0 ? 1 : 0, Integer::sum));
        Map<Integer, Integer> seenPerHour = new HashMap<>();
        List<String> names = new ArrayList<>();
        for (ZonedDateTime t : local) {
            int hour = t.getHour();
            String suffix = "";
            if (offsetsPerHour.get(hour) > 1) {
                int seen = t.getMinute() == 0 ? seenPerHour.merge(hour, 1, Integer::sum) : seenPerHour.get(hour);
                suffix = seen == 1 ? "A" : "B";
            }
            if (minutes >= 60) {
                names.add(String.format("%02d%s-%02d%s", hour, suffix, hour + 1, suffix));
            } else {
                names.add(String.format("%02d%sQ%d", hour, suffix, t.getMinute() / minutes + 1));
            }
        }
        return names;
    }

    /** Adds a contract created at run time (e.g. a user-defined block); it is evaluated on the next refresh. */
    public void add(StandInContract contract) {
        contracts.put(contract.id(), contract);
    }

    public long nextDynamicId() {
        return nextDynamicId++;
    }

    public StandInContract get(long id) {
        return contracts.get(id);
    }

    /** All known contracts, by id. */
    public Collection<StandInContract> all() {
        return contracts.values();
    }

    /** Contracts of the given products (empty = all) whose delivery starts in [from, to) (null = open). */
    public List<StandInContract> find(Collection<String> products, Instant from, Instant to) {
        return contracts.values().stream()
                .filter(c -> products == null || products.isEmpty() || products.contains(c.product().name()))
                .filter(c -> from == null || !c.dlvryStart().isBefore(from))
                .filter(c -> to == null || c.dlvryStart().isBefore(to))
                .sorted(Comparator.comparing(StandInContract::dlvryStart).thenComparing(StandInContract::id))
                .collect(Collectors.toList());
    }
}
