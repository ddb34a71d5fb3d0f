/*
 * Runs a local FirestoreServer and points the mod at it through the better_indicators.firestore
 * property, then plays sessions with ticks. The playtime file under config is written before each
 * session and read back after it. begin resets ModAnalytics' minutesPlayed and tickCounter by
 * reflection, so every session starts fresh in the same JVM. Uploads are only expected once
 * better_indicators.analytics is true, and document polls the stored document for them.
 */
package net.telleria.betterindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import firestore.FirestoreServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.NullSource;
import org.junit.jupiter.params.provider.ValueSource;

class ModAnalyticsTest extends GameTest {
    static FirestoreServer firestore;

    @BeforeAll
    static void endpoint() throws Exception {
        firestore = new FirestoreServer(0);
        // The URL is built from the port the server reports, after it was created with port 0.
        System.setProperty("better_indicators.firestore", "http://127.0.0.1:" + firestore.port() + "/v1");
    }

    @AfterAll
    static void stop() { firestore.stop(); }

    /** A new game session with this saved playtime, played for a minute; returns the saved playtime after it. */
    static String session(String saved) throws Exception {
        Path file = begin(saved);
        // 1200 ticks, one minute at 20 per second, add one to the saved minutes.
        ticks(1200);
        return Files.readString(file);
    }

    /** Writes the saved playtime (null: no file) and starts a new session; returns the file. */
    static Path begin(String saved) throws Exception {
        Path file = gameDir.resolve("config/better_indicators_playtime.txt");
        Files.createDirectories(file.getParent());
        if (saved == null) Files.deleteIfExists(file);
        else Files.writeString(file, saved);
        for (String name : new String[] { "minutesPlayed", "tickCounter" }) {
            Field field = ModAnalytics.class.getDeclaredField(name);
            field.setAccessible(true);
            // tickCounter restarts at 0 and minutesPlayed at -1.
            field.setInt(null, name.equals("tickCounter") ? 0 : -1);
        }
        return file;
    }

    /** The stored document once it holds mark, or "" when none does within the wait. */
    static String document(String mark) throws Exception {
        HttpRequest get = HttpRequest.newBuilder(URI.create(System.getProperty("better_indicators.firestore") + "/projects/your-project-id/databases/(default)/documents/analytics/Steve")).build();
        // Polls 50 times with 100 ms sleeps, so it gives up after about 5 seconds and returns an
        // empty string.
        for (int i = 0; i < 50; i++, Thread.sleep(100)) {
            String doc = HttpClient.newHttpClient().send(get, HttpResponse.BodyHandlers.ofString()).body();
            if (doc.contains(mark)) return doc;
        }
        return "";
    }

    @Test
    void playtimeIsKeptAndSentEveryMinuteOnlyWithConsent() throws Exception {
        // Without the analytics property the file still counts from 41 to 42, but no document
        // appears.
        assertEquals("42", session("41"));
        assertEquals("", document("playtimeMinutes"));
        // Once set, the property stays set for the rest of this JVM.
        System.setProperty("better_indicators.analytics", "true");
        begin("42");
        // After 200 ticks the first upload carries the saved 42, the player name and FPS 0; 1000
        // more ticks, 1200 in all, send 43.
        ticks(200);
        String doc = document("\"42\"");
        assertTrue(doc.contains("\"playerName\": { \"stringValue\": \"Steve\" }") && doc.contains("\"currentFPS\": { \"integerValue\": \"0\" }"), doc);
        ticks(1000);
        assertTrue(document("\"playtimeMinutes\": { \"integerValue\": \"43\" }").length() > 0);
    }

    @ParameterizedTest
    @NullSource
    @ValueSource(strings = "not a number")
    void missingOrUnreadableFileCountsFromZero(String saved) throws Exception {
        // A missing file, or one that is not a number, starts at 0, so a minute of play writes 1.
        assertEquals("1", session(saved));
    }
}
