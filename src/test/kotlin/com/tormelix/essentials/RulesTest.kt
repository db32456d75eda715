/*
 * Checks the limits and failure paths behind the jobs through the same harness, each in fresh
 * server folders. Where a setting matters, configure first writes the bundled essentials.yml with
 * one string replaced, such as tpaTimeout: 1 or sqlite: false.
 */
package com.tormelix.essentials

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

/**
 * The rules, branches and error paths the jobs rest on.
 */
class RulesTest {
    @Test
    fun `broken config files are reset to the bundled defaults`() {
        val dir = newServerDir()
        // "chat: [" leaves the YAML unparseable and the messages file loses its keys, yet the
        // server starts on defaults and both files are rewritten exactly.
        configure(dir, "chat:", "chat: [")
        File(dir, "config/essentials_messages.yml").writeText("misc: {}\n")
        play(dir, "alice /bal").shows("[alice] Balance: 100.00")
        assertEquals(bundled("essentials.yml"), File(dir, "config/essentials.yml").readText())
        assertEquals(bundled("essentials_messages.yml"), File(dir, "config/essentials_messages.yml").readText())
    }

    @Test
    fun `with sqlite off the data lives in the PostgreSQL server the settings name`() {
        // A time-based name keeps homes left in the shared database by earlier runs out of the
        // listing.
        val player = "p" + System.nanoTime() % 1_000_000_000
        val first = newServerDir()
        configure(first, "sqlite: true", "sqlite: false")
        play(first, "$player /sethome base").shows("[$player] Home base set.")
        val second = newServerDir()
        configure(second, "sqlite: true", "sqlite: false")
        play(second, "$player /home list").shows("[$player] Your homes:", "[$player]  - <click: /home base> base")
        // No SQLite file at essentials in the first folder shows the data went elsewhere.
        assertFalse(File(first, "essentials").exists())
    }

    @Test
    fun `pay refuses amounts below zero or above the balance, and skips the notice to an offline payee`() {
        // bob quits first, so the payment of 5 finds him offline. -5 fails in argument parsing
        // with the float bound message, and 500 exceeds alice's 100.00.
        val out = play("bob", "bob quit", "alice /pay bob -5", "alice /pay bob 500", "alice /pay bob 5", "bob /bal")
        out.shows(
            "[alice] Float must not be less than 0.0, found -5.0", "[alice] You only have 100.00.",
            "[alice] Sent 5.00 to bob.", "[bob] Balance: 105.00"
        )
        out.showsNo("[bob] alice sent you 5.00.")
    }

    @Test
    fun `the home limit refuses a new home but lets one be replaced, and homes are suggested`() {
        val dir = newServerDir()
        play(
            dir, "alice /sethome a", "alice /home set b", "alice /sethome c", "alice /sethome d", "alice move 9 70 9",
            "alice /sethome a", "alice /home a", "alice tab /home ", "alice tab /delhome "
        ).shows(
            "[alice] Home c set.", "[alice] You cannot set home d: you have reached your home limit.", "[alice] Home a set.",
            "[alice] teleported to 9.0 70.0 9.0 in minecraft:overworld", "[alice] tab: a, b, c, list, set", "[alice] tab: a, b, c"
        )
        // Re-setting a replaced its row instead of adding a second one.
        assertEquals(listOf("1"), query(dir, "SELECT count(*) FROM Home WHERE homeName = 'a'"))
    }

    @Test
    fun `op-only commands are unknown to a player without permission`() {
        val out = play(
            "alice", "bob /fly", "bob /god alice", "bob /adminpay bob 5", "bob /setmoney bob 5", "bob /setwarp w",
            "bob /delwarp w", "bob /warp set w", "bob /pv list alice", "bob /pv admin alice x", "bob tab /warp "
        )
        // Six commands are unknown outright because their top literal is hidden from bob. The
        // three /warp and /pv lines fail at a later argument since those roots are usable, and tab
        // after /warp offers only list.
        assertEquals(
            List(6) { "Unknown command" } + List(3) { "Incorrect argument for command" } + "tab: list",
            out.of("bob").filter { !it.contains(" joined the game") && !it.startsWith("player list") }
        )
    }

    @Test
    fun `a nickname over chat maxNickSize is refused`() {
        // 16 characters pass and 17 are refused, so the limit in the bundled config is 16.
        val out = play("bob", "alice /nick " + "x".repeat(16), "alice /nick " + "y".repeat(17))
        out.shows("[bob] player list: alice shown as " + "x".repeat(16))
        out.showsNo("[bob] player list: alice shown as " + "y".repeat(17))
    }

    @Test
    fun `a tpa request expires after tp tpaTimeout seconds`() {
        val dir = newServerDir()
        configure(dir, "tpaTimeout: 60", "tpaTimeout: 1")
        // await makes sure the request is stored before the 1500 ms pause, so the 1 second timeout
        // has passed when bob accepts.
        val out = play(dir, "bob", "alice /tpa bob", "await [alice] Teleport request sent to bob.", "wait 1500", "bob /tpaccept")
        out.shows("[alice] Teleport request sent to bob.", "[bob] You have no teleport request.")
        assertFalse(out.any { it.startsWith("[alice] teleported") })
    }

    @Test
    fun `vault names stay in the owner's folder, and ops open and list another player's vaults`() {
        val dir = newServerDir()
        play(
            dir, "op alice", "bob /pv add ../../loot", "bob /pv add loot", "bob tab /pv l", "bob /pv loot", "bob put 0 gold 1",
            "bob close", "alice /pv list bob", "alice /pv admin bob loot"
        ).shows(
            "[bob] Could not create vault ../../loot.", "[bob] Vault loot created.", "[bob] tab: list, loot",
            "[alice] Your vaults:", "[alice]  - <click: /pv admin bob loot> loot", "[alice] container #1 holds [0] 1 gold"
        )
        // Only essentials_vaults sits under world, so ../../loot wrote nothing outside the owner's
        // folder.
        assertEquals(listOf("essentials_vaults"), File(dir, "world").list()!!.toList())
    }
}

/** What [player] saw, one entry a line. */
fun List<String>.of(player: String) = filter { it.startsWith("[$player] ") }.map { it.removePrefix("[$player] ") }
