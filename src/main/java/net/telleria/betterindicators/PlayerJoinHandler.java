/*
 * Gives each player a one-time welcome kit when they log in: a single starter item and a guide
 * book whose ten pages are built here as JSON text. A boolean flag in the player's persisted data
 * records that the kit was handed out. The block runs only while that flag is not set, and the
 * flag is written only after both items have been given, so a player who already has it set gets
 * nothing.
 */
package net.telleria.betterindicators;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no side setting, the static handler below is registered on the Forge event bus for both
 * client and dedicated server distributions.
 */
@Mod.EventBusSubscriber(modid = "better_indicators", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerJoinHandler {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // The flag lives in Forge's PlayerPersisted part, the only part a respawned player keeps.
        CompoundTag playerData = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        
        // This key must match, character for character, the key written at the end of the block;
        // renaming it makes every existing player look new, and they would receive the kit again.
        if (!playerData.m_128471_("BetterIndicators_FirstJoin")) {
            // Give starter item
            player.m_150109_().m_36054_(new ItemStack(Items.f_42436_, 1));
            
            // Give Guide Book
            ItemStack book = new ItemStack(Items.f_42615_);
            // Holds the title, author and pages, and is attached to the book before the book goes
            // into the inventory, so the stack handed over already carries the text.
            CompoundTag bookTag = new CompoundTag();
            
            bookTag.m_128359_("title", "Better Indicators Guide");
            bookTag.m_128359_("author", "PlayerOne_");
            
            ListTag pages = new ListTag();
            // Pages 1-5 in English, pages 6-10 in Polish
            pages.add(StringTag.m_129297_("{\"text\":\"\\n\\n§l§6 Better Indicators\\n\\n§r§8Welcome to the ultimate HUD and RPG mod.\\n\\nCreated by: §nPlayerOne_§r\\nIG: §nPlayerOne_§r\\n\\n§8Read on to learn about ALL the features! ->\"}"));
            // Each page is a JSON text component. In the Java source, \\n becomes \n inside the
            // JSON, which the JSON reader turns into a line break. The § codes set colour and
            // style: §l makes text bold and §r resets it.
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Combat & Action\\n\\n§r§0• §lSmart Crosshair§r: Icon changes based on target (Pickaxe, Sword, Bow).\\n\\n• §lTarget HUD§r: Precise HP and Armor of looked at mob.\\n\\n• §l3D Damage§r: Numbers fly from hits. High dmg = Rainbow!\\n\\n• §lHit Direction§r: Red flashes show where u got hit from!\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 World & Vision\\n\\n§r§0• §lTrue ESP§r: Green/Red brackets show mobs thru walls.\\n\\n• §lItem Holograms§r: Items on ground have 3D text names.\\n\\n• §lFood Scanner§r: Dropped food shows how many shanks it restores!\\n\\n• §lPing System§r: Press [LALT] to place 15s golden waypoint.\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Player HUDs\\n\\n§r§0• §lSaturation Bar§r: Real hidden hunger shown under food.\\n\\n• §lTool/Armor HUD§r: Shows durability % on screen.\\n\\n• §lAmmo Widget§r: Shows bow/crossbow ammo left.\\n\\n• §lStatus Effects§r: Modern vertical potion list.\\n\\n• §lXP Tracker§r: Floating +XP text!\"}"));
            // This last English page ends with a pointer to the Polish half that follows.
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Block & Info\\n\\n§r§0• §lBlock Info§r: Top HUD shows looked at block name.\\n\\n• §lCrop Scanner§r: Shows plant growth % and ETA minutes.\\n\\n• §lChest Peek§r: Hover Shulkers in inv to see inside!\\n\\n• §lMini HUD§r: Top left shows Time, FPS and Ping!\\n\\n§8(Polska wersja dalej ->)\"}"));
            // The order of the add calls is the page order, so this sixth call opens the Polish
            // copy of the five pages above.
            pages.add(StringTag.m_129297_("{\"text\":\"\\n\\n§l§6 Better Indicators\\n\\n§r§8Witaj w ostatecznym modzie HUD & RPG.\\n\\nStworzone przez: §nPlayerOne_§r\\nIG: §nPlayerOne_§r\\n\\n§8Czytaj dalej, aby poznac WSZYSTKIE funkcje! ->\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Walka i Akcja\\n\\n§r§0• §lSmart Celownik§r: Ikona zmienia sie zaleznie od celu.\\n\\n• §lPasek Bossa§r: HP i Pancerz namierzonego moba.\\n\\n• §lObrazenia 3D§r: Cyfry leca z wrogow. Krytyki to tecza!\\n\\n• §lKierunek Ciosu§r: Czerwony blysk pokazuje zkad dostales!\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Swiat i Wzrok\\n\\n§r§0• §lPrawdziwe ESP§r: Widzisz moby przez sciany [ ].\\n\\n• §lHologramy Lootu§r: Nazwy 3D nad lezacymi itemami.\\n\\n• §lSkaner Jedzenia§r: Widzisz ile udek daje lezace jedzenie!\\n\\n• §lSystem Ping§r: L-ALT stawia zloty znacznik na 15s!\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Interfejs Gracza\\n\\n§r§0• §lPasek Nasycenia§r: Ukryty glod pod paskiem udek.\\n\\n• §lHUD Ekwipunku§r: Paski uszkodzen broni i zbroi.\\n\\n• §lAmunicja§r: Licznik strzal w ekwipunku.\\n\\n• §lEfekty§r: Nowoczesna lista mikstur z lewej.\\n\\n• §lTracker XP§r: Latajace cyfry +XP!\"}"));
            pages.add(StringTag.m_129297_("{\"text\":\"§l§2 Bloki i Informacje\\n\\n§r§0• §lInfo Bloku§r: U gory ekranu ikona i nazwa bloku.\\n\\n• §lSkaner Roslin§r: % wzrostu i czas do zbiorow (min).\\n\\n• §lSkaner Skrzyn§r: Najedz w EQ na pojemnik by zobaczyc looty!\\n\\n• §lMini HUD§r: Czas, FPS i Ping u gory z lewej!\\n\\n§l§2Dobrej gry!\"}"));
            
            // The list holds ten pages at this point: five in English and five in Polish.
            bookTag.m_128365_("pages", pages);
            book.m_41751_(bookTag);

            // The book is handed over after the starter item, so the two occupy inventory slots in
            // that order.
            player.m_150109_().m_36054_(book);

            // Mark as joined
            playerData.m_128379_("BetterIndicators_FirstJoin", true);
            // Writing the compound back under the same key keeps the flag stored, whether or not
            // the earlier lookup returned a compound that was already attached to the player's
            // data.
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, playerData);
        }
    }
}
