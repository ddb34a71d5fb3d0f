package net.telleria.betterindicators;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "better_indicators", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModAnalytics {

    // ID projektu na Firebase
    private static final String PROJECT_ID = "your-project-id";
    private static final String COLLECTION_NAME = "analytics";

    private static int tickCounter = 0;

    // Zmienna, która przechowuje ilość minut. -1 to wartość startowa oznaczająca "jeszcze nie wczytano z lokalnego pliku"
    private static int minutesPlayed = -1;

    private static final HttpClient httpClient = HttpClient.newBuilder()
            .version(HttpClient.Version.HTTP_2)
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    /**
     * Wczytuje czas gry zapisany lokalnie podczas poprzednich sesji.
     */
    private static void loadPlaytimeLocally() {
        try {
            File file = new File(Minecraft.m_91087_().f_91069_, "config/better_indicators_playtime.txt");
            if (file.exists()) {
                String content = Files.readString(file.toPath());
                minutesPlayed = Integer.parseInt(content.trim());
            } else {
                minutesPlayed = 0; // Pierwsze uruchomienie = 0 minut
            }
        } catch (Exception e) {
            minutesPlayed = 0; // Jeśli coś pójdzie nie tak, zerujemy
        }
    }

    /**
     * Zapisuje zaktualizowany czas gry do lokalnego pliku.
     */
    private static void savePlaytimeLocally() {
        try {
            File dir = new File(Minecraft.m_91087_().f_91069_, "config");
            if (!dir.exists()) dir.mkdirs();

            File file = new File(dir, "better_indicators_playtime.txt");
            Files.writeString(file.toPath(), String.valueOf(minutesPlayed));
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return; // Czekamy aż gracz zagra w świecie

        // Tylko za pierwszym razem w ciągu sesji wczytujemy z folderu lokalnego
        if (minutesPlayed == -1) loadPlaytimeLocally();

        tickCounter++;

        // Wysyłka do Firebase przy 200. i 1200. ticku każdej minuty, tylko za zgodą gracza
        // (ustawienie better_indicators.analytics=true); czas gry liczy się lokalnie i bez niej
        if (tickCounter == 200 || tickCounter >= 1200) {
            if (tickCounter >= 1200) {
                minutesPlayed++; // Dodanie minuty do czasu gry
                tickCounter = 0;
                savePlaytimeLocally();
            }

            // Wyciąganie pomiarów
            String playerName = mc.f_91074_.m_7755_().getString();
            int currentFps = mc.m_260875_();
            String osName = System.getProperty("os.name");
            String javaVersion = System.getProperty("java.version");
            int timeToSend = minutesPlayed;

            if (Boolean.getBoolean("better_indicators.analytics")) CompletableFuture.runAsync(() -> {
                sendToFirebase(playerName, currentFps, timeToSend, osName, javaVersion);
            });
        }
    }

    private static void sendToFirebase(String playerName, int fps, int playtime, String os, String javaVer) {
        try {
            String documentId = playerName.replaceAll("[^a-zA-Z0-9_]", "");
            // Baza adresu z ustawienia better_indicators.firestore (domyślnie prawdziwy Firestore)
            String url = System.getProperty("better_indicators.firestore", "https://firestore.googleapis.com/v1") + "/projects/" + PROJECT_ID +
                    "/databases/(default)/documents/" + COLLECTION_NAME + "/" + documentId;

            String jsonPayload = "{\"fields\": {" +
                    "  \"playerName\": { \"stringValue\": \"" + playerName + "\" }," +
                    "  \"currentFPS\": { \"integerValue\": \"" + fps + "\" }," +
                    "  \"playtimeMinutes\": { \"integerValue\": \"" + playtime + "\" }," +
                    "  \"operatingSystem\": { \"stringValue\": \"" + os + "\" }," +
                    "  \"javaVersion\": { \"stringValue\": \"" + javaVer + "\" }," +
                    "  \"isUsingMod\": { \"booleanValue\": true }" +
                    "}}";

            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(url))
                    .header("Content-Type", "application/json")
                    .method("PATCH", HttpRequest.BodyPublishers.ofString(jsonPayload))
                    .build();

            httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (Exception ignored) {}
    }
}
