/*
 * Runs the mod end to end through the text-driven game in Main, which is booted once for the whole
 * class with a shared game folder. Each test re-inits Config in its own folder. run feeds command,
 * screen and tick lines and returns what they printed. The tests then check that text, the Config
 * singleton or the saved timechanger.json.
 */
package com.github.elvetia.timechanger;

import static org.junit.jupiter.api.Assertions.*;

import com.github.elvetia.timechanger.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimeChangerTest {
    @TempDir
    static Path gameDir;
    @TempDir
    Path dir;

    @BeforeAll
    static void boot() throws Exception {
        // getConfigDir reads this property, so it must be set before boot, and the config made at
        // start-up lands under this shared folder.
        System.setProperty("gameDir", gameDir.toString());
        Main.boot();
    }

    @BeforeEach
    void freshConfig() {
        // Undoes the library removal made in the mod-menu test, since JUnit fixes no test order.
        System.clearProperty("withoutMods");
        Config.init(dir.toFile());
    }

    private static String run(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is redirected afresh on each call and not restored, so only this call's text is
        // returned; the word tick runs a game tick, and every other line goes to handle.
        System.setOut(new PrintStream(out));
        for (String line : lines) {
            if (line.equals("tick")) {
                Main.tick();
            } else {
                Main.handle(line);
            }
        }
        return out.toString();
    }

    private static Config config() { return Config.getInstance(); }

    private String file() throws Exception { return Files.readString(dir.resolve("timechanger.json")); }

    /**
     * Boot already wrote the default 0; a valid file reads back as 1234, while truncated JSON
     * falls back to 0 and the file is left as written.
     */
    @Test
    void startCreatesTheConfigThenLoadsItOrDefaultsWhenUnreadable() throws Exception {
        assertTrue(Files.readString(gameDir.resolve("config/timechanger.json")).contains("\"timeTicks\": 0"));
        Files.writeString(dir.resolve("timechanger.json"), "{\"timeTicks\": 1234}");
        Config.init(dir.toFile());
        assertEquals(1234, config().getTimeTicks());
        Files.writeString(dir.resolve("timechanger.json"), "{\"timeTicks\": 12");
        Config.init(dir.toFile());
        assertEquals(0, config().getTimeTicks());
        assertEquals("{\"timeTicks\": 12", file());
    }

    /**
     * 24000 must wrap to 0, and the unparseable abc must leave 6000 stored.
     */
    @Test
    void commandsShowUsageSetAndToggleTheTime() {
        assertTrue(run("/timechanger").contains("/timechanger <menu | toggle | set>"));
        assertTrue(run("/timechanger set 24000").contains("Time set to 0"));
        assertTrue(run("/timechanger set 6000", "/timechanger set 30000", "/timechanger set abc").contains("Time set to 6000"));
        assertEquals(6000, config().getTimeTicks());
        assertTrue(run("/timechanger toggle").contains("Toggled ON"));
        assertTrue(run("/timechanger toggle").contains("Toggled OFF"));
    }

    /**
     * A change is not written at once: the file is unchanged one tick later, and a tick after 2.1
     * s writes it; quit fires the stopping event, which writes 700 straight away.
     */
    @Test
    void aChangeIsSavedTwoSecondsAfterItOrWhenTheClientStops() throws Exception {
        run("/timechanger set 500", "tick");
        assertFalse(file().contains("500"));
        Thread.sleep(2100);
        run("tick");
        assertTrue(file().contains("500"));
        run("/timechanger set 700", "quit");
        assertTrue(file().contains("700"));
    }

    /**
     * The menu appears only on the next tick. The slider rounds 6010 to 6000 (for example, with
     * minimum 0 and step 100, round(60.1) × 100 = 6000). done discards the pending values, while
     * save applies them and writes the file at once.
     */
    @Test
    void theMenuOpensOnTheNextTickAndSavesItsValuesOnlyOnSave() throws Exception {
        assertTrue(run("/timechanger menu").contains("Opening menu."));
        assertTrue(run("tick", "2 6010", "1 true", "done").contains("2. Time ticks: 6000"));
        assertFalse(config().isTimeEnabled());
        run("/timechanger menu", "tick", "2 6010", "1 true", "save", "done");
        assertTrue(config().isTimeEnabled());
        assertTrue(file().contains("6000"));
    }

    /**
     * The mod-menu screen's parent is the open menu, which done restores; with the library marked
     * absent, the first done closes the menu and no screen may open again.
     */
    @Test
    void modMenuGivesTheScreenWithItsParentAndNoScreenOpensWithoutTheLibrary() {
        run("/timechanger menu", "tick");
        Minecraft client = Minecraft.getInstance();
        var parent = client.gui.screen();
        assertTrue(run("modmenu", "done").contains("1. Time enabled: false"));
        assertSame(parent, client.gui.screen());
        System.setProperty("withoutMods", "yet_another_config_lib_v3");
        String shown = run("done", "modmenu", "/timechanger menu", "tick");
        assertTrue(shown.contains("TimeChanger has no config screen.") && shown.contains("Cannot open menu."));
        assertNull(client.gui.screen());
    }

    /**
     * Three presses flip the value three times from false and end at true: nothing changes before
     * a tick, one flip comes at the first tick and two at the second, so each tick must drain
     * every queued click.
     */
    @Test
    void eachPressOfTheToggleKeyFlipsTheOverrideAtTheEndOfTheTick() {
        run("press key.timechanger.toggle_time");
        assertFalse(config().isTimeEnabled());
        assertTrue(run("tick", "press key.timechanger.toggle_time", "press key.timechanger.toggle_time", "tick").contains("Time toggled"));
        assertTrue(config().isTimeEnabled());
    }

    /**
     * While the key is held, scroll 1 moves 23900 by 200 to 24100, wrapped to 100, with no hotbar
     * line, and scroll -1 undoes it; with a screen open or the key released, the hotbar scrolls
     * instead.
     */
    @Test
    void scrollingWithTheKeyHeldMovesTheTimeInsteadOfTheHotbar() {
        config().setTimeTicks(23900);
        assertEquals("", run("hold key.timechanger.scroll_time", "scroll 1"));
        assertEquals(100, config().getTimeTicks());
        run("scroll -1");
        assertTrue(run("/timechanger menu", "tick", "scroll 1", "done").contains("[Hotbar]"));
        assertTrue(run("release key.timechanger.scroll_time", "scroll 1").contains("[Hotbar]"));
        assertEquals(23900, config().getTimeTicks());
    }

    /**
     * While off, the clock reads its own count, one higher after a tick; once toggled on, it reads
     * the set 6000.
     */
    @Test
    void theClockShowsTheSetTicksOnlyWhileEnabled() {
        long own = Main.CLOCK.totalTicks();
        run("/timechanger set 6000", "tick");
        assertEquals(own + 1, Main.CLOCK.totalTicks());
        assertTrue(run("/timechanger toggle", "tick", "time").contains("Time: 6000"));
    }
}
