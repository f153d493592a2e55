package com.dortenex.comxerv.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.ContractStateType;

import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The stand-in's contract generation and its clock-driven states (no broker needed). */
class ContractCalendarTest {

    private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

    private static StandInConfig config() throws Exception {
        return StandInConfig.load(Path.of(System.getProperty("standin.config", ExchangeStandIn.DEFAULT_CONFIG)));
    }

    private static Instant at(String localDateTime) {
        return LocalDateTime.parse(localDateTime).atZone(ZONE).toInstant();
    }

    private static List<StandInContract> ofDay(ContractCalendar calendar, String product, LocalDate day) {
        return calendar.find(List.of(product), day.atStartOfDay(ZONE).toInstant(),
                day.plusDays(1).atStartOfDay(ZONE).toInstant());
    }

    @Test
    void daysWithClockChangesHaveTheirNumberOfPeriods() throws Exception {
        ContractCalendar calendar = new ContractCalendar(config());
        calendar.refresh(at("2025-10-25T10:00"));
        LocalDate autumn = LocalDate.parse("2025-10-26");
        List<StandInContract> hours = ofDay(calendar, "Hour_Power", autumn);
        assertEquals(25, hours.size());
        assertEquals(List.of("01-02", "02A-03A", "02B-03B", "03-04"),
                hours.subList(1, 5).stream().map(StandInContract::name).toList());
        assertEquals(100, ofDay(calendar, "Quarter_Hour_Power", autumn).size());

        calendar.refresh(at("2025-03-29T10:00"));
        assertEquals(23, ofDay(calendar, "Hour_Power", LocalDate.parse("2025-03-30")).size());
    }

    @Test
    void statesFollowTheClock() throws Exception {
        ContractCalendar calendar = new ContractCalendar(config());
        calendar.refresh(at("2025-06-10T10:00"));
        StandInContract tenToEleven = ofDay(calendar, "Hour_Power", LocalDate.parse("2025-06-11")).get(10);
        assertEquals("10-11", tenToEleven.name());
        assertEquals(ContractStateType.ACTI, tenToEleven.state());
        assertEquals(ContractPhaseType.CLSD, tenToEleven.phase());
        assertEquals(1, tenToEleven.revisionNo());

        List<StandInContract> changed = calendar.refresh(at("2025-06-10T15:00"));
        assertTrue(changed.contains(tenToEleven));
        assertEquals(ContractPhaseType.CONT, tenToEleven.phase());
        assertEquals(2, tenToEleven.revisionNo());
        assertTrue(calendar.refresh(at("2025-06-10T15:00:10")).isEmpty());

        changed = calendar.refresh(at("2025-06-11T09:00"));
        assertTrue(changed.contains(tenToEleven));
        assertEquals(ContractStateType.IACT, tenToEleven.state());

        // The next day was generated when the window moved on, with ids that do not depend on the run.
        List<StandInContract> dayAfter = ofDay(calendar, "Hour_Power", LocalDate.parse("2025-06-12"));
        assertEquals(24, dayAfter.size());
        ContractCalendar other = new ContractCalendar(config());
        other.refresh(at("2025-06-11T09:00"));
        assertEquals(dayAfter.get(5).id(), ofDay(other, "Hour_Power", LocalDate.parse("2025-06-12")).get(5).id());
    }

    @Test
    void blocksListTheirHourlyContracts() throws Exception {
        ContractCalendar calendar = new ContractCalendar(config());
        calendar.refresh(at("2025-06-10T10:00"));
        LocalDate day = LocalDate.parse("2025-06-11");
        List<StandInContract> hours = ofDay(calendar, "Hour_Power", day);
        StandInContract peak = ofDay(calendar, "Block_Power", day).stream()
                .filter(c -> c.name().equals("Peak")).findFirst().orElseThrow();
        assertEquals(hours.subList(8, 20).stream().map(StandInContract::id).toList(), peak.underlying());
        assertEquals(hours.get(8).dlvryStart(), peak.dlvryStart());
        assertEquals(hours.get(19).dlvryEnd(), peak.dlvryEnd());
        assertEquals(List.of("NORTH", "SOUTH"), peak.deliveryAreas());
    }
}
