package net.dalmerix.ersmp;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in enabled on the stand-in server as its console does, driven by console lines. */
class EpicRealmsSMPTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File folder;
    Server server;
    JavaPlugin plugin;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new Server(folder);
        plugin = JavaPlugin.load(getClass().getClassLoader());
    }

    @AfterEach
    void restoreStdout() {
        System.setOut(stdout);
    }

    /** Returns what the lines printed. */
    String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startEnablesThePluginAsSmpsExecutorWithItsConfig() {
        Command smp = plugin.getCommand("smp");
        assertSame(plugin, Bukkit.getPluginManager().getPlugin("EpicRealmsSMP"));
        assertSame(plugin, smp.getExecutor());
        assertSame(plugin, smp.getTabCompleter());
        assertTrue(new File(folder, "plugins/EpicRealmsSMP/config.yml").isFile());
    }
}
