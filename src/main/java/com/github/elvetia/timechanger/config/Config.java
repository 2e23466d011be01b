/*
 * Holds the two persisted settings in one instance that is loaded from and saved to
 * timechanger.json with Gson. Setters mark it dirty, a client tick handler saves once changes have
 * been quiet for longer than SAVE_DELAY milliseconds, and a shutdown handler writes anything still
 * pending. getInstance throws until init has run.
 */
package com.github.elvetia.timechanger.config;

import com.github.elvetia.timechanger.TimeChanger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class Config {
    private static Config INSTANCE;

    private boolean timeEnabled = false;
    private int timeTicks = 0;

    /**
     * These fields are transient, so Gson neither writes nor reads them, and they exist only in
     * memory.
     */
    private transient boolean dirty = false;
    private transient long lastChange = 0;

    private static final long SAVE_DELAY = 2000;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File configFile;

    private Config() {}

    public static void init(File configPath) {
        configFile = new File(configPath, "timechanger.json");
        INSTANCE = load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> INSTANCE.tick());
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> INSTANCE.flush());
    }

    public static Config getInstance() {
        if (INSTANCE == null) {
            throw new IllegalStateException("Config accessed before Config.init() was called");
        }
        return INSTANCE;
    }

    private static Config load() {
        // A missing file gets defaults that are written straight away, which creates the file on
        // first launch.
        if (!configFile.exists()) {
            Config newConfig = new Config();
            newConfig.save();
            return newConfig;
        }

        try (FileReader reader = new FileReader(configFile)) {
            Config loaded = GSON.fromJson(reader, Config.class);
            // Gson returns null for an empty file, so defaults are used. Unreadable or malformed
            // files also yield defaults and are not rewritten here.
            return loaded != null ? loaded : new Config();
        } catch (IOException | JsonSyntaxException | JsonIOException e) {
            TimeChanger.LOGGER.error("Failed to load config: {}", e.getMessage());
            return new Config();
        }
    }

    public void markDirty() {
        this.dirty = true;
        this.lastChange = System.currentTimeMillis();
    }

    private void tick() {
        if (!dirty) return;
    
        // With a change at t=0, ticks up to t=2000 do nothing and the first later tick saves. Each
        // setter call in the meantime moves lastChange and restarts the wait. A failed save
        // restarts it too, so the save is retried about two seconds later.
        if (System.currentTimeMillis() - lastChange > SAVE_DELAY) {
            if (save()) {
                dirty = false;
            } else {
                lastChange = System.currentTimeMillis();
            }
        }
    }

    private void flush() {
        if (dirty && save()) {
            dirty = false;
        }
    }

    public boolean save() {
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
            TimeChanger.LOGGER.info("Saving configuration!");
            return true;
        } catch (IOException e) {
            TimeChanger.LOGGER.error("Failed to save config: {}", e.getMessage());
            return false;
        }
    }

    public void saveNow() {
        if (save()) {
            dirty = false;
        }
    }

    public boolean isTimeEnabled() { return timeEnabled; }
    public void setTimeEnabled(boolean timeEnabled) {
        this.timeEnabled = timeEnabled;
        markDirty();
    }

    public int getTimeTicks() { return timeTicks; }
    public void setTimeTicks(int timeTicks) {
        // floorMod keeps any input within 0 to 23999, negatives included: 24000 becomes 0 and -200
        // becomes 23800.
        this.timeTicks = Math.floorMod(timeTicks, 24000);
        markDirty();
    }
}
