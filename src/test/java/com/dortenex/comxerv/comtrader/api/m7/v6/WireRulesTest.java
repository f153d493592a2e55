/*
 * These are plain unit checks on the static date-time and duration binders and on a fresh
 * MessageSequenceCheck, plus one check that uses the shared fixture's marshaller. The sequence
 * test relies on call order: each result depends on the numbers the check has already seen for
 * that group, and reset clears that memory.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.service.amqp.MarshallerException;
import com.dortenex.comxerv.comtrader.service.amqp.MessageSequenceCheck;
import com.dortenex.m7.trading.api.xjb.DurationConverter;
import com.dortenex.m7.trading.api.xjb.XSDateTimeCustomBinder;
import com.rabbitmq.client.AMQP;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.joda.time.Period;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rules the message jobs rest on: xs:dateTime and xs:duration texts, the per-group sequence check of the
 * broadcasts, and the schema check of incoming messages.
 */
class WireRulesTest {

    @Test
    void dateTimesKeepTheirInstantAndArePrintedInUtc() {
        // A +01:00 offset at 10:00 is the same instant as 09:00Z, so both texts parse to equal
        // Dates.
        Date date = XSDateTimeCustomBinder.parseDateTime("2030-01-15T10:00:00.250+01:00");
        assertEquals(XSDateTimeCustomBinder.parseDateTime("2030-01-15T09:00:00.250Z"), date);
        // Printing always gives UTC with milliseconds and a Z, whatever offset the text was parsed
        // from.
        assertEquals("2030-01-15T09:00:00.250Z", XSDateTimeCustomBinder.printDateTime(date));
        // Blank text gives null instead of throwing, just as a null Date prints as null.
        assertNull(XSDateTimeCustomBinder.parseDateTime(" "));
        assertNull(XSDateTimeCustomBinder.printDateTime(null));
    }

    @Test
    void durationsCarryOneLeadingSign() {
        assertEquals(Period.minutes(15), DurationConverter.parseDuration("PT15M"));
        // A negative duration puts the minus sign once, in front, and both fields of the period
        // come out negative.
        assertEquals(Period.hours(-1).withMinutes(-30), DurationConverter.parseDuration("-PT1H30M"));
        assertEquals("-PT1H30M", DurationConverter.printDuration(Period.hours(-1).withMinutes(-30)));
        // Parsing and printing a day-plus-hours duration gives back the same text.
        assertEquals("P1DT2H", DurationConverter.printDuration(DurationConverter.parseDuration("P1DT2H")));
        assertNull(DurationConverter.parseDuration(""));
    }

    @Test
    void broadcastSequenceGapsAreFoundPerGroup() {
        // as ComXervAmqpBackend sets it up
        MessageSequenceCheck check = new MessageSequenceCheck("x-m7-group-id", "x-m7-group-sequence", Set.of("6_0.hubToHub"));
        assertFalse(check.checkSequenceNumber(message("6_0.OrdrExeRprt", 5)).isGapDetected()); // first of a group
        assertFalse(check.checkSequenceNumber(message("6_0.OrdrExeRprt", 6)).isGapDetected());
        assertFalse(check.checkSequenceNumber(message("6_0.TradeCaptureRprt", 40)).isGapDetected());
        // Going from 6 to 8 skips 7, so a gap is reported with the last number seen, 6.
        MessageSequenceCheck.Result gap = check.checkSequenceNumber(message("6_0.OrdrExeRprt", 8));
        assertTrue(gap.isGapDetected());
        assertEquals(6L, gap.getPrevSeqNo());
        // A lower number that arrives after the gap is not reported as a gap.
        assertFalse(check.checkSequenceNumber(message("6_0.OrdrExeRprt", 7)).isGapDetected());
        assertFalse(check.checkSequenceNumber(message("6_0.hubToHub", 1)).isGapDetected());
        assertFalse(check.checkSequenceNumber(message("6_0.hubToHub", 9)).isGapDetected()); // exempt group
        // reset forgets every group, so 100 counts as the first message again.
        check.reset();
        assertFalse(check.checkSequenceNumber(message("6_0.OrdrExeRprt", 100)).isGapDetected());
    }

    @Test
    void incomingMessagesOutsideTheSchemaAreRejected() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        // It lacks the user the login request needs; the next two have an unknown element and a
        // DOCTYPE declaring an external entity.
        byte[] withoutUser = "<LoginReq force=\"false\" disconnectAction=\"NO\"><StandardHeader marketId=\"LOCAL\"/></LoginReq>"
                .getBytes(StandardCharsets.UTF_8);
        byte[] unknownElement = "<OrdrExeRprt><StandardHeader marketId=\"LOCAL\"/><Bogus/></OrdrExeRprt>".getBytes(StandardCharsets.UTF_8);
        byte[] withDoctype = "<!DOCTYPE x [<!ENTITY e SYSTEM \"file:///etc/passwd\">]><MsgRprt>&e;</MsgRprt>".getBytes(StandardCharsets.UTF_8);
        for (byte[] body : new byte[][] {withoutUser, unknownElement, withDoctype}) {
            // Each body must make getObject throw MarshallerException, not return an object.
            assertThrows(MarshallerException.class, () -> p.marshaller.getObject(body));
        }
    }

    /**
     * The sequence is put in the headers as a boxed long, under the same two header names the
     * check was built with.
     */
    private static AMQP.BasicProperties message(String group, long sequence) {
        return new AMQP.BasicProperties.Builder().headers(Map.of("x-m7-group-id", group, "x-m7-group-sequence", sequence)).build();
    }
}
