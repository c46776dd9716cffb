/*
 * Tests the EpicRealmsSMP plug-in end to end by feeding text lines to a Server and checking what
 * is printed. Before each test, standard output goes to an in-memory buffer, a Server is built
 * over a fresh temporary folder and the plug-in is loaded; afterwards the real output is restored.
 * The run helper returns only what its lines printed, and some tests also read kept state such as
 * per-world particle counts.
 */
package net.dalmerix.ersmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

import net.dalmerix.ersmp.join_leave.JoinMessages;
import net.dalmerix.ersmp.join_leave.LeaveMessages;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EpicRealmsSMPTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File folder;
    Server server;
    JavaPlugin plugin;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        // UTF-8 must match the decoding in run, and autoflush sends each println straight to the
        // buffer.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new Server(folder);
        // Loaded after the Server, whose constructor makes it the server Bukkit returns.
        plugin = JavaPlugin.load(getClass().getClassLoader());
    }

    @AfterEach
    void restoreStdout() {
        System.setOut(stdout);
    }

    String run(String... lines) {
        // Clearing drops the output of setup and of earlier calls.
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

    @Test
    void gracePeriodCancelsDamageForItsDurationAfterJoinAndRespawn() {
        // Health starts at 20 and the grace here lasts 200 ticks: after 199 the hit is cancelled,
        // one tick more removes noDamage, and then 5 damage leaves 15.
        run("join Bob", "tick 199");
        assertEquals("Bob damage 5.0 cancelled\n", run("hurt Bob 5"));
        assertEquals("Bob metadata noDamage removed\nBob took 5.0 damage, health 15.0\n", run("tick 1", "hurt Bob 5"));
        // Respawning grants a fresh grace; endsWith skips what the respawn prints first.
        assertTrue(run("respawn Bob", "hurt Bob 5").endsWith("Bob damage 5.0 cancelled\n"));
    }

    @Test
    void gracePeriodDisabledInConfigLetsDamageLand() throws Exception {
        File off = new File(folder, "off");
        File config = new File(off, "plugins/EpicRealmsSMP/config.yml");
        config.getParentFile().mkdirs();
        // Written before loading so the plug-in reads enabled false; the new Server then replaces
        // the one Bukkit returns.
        Files.writeString(config.toPath(), "grace-period:\n  enabled: false\n");
        server = new Server(off);
        JavaPlugin.load(getClass().getClassLoader());
        assertTrue(run("join Bob", "hurt Bob 5").endsWith("Bob took 5.0 damage, health 15.0\n"));
    }

    @Test
    void bloodWaveHurtsAndPoisonsMobsWithinTenBlocksOncePerSecond() {
        // Bob is at 0 64 0, so Zed at 3 64 3 is inside ten blocks and Mid at x 20 is not; tick 20
        // is one second, and 20 minus 18 leaves 2.
        String shown = run("join Bob", "mob Zed world 3 64 3", "mob Mid world 20 64 0", "hold Bob 1", "click Bob", "click Bob", "tick 20");
        assertTrue(shown.contains("Zed took 18.0 damage, health 2.0\nZed gets POISON for 60 ticks at amplifier 1\n"));
        assertFalse(shown.contains("Mid"));
        // The world counts spawnParticle calls, not the particles each call asks for.
        assertEquals(10, Bukkit.getWorld("world").particles.get(Particle.DUST));
    }

    @Test
    void devastatorDealsTheLevelUpToHundredWithinTwentyFiveBlocks() {
        // Bob's level 12 leaves Zed 20 minus 12, which is 8; Ann's 150 is capped at 100 and clamps
        // 8 to 0. Far at x 30 is past twenty-five blocks.
        String shown = run("join Bob", "join Ann", "mob Zed world 20 64 0", "mob Far world 30 64 0", "level Bob 12", "level Ann 150",
                "hold Bob 2", "hold Ann 2", "click Bob", "click Ann");
        assertTrue(shown.contains("Zed took 12.0 damage, health 8.0\n") && shown.contains("Zed took 100.0 damage, health 0.0\n"));
        assertFalse(shown.contains("Far"));
    }

    @Test
    void fireworksOnJoinAndRespawn() {
        run("join Bob", "load disaster_world", "Bob /smp disaster");
        assertEquals(501, Bukkit.getWorld("world").particles.get(Particle.FIREWORK));
        run("respawn Bob");
        assertEquals(522, Bukkit.getWorld("world").particles.get(Particle.FIREWORK));
    }

    @Test
    void villagerTradesNeverRunOutOnceAcquiredOrLoaded() {
        // Max uses is Integer.MAX_VALUE; both of Vic's trades print this way, the starting one
        // too.
        String endless = " trade uses 0, max uses 2147483647, villager experience 0\n";
        assertTrue(run("villager Vic world 5 64 5", "trade Vic").endsWith(("Vic" + endless).repeat(2)));
        assertTrue(run("trader Wes world 1 64 1", "trade Wes").endsWith(("Wes" + endless).repeat(2)));
        // Ned waits in an unloaded nether; loading it fires the world-load event, after which
        // Ned's trade prints as endless.
        assertTrue(run("villager Ned nether 0 64 0", "load nether").endsWith("Ned" + endless));
    }

    @Test
    void smpDisasterTeleportsOnlyOnceTheDisasterWorldIsLoaded() {
        run("join Alex");
        // Bukkit.getWorld gives null until the world is loaded.
        assertEquals("Alex <- The world 'disaster_world' does not exist!\n", run("Alex /smp disaster"));
        assertEquals("Alex -> disaster_world -22.0 121.0 11.0\nAlex <- Teleported to the Disaster World!\n",
                run("load disaster_world", "Alex /smp disaster"));
    }

    @Test
    void smpWorldAndSpawnTeleportToTheOverworld() {
        run("join Alex");
        assertEquals("Alex -> world -825.0 63.0 680.0\nAlex <- Teleported to the overworld!\n"
                + "Alex -> world -825.0 63.0 680.0\nAlex <- Teleported to Spawn/World!\n", run("Alex /smp world", "Alex /smp spawn"));
    }

    @Test
    void smpKillSelfKillsOnlyALivingPlayer() {
        run("join Alex");
        assertEquals("Alex died\nAlex <- You have died! Respawn to continue.\nAlex <- You are already dead!\n",
                run("Alex /smp kill-self", "Alex /smp kill-self"));
    }

    @Test
    void smpHelpsPlayersNamesAnInvalidSubcommandAndRefusesTheConsole() {
        run("join Alex");
        assertTrue(run("Alex /smp").startsWith("Alex <- Available commands:\n"));
        // The second line has no player name, so it runs as the console.
        assertEquals("Alex <- Invalid subcommand. Usage: /smp <disaster/world/spawn/kill-self>\n"
                + "CONSOLE <- This command can only be used by players.\n", run("Alex /smp fly", "/smp world"));
    }

    @Test
    void smpCompletesTheSubcommandForPlayersOnly() {
        run("join Alex");
        // A trailing space adds an empty argument listing all four; DI matches disaster ignoring
        // case; a second argument gets none.
        assertEquals("[disaster, kill-self, world, spawn]\n[disaster]\n[]\n", run("tab Alex /smp ", "tab Alex /smp DI", "tab Alex /smp world "));
        assertNull(server.tab(server.console, "smp "));
    }

    @Test
    void joinAndQuitMessagesAreTheNameAndAListedEntry() {
        String joined = run("join Dan");
        String quit = run("quit Dan");
        // The join prints more than its message, hence contains; the quit prints only its message,
        // hence equals.
        assertTrue(Stream.of(JoinMessages.joinMessages).anyMatch(message -> joined.contains("Dan " + message + "\n")));
        assertTrue(Stream.of(LeaveMessages.leaveMessages).anyMatch(message -> quit.equals("Dan " + message + "\n")));
    }
}
